/*
 * Adapts one ad network's SDK to the AdAdapter contract, loading a banner, interstitial or native
 * ad according to the flow.type passed to requestAd. Each SDK callback logs and tracks an event
 * named from the slot name plus a fixed suffix, then forwards loads, errors and impressions to
 * adListener, which this file uses but does not declare. Loaded results are kept in fields:
 * getView returns bannerView, getNativeAd returns nativeAd, and interstitialAd is handed to
 * onInterstitialLoaded. The banner and interstitial callbacks call adListener without a null
 * check, so setAdListener must run before requestAd.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mineto.MinetoAdError;
import com.mineto.banner.BannerAdListener;
import com.mineto.banner.BannerView;
import com.mineto.interstitial.InterstitialAd;
import com.mineto.interstitial.InterstitialAdListener;
import com.mineto.nativead.NativeAd;
import com.mineto.nativead.NativeAdListener;

import java.util.UUID;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * One instance serves one AdNode, and its fields hold whichever ad the latest requestAd call
 * produced.
 */
public class MinetoAdapter extends AdAdapter {

    private Context context;
    private Flow flow;
    private BannerView bannerView;
    private AdNode adNode;
    /**
     * Filled by setOnAdClickListener or by the interstitial wrapper's setOnClickListener override;
     * only the banner click callback invokes it.
     */
    private AdClickListener clickListener;
    private AdCancelListener cancelListener;
    /**
     * Created once per adapter and reused by later fullscreen requests; only its listener is
     * replaced on each call.
     */
    private InterstitialAd interstitial;
    private InterstitialAd2 interstitialAd;
    /**
     * Assigned only by native requests, but banner events log it too, so they show the id of the
     * latest native request, or null if none has run.
     */
    private String sessionId;
    private BannerAdListener bannerListener;
    private MinetoNativeAdWrapper nativeAd;

    public MinetoAdapter(Context context, AdNode adNode) {
        super(context);
        this.context = context;
        this.adNode = adNode;
    }

