/*
 * Loads a Tencent ad for one slot, either an express banner or a native ad shown full screen, and
 * reports results through the inherited adListener. loadAd needs the current ad key from
 * AdManager3, builds both SDK listeners in createListeners, starts a fresh session ID and then
 * requests one ad for the slot's type. A loaded banner is kept as expressView and rendered by
 * getView, while a loaded native ad is handed over as an InterstitialAd2 whose show() passes it to
 * TengxunNativeActivity through AdObjectCache. Failures from every stage go through
 * reportLoadFailure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

import cn.valmedex.demo.myadlibrary.TengxunNativeActivity;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;
import java.util.UUID;

public class TencentAdAdapter extends BaseAdAdapter {
    private Context context;
    private Flow slotConfig;
    private AdNode adNode;
    private TencentExpressBannerAd.BannerAdListener2 bannerListener;
    private TencentNativeAdListener nativeListener;
    private TencentExpressBannerAd bannerAd;
    private TencentNativeAd nativeExpressAd;
    private String sessionId;
    private NativeExpressADView expressView;
    private GdtNativeWrapper adInfo;

    private AdCancelListener cancelListener;
    private TencentEmptyListener emptyListener = new TencentEmptyListener() {};
    @Override
    public int getAdType() {
        return 13;
    }

    @Override
    public String getSlotId() {
        return null;
    }

    public TencentAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.context = context;
        this.adNode = adNode;
    }

    private TencentAdContainer adViewHolder;//腾讯广告容器

    @Override
    public void loadAd(int adIndex, Flow slotConfig) {
        // Stored before the key check because reportLoadFailure reads slotConfig.type.
        this.slotConfig = slotConfig;
        // Without a current ad key nothing is requested and listeners are not created; the load
        // is reported as failed.
        String currentAdKey = AdManager3.getInstance().getCurrentAdKey();
        if (TextUtils.isEmpty(currentAdKey)) {
            // The new sessionId is made after this check, so this failure is tracked with the
            // previous request's sessionId, or null on the first load.
            reportLoadFailure(0, "no app key");
            return;
        }
        //注册回调
        createListeners(adIndex,slotConfig);
        sessionId = UUID.randomUUID().toString();
        // Only banner and native types issue a request; any other type returns with no callback.
        if (slotConfig.type.equals("banner")) {
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_AD_TENGXUN_EXPRESS_AD_REQUEST", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_id + "_" + adNode.slot_name + "_AD_TENGXUN_EXPRESS_AD_REQUEST" + " sessionID:" + sessionId);
            bannerAd = new TencentExpressBannerAd(context, new AdSize2(adNode.width,-2), currentAdKey, slotConfig.key, bannerListener);
            bannerAd.setRequest(new AdRequest.AdRequestBuilder().setPolicy(0).setMuted(true).build());
            bannerAd.loadAd(1);
        } else if (slotConfig.type.equals("native")) {
            //广点通的原生广告
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_AD_TENGXUN_NATIVE_AD_REQUEST", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_id + "_" + adNode.slot_name + "_AD_TENGXUN_NATIVE_AD_REQUEST" + " sessionID:" + sessionId);
            nativeExpressAd = new TencentNativeAd(context, currentAdKey, slotConfig.key, nativeListener);
            nativeExpressAd.loadAd(1);
        }
    }

    /**
     * 广点通广告的回调
     */
    private void createListeners(int adIndex,Flow adContent) {
        // Both listeners are rebuilt on every load whatever the slot type, and only the one
        // matching the request is handed to the SDK.
        bannerListener = new TencentExpressBannerAd.BannerAdListener2() {
            @Override
            public void onError(AdResult result) {
                reportLoadFailure(result.getErrorCode(),result.getErrorMessage());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // Only the first view is kept; the adapter itself is reported as loaded, and
                // getView supplies the view later.
                expressView = views.get(0);
                adListener.onAdLoaded(TencentAdAdapter.this);
            }
        };
        nativeListener = new TencentNativeAdListener() {
            @Override
            public void onError(AdResult result) {
                reportLoadFailure(result.getErrorCode(),result.getErrorMessage());
            }

            @Override
            public void onADLoaded(List<TencentAdContainer> ads) {
                // The native ad is not shown here: it is wrapped so the caller decides when show()
                // runs.
                adListener.onInterstitialLoaded(new InterstitialAd2() {
                    @Override
                    public void show() {
                        // the full-screen native screen (TengxunNativeActivity) takes it from the cache
                        AdObjectCache.getInstance(context).setPendingAd(ads.get(0));
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an Activity from a
                        // context that may not be an Activity; recordShow runs once the launch has
                        // been requested.
                        context.startActivity(new Intent(context, TengxunNativeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        recordShow(context, adNode);
                    }
                });
            }
        };
    }

    /**
     * 加载失败回调
     */
    private void reportLoadFailure(int error,String message){
        // Any type other than banner is tracked as a native failure.
        if (slotConfig.type.equals("banner")) {
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_id + "_" + adNode.slot_name + "_AD_TENGXUN_EXPRESS_AD_REQUEST_FAIL" + " sessionID:" + sessionId + "  error code:" + message);
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_AD_TENGXUN_EXPRESS_AD_REQUEST_FAIL", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId + "  error: " + message);
        } else {
            //广点通的原生广告
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_id + "_" + adNode.slot_name + "_AD_TENGXUN_NATIVE_AD_REQUEST_FAIL" + " sessionID:" + sessionId + "  error code:" + message);
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_AD_TENGXUN_NATIVE_AD_REQUEST_FAIL", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId + "  error: " + message);
        }
        // Example: reportLoadFailure(0, "no app key") gives label "0", extraInfo "no app key" and
        // key set to the slot id. adListener must be set, since it is called without a check.
        AdSource source = new AdSource();
        source.label = error + "";
        source.extraInfo = message;
        source.key = adNode.slot_id;
        adListener.onLoadFailed(source);
    }

    @Override
    public View getView() {
        if (expressView != null) {
            // render() runs on every getView call before the view is returned.
            expressView.render();

            return expressView;
        } else {
            return null;
        }
    }

    @Override
    public void addTo(ViewGroup container) {
        // Empties the container, then releases the previous express view and the Tencent container
        // if either exists.
        container.removeAllViews();
        //添加前移除上一次的数据
        if (expressView != null) {
            expressView.destroy();
        }
        //移除自定义的布局
        if (adViewHolder != null) {
            adViewHolder.destroy();
        }
    }

    @Override
    public AdContainer getInfo() {
        return adInfo;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {
    }

    @Override
    public void destroy() {
        if (getInfo() != null) {
            getInfo().destroy();
        }
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {
    }

    @Override
    public Flow getAdContent() {
        return slotConfig;
    }

}
