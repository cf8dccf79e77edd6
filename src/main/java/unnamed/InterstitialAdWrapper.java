/*
 * Wraps one loaded interstitial from one of several networks behind a single show call, together
 * with its AdNode and a random id. show uses the first non-null field in the order Facebook,
 * AdMob, TikTok, Appnext. The AdMob and TikTok ads are parked in a shared cache and a dedicated
 * activity is started to show them, while Facebook and Appnext ads show directly. After any of
 * those four, the slot's impression is recorded through AdShowLimiter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import nox.adcore.ad.AdmobInterActivity;
import nox.adcore.ad.internal.ad.bean.AdNode;

import cn.valmedex.demo.myadlibrary.TiktokNativeActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;

import java.util.UUID;

public class InterstitialAdWrapper extends InterstitialAd2 {
    private AdNode adNode;
    private InterstitialAd facebookAd;
    private AdMobInterstitialAd thirdPartyAd;
    private Interstitial appnextAd;
    private ApplovinInterstitialAd applovinAd;
    private TikTokInterstitialAd tencentAd;
    private Context context;
    private String uniqueId;

    /**
     * Each constructor stores only its own network's ad, so show's branch is chosen by which
     * constructor built the wrapper.
     */
    public InterstitialAdWrapper(Context context, InterstitialAd ad, AdNode adNode) {
        this.facebookAd = ad;
        this.thirdPartyAd = null;
        this.context = context;
        // A random UUID gives each wrapper an id distinct from the others, returned by getId.
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, AdMobInterstitialAd ad, AdNode adNode) {
        this.facebookAd = null;
        this.thirdPartyAd = ad;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, TikTokInterstitialAd ad, AdNode adNode) {
        this.facebookAd = null;
        this.tencentAd = ad;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, Interstitial ad, AdNode adNode) {
        this.facebookAd = null;
        this.appnextAd = ad;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public InterstitialAdWrapper(Context context, ApplovinInterstitialAd ad, AdNode adNode) {
        this.facebookAd = null;
        this.applovinAd = ad;
        this.context = context;
        this.uniqueId = UUID.randomUUID().toString();
        this.adNode = adNode;
    }

    public String getId() {
        return uniqueId;
    }

    /**
     * Only the Facebook, AdMob, TikTok and Appnext fields are shown here; Applovin wrappers
     * show nothing and record no impression.
     */
    public void show() {
        if (this.facebookAd != null) {
            this.facebookAd.show();
        } else if (this.thirdPartyAd != null) {
            // AdmobInterActivity shows it from AdmobInterstitialCache
            AdmobInterstitialCache.getInstance(context).put(AdmobInterstitialCache.admobInterAdKey, this.thirdPartyAd);
            // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity, such as
            // an application context.
            context.startActivity(new Intent(context, AdmobInterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (this.tencentAd != null) {
            // The tencentAd object is stored under tiktokInterstitialKey in AdObjectCache. The
            // started activity receives the slot name as "slotName".
            AdObjectCache.getInstance(context).put(AdObjectCache.tiktokInterstitialKey, this.tencentAd);
            context.startActivity(new Intent(context, TiktokNativeActivity.class).putExtra("slotName", adNode.slot_name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (this.appnextAd != null) {
            this.appnextAd.showAd();
        } else {
            return;
        }

        AdLog.logWarn(AdLog.TAG,"存储广告位显示时间：" + adNode.slot_id);
        // Records the show against the slot's frequency and daily_times, then separately against
        // flow_daily_times, both for the same slot_id.
        AdShowLimiter.recordShow(context, adNode.slot_id, adNode.frequency, adNode.daily_times);
        AdShowLimiter.recordFlowShow(context,adNode.slot_id,adNode.flow_daily_times);
        // Drops the context reference once the impression is recorded.
        context = null;
    }
}