    @Override
    public void requestAd(final int index, final Flow flow) {
        // Stored first, because getFlow and the native wrapper built in onAdLoaded read this field
        // rather than the parameter.
        this.flow = flow;
        AdLog.debug(AdLog.defaultTag, "flow.type:" + flow.type + "----" + "flow.key:" + flow.key);
        // Builds the banner listener only when the type is banner; for other types bannerListener
        // keeps its previous value.
        prepareBannerListener(flow,index);
            // Unrecognised types are only logged; adListener gets neither a load nor an error
            // callback for them.
            if ("banner".equals(flow.type)) {
                AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_BANNER_REQUEST" + "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_BANNER_REQUEST",
                        "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                // 创建BannerView
                bannerView = new BannerView(context);
                // 设置id
                bannerView.setPlacementId(flow.key);
                // 加载广告
                bannerView.loadAd();
                // 广告监听器
                bannerView.setBannerAdListener(bannerListener);
            } else if ("fullscreen".equals(flow.type)) {
                if (interstitial == null) {
                    interstitial = new InterstitialAd(context, flow.key);
                }
                // Every anonymous callback below reads the interstitialAd field at the moment the
                // SDK calls it, so it sees the wrapper assigned after loadAd.
                interstitial.setInterstitialAdListener(new InterstitialAdListener() {

                    @Override
                    public void onAdLoaded(String s) {
                        AdLog.debug(AdLog.defaultTag, "MINETO request adLoaded:");
                        // The host receives the wrapper object rather than the SDK's
                        // InterstitialAd.
                        adListener.onInterstitialLoaded(interstitialAd);
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_INTERSTITIAL_FILLED" + "    Ad id:"+adNode.slot_id+" sessionID: " + interstitialAd.getSessionId());
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_INTERSTITIAL_FILLED",
                                "    Ad id:"+adNode.slot_id+" sessionID: "+interstitialAd.getSessionId());
                    }

                    @Override
                    public void adClosed() {
                    }

                    @Override
                    public void onError(MinetoAdError error) {
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_INTERSTITIAL_FAIL" + "    Ad id:"+adNode.slot_id+" sessionID: " + interstitialAd.getSessionId());
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_INTERSTITIAL_FAIL",
                                "    Ad id:"+adNode.slot_id+" sessionID: "+interstitialAd.getSessionId());
                        AdLog.debug(AdLog.defaultTag, "MINETO request error:" + error.getErrorMsg());
                        // The SDK message goes into both name and extra, and the slot id serves as
                        // the id.
                        NamedValue value = new NamedValue();
                        value.id = adNode.slot_id;
                        value.name = error.getErrorMsg();
                        value.extra = error.getErrorMsg();
                        adListener.onAdError(value);
                    }

                    @Override
                    public void adClicked() {
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_INTERSTITIAL_CLICK" + "    Ad id:"+adNode.slot_id+" sessionID: " + interstitialAd.getSessionId());
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_INTERSTITIAL_CLICK",
                                "    Ad id:"+adNode.slot_id+" sessionID: " + interstitialAd.getSessionId());
                    }

                    @Override
                    public void adImpression() {
                        // The flow captured is the one passed to this requestAd call.
                        adListener.onAdImpression(flow);
                    }
                });
                interstitial.loadAd();

                // The override also copies the listener into this adapter, so both the wrapper and
                // the adapter hold it.
                interstitialAd = new InterstitialAd2(context, interstitial, adNode){
                    @Override
                    public void setOnClickListener(AdClickListener adClickListener) {
                        super.setOnClickListener(adClickListener);
                        MinetoAdapter.this.clickListener = adClickListener;
                    };
                };
                // Logged after the wrapper exists because the session id comes from
                // interstitialAd.
                AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_INTERSTITIAL_REQUEST" +  "    Ad id:"+adNode.slot_id+" sessionID: " + interstitialAd.getSessionId());
                AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_INTERSTITIAL_REQUEST",
                        "    Ad id:"+adNode.slot_id + " sessionID: "+ interstitialAd.getSessionId());
            } else if ("native".equals(flow.type)) {
                // A fresh id for each native request; callbacks read the field, so a callback from
                // an earlier request logs the newest id.
                sessionId = UUID.randomUUID().toString();
                NativeAd mhllsmobiNative = new NativeAd(context, flow.key);
                mhllsmobiNative.setNativeAdListener(new NativeAdListener() {

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        // A configured lifetime of 0 falls back to 45 * 60 * 1000 = 2,700,000 ms,
                        // that is 45 minutes.
                        long interval = AdConfigLoader.getInstance(context).getMopubLifetime();
                        if(interval==0){
                            interval = 45 * 60 * 1000;
                        }
                        // The wrapper gets the adapter's stored flow, the SDK ad, the session id,
                        // the lifetime and the request index.
                        MinetoAdapter.this.nativeAd =
                                new MinetoNativeAdWrapper(MinetoAdapter.this.flow, nativeAd, adNode, sessionId, 13, interval, index);
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_NATIVE_FILLED",
                                "    Ad id:"+adNode.slot_id + "Ad title: "+ " seesionID: " + sessionId);
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_NATIVE_FILLED" + "    Ad id:"+adNode.slot_id + "Ad title: "+ " seesionID: " + sessionId);
                        if (null != adListener) {
                            AdLog.debug(AdLog.defaultTag, "MINETO  native adapter onLoad callback");
                            // The adapter itself is reported as loaded; the host then fetches the
                            // content via getNativeAd.
                            adListener.onAdLoaded(MinetoAdapter.this);
                        }
                    }

                    @Override
                    public void onError(NativeAd nativeAd, MinetoAdError error) {
                        // A null error leaves the message as the empty string, so tracking and
                        // NamedValue never receive null.
                        String errorMessage = "";
                        if (null != error) {
                            errorMessage = error.getErrorMsg();
                        }
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_NATIVE_FAIL",
                                "    Ad id:"+adNode.slot_id+"errorMessage:"+errorMessage +"  SesseionId:" + sessionId);
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_NATIVE_FAIL" + "    Ad id:"+adNode.slot_id+"errorMessage:"+errorMessage +"  SesseionId:" + sessionId);
                        if (null != adListener) {
                            // Unlike the interstitial path, native errors are only forwarded when
                            // a listener is set.
                            NamedValue value = new NamedValue(adNode.slot_id, errorMessage);
                            adListener.onAdError(value);
                        }
                    }

                    @Override
                    public void adClicked(NativeAd nativeAd) {
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_NATIVE_CLICK",
                                "    Ad id:"+adNode.slot_id+"Ad title: "+ " seesionID: " + sessionId);
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_NATIVE_CLICK" + "    Ad id:"+adNode.slot_id+"Ad title: "+ " seesionID: " + sessionId);
                    }

                    @Override
                    public void adImpression(NativeAd nativeAd) {
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_NATIVE_SHOW",
                                "    Ad id:"+adNode.slot_id + "Ad title: "+ " seesionID: " + sessionId);
                        AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_NATIVE_SHOW" + "    Ad id:"+adNode.slot_id + "Ad title: "+ " seesionID: " + sessionId);
                    }
                });

                // The request is tracked before loadAd so that a REQUEST event always precedes
                // FILLED or FAIL.
                AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_NATIVE_REQUEST",
                        "    Ad id:"+adNode.slot_id+"  SesseionId: " + sessionId);
                AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_NATIVE_REQUEST" + "    Ad id:"+adNode.slot_id+"  SesseionId: " + sessionId);
                mhllsmobiNative.loadAd();
            } else {
                AdLog.debug(AdLog.defaultTag, "no mineto_type");
            }
    }

    public void prepareBannerListener(final Flow flow, final int index) {
        if ("banner".equals(flow.type)) {
            bannerListener = new BannerAdListener() {

                @Override
                public void onError(MinetoAdError error) {
                    AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_BANNER_FAIL",
                            "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                    AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_BANNER_FAIL" + "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                    // The SDK's own error text is discarded; every banner failure reports the
                    // fixed name NETWORK_FAILD.
                    NamedValue value = new NamedValue(adNode.slot_id, "NETWORK_FAILD");
                    adListener.onAdError(value);
                }

                @Override
                public void onAdLoaded(String placementId) {
                    AdLog.debug(AdLog.defaultTag, "MINETO_BANNER_AD request success ");
                    AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_BANNER_FILLED" + "    Ad id:"+adNode.slot_id+" sessionID:" + sessionId);
                    AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_BANNER_FILLED",
                            "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                    // The host then obtains the banner through getView.
                    adListener.onAdLoaded(MinetoAdapter.this);
                }

                @Override
                public void adClicked() {
                    // Banner clicks are the only ones passed to the host's click listener,
                    // carrying the flow key and platform.
                    if (clickListener != null) {
                        clickListener.onAdClick(flow.key, flow.platform);
                    }
                    AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_BANNER_CLICK" + "    Ad id:"+adNode.slot_id+" sessionID:" + sessionId);
                    AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_BANNER_CLICK",
                            "    Ad id:"+adNode.slot_id+" sessionID:" + sessionId);
                }

                @Override
                public void adImpression() {
                    AdLog.debug(AdLog.testTag, adNode.slot_name + "_MINETO_BANNER_SHOW" + "    Ad id:"+adNode.slot_id+" sessionID:" + sessionId);
                    AdEventTracker.getInstance(context).track(adNode.slot_name + "_MINETO_BANNER_SHOW",
                            "    Ad id:"+adNode.slot_id+" sessionID: " + sessionId);
                }
            };
        }

    }

    /**
     * Nothing is bound; callers place the view from getView themselves.
     */
    @Override
    public void bindView(ViewGroup containerView) {

    }

    @Override
    public void setAdListener(AdListener2 adListener) {
        // Delegates to the superclass, which holds the listener read by every callback above.
        super.setAdListener(adListener);
    }

    public String getPlatformName() {
        return null;
    }


    @Override
    public int getPlatformId() {
        // A fixed platform id returned for every ad type.
        return 14;
    }

    @Override
    public View getView() {
        // The warning is logged on every call, even when a banner exists; the result is null until
        // a banner request has run.
        AdLog.warn(AdLog.defaultTag, "platform MINETOAdManger back data is null");
        return bannerView;
    }

    @Override
    public AdContent getNativeAd() {
        // Null until a native load succeeds; a later native load replaces it.
        return nativeAd;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener adTouchListener) {
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener privacyIconClickListener) {
    }


    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void setOnAdClickListener(AdClickListener clickListener) {
        // Overwrites any listener the interstitial wrapper copied in earlier.
        this.clickListener = clickListener;
    }

    @Override
    public void destroy() {
        // Only the native wrapper is destroyed here; getNativeAd is called twice but returns the
        // same field.
        if (null != getNativeAd()) {
            getNativeAd().destroy();
        }
    }

    @Override
    public Flow getFlow() {
        // The flow from the most recent requestAd call, or null before the first one.
        return flow;
    }
}
