package unnamed;

import android.content.Context;
import android.content.Intent;

import com.appnext.ads.interstitial.Interstitial;
import com.mineto.interstitial.InterstitialAd;

import java.util.UUID;

import nox.adcore.ad.SelfAdActivity;
import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.SelfFlow;

/**
 * A loaded full-screen ad of a slot; show() puts it on screen and counts the show against the
 * slot's frequency limit.
 */
public class InterstitialAd2 {
    private Context context;
    private Interstitial appnextAd;
    private InterstitialAd minetoAd;
    private SelfFlow selfFlow;
    private AdNode adNode;
    private String sessionId = UUID.randomUUID().toString();
    private AdClickListener clickListener;

    protected InterstitialAd2() {
    }

    public InterstitialAd2(Context context, Interstitial ad, AdNode adNode) {
        this.context = context.getApplicationContext();
        this.appnextAd = ad;
        this.adNode = adNode;
    }

    public InterstitialAd2(Context context, InterstitialAd ad, AdNode adNode) {
        this.context = context.getApplicationContext();
        this.minetoAd = ad;
        this.adNode = adNode;
    }

    public InterstitialAd2(Context context, SelfFlow selfFlow, AdNode adNode) {
        this.context = context.getApplicationContext();
        this.selfFlow = selfFlow;
        this.adNode = adNode;
    }

    public void show() {
        if (appnextAd != null) {
            appnextAd.showAd();
        } else if (minetoAd != null) {
            minetoAd.showAd();
        } else if (selfFlow != null) {
            context.startActivity(new Intent(context, SelfAdActivity.class).putExtra("extra_selfadactivity", selfFlow)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        recordShow(context, adNode);
    }

    protected static void recordShow(Context context, AdNode adNode) {
        if (context != null && adNode != null) {
            AdShowLimiter.recordShow(context, adNode.slot_id, adNode.frequency, adNode.daily_times);
            AdShowLimiter.recordFlowShow(context, adNode.slot_id, adNode.flow_daily_times);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setOnClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }
}
