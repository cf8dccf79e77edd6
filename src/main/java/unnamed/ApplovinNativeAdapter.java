/*
 * Adapts the AppLovin native ad service to the AdAdapter contract. requestAd accepts only flows of
 * type "native" and loads one ad. It wraps that ad with its session id, lifetime and the times
 * argument in an AppLovinNativeAdWrapper, then posts image precaching to the main thread and
 * reports onAdLoaded once the images are cached. A failed load reports onAdError and then
 * onRequestFailed. Request, fill and fail events are logged and tracked under the slot name and a
 * per-request session id.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

public class ApplovinNativeAdapter extends AdAdapter {

    /**
     * Holds the application context, which is used for the SDK, config and tracker lookups.
     */
    private Context context;

    /**
     * Regenerated on every accepted request, so the request, fill and fail events of one attempt
     * share an id.
     */
    private String sessionId;

    private AdNode adNode;

    /**
     * Set only when a request passes the "native" type check; getFlow returns it.
     */
    private Flow flow;

    /**
     * Null until a load succeeds; getNativeAd, destroy and the listener setters all test it first.
     */
    private AppLovinNativeAdWrapper adHolder;

    private AppLovinNativeAd nativeAd;

    /**
     * The superclass receives the caller's context, while this class keeps the application
     * context.
     */
    public ApplovinNativeAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
        this.context = context.getApplicationContext();
    }

    /**
     * Does nothing before a successful load, because getNativeAd is null until then.
     */
    @Override
    public void destroy() {
        if (getNativeAd() != null)
            getNativeAd().destroy();
    }

    public static final String TAG = "jfq";


    /**
     * A flow of any other type returns right after logging, with no listener callback.
     */
    @Override
    public void requestAd(final int times ,  Flow flow) {

        AdLog.debug(AdLog.defaultTag, "ApplovinAdapter start  request ad");
        if(!flow.type.equals("native")){
            AdLog.debug(AdLog.defaultTag, "Applovin cannot request this ad:" + flow.type);

            return;
        }
        this.flow = flow;

        final AppLovinSdk sdk = AppLovinSdk.getInstance(context.getApplicationContext());
        sessionId = UUID.randomUUID().toString();

        AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPLOVIN_NATIVE_REQUEST    Ad id:" + adNode.slot_id + "Ad title:" +"  SesseionId:" + sessionId);
        AdEventTracker.getInstance(context).track(adNode.slot_name + "_APPLOVIN_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "Ad title:" + "  SesseionId:" + sessionId);

        // Requests exactly one ad, which is why the success callback reads only index 0.
        sdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List jsonArray) {
                AdLog.debug(AdLog.defaultTag, "ApplovinAd request success");

                nativeAd = (AppLovinNativeAd) jsonArray.get(0);
                AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPLOVIN_NATIVE_FILLED    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getTitle() + "  SesseionId:" + sessionId);
                AdEventTracker.getInstance(context).track(adNode.slot_name + "_APPLOVIN_NATIVE_FILLED", "    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getTitle() + "  SesseionId:" + sessionId);

                long timeout = AdConfigLoader.getInstance(context).getApplovinLifetime();
                // fall back to 30 minutes when no lifetime is configured
                if (timeout == 0l) {
                    // The fallback is 30 × 60 × 1000 = 1,800,000 milliseconds.
                    timeout = 1800000L;
                }
                // Passes the stored field flow, which is the same object as this request's flow
                // parameter.
                adHolder = new AppLovinNativeAdWrapper(ApplovinNativeAdapter.this.flow, nativeAd, adNode, sessionId, 10, timeout, times);

                // Posting to the main looper makes precaching run on the main thread, whatever
                // thread delivered the load callback.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        sdk.getNativeAdService().precacheResources(nativeAd, new AppLovinNativeAdPrecacheListener() {
                            @Override
                            public void onNativeAdImagesPrecached(AppLovinNativeAd ad) {
                                // Only image precaching success reports the ad as loaded; the
                                // video and failure callbacks below do nothing.
                                adListener.onAdLoaded(ApplovinNativeAdapter.this);

                            }
                            @Override
                            public void onNativeAdVideoPreceached(AppLovinNativeAd ad) {

                            }

                            @Override
                            public void onNativeAdImagePrecachingFailed(AppLovinNativeAd ad, int errorCode) {
                            }

                            @Override
                            public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd ad, int errorCode) {

                            }
                        });
                    }
                };
                handler.post(runnable);

            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                AdLog.debug(AdLog.defaultTag, "ApplovinAd request faile");

                // The error goes to the listener first, carrying the slot id and the code as text;
                // tracking and logging follow, and onRequestFailed comes last.
                adListener.onAdError(new NamedValue(adNode.slot_id, String.valueOf(errorCode)));

                Map<String, String> map = new HashMap<String, String>();
                map.put("APPLOVIN_NATIVE_FAIL", String.valueOf(errorCode));
                AdEventTracker.getInstance(context).trackWithDetails(adNode.slot_name + "_APPLOVIN_NATIVE_FAIL", "", "  Ad id:" + adNode.slot_id + "error:" + errorCode + "sessionId"
                        + sessionId, null, map);
                AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPLOVIN_NATIVE_FAIL  Ad id:" + adNode.slot_id + "error:" + errorCode + "sessionId"
                        + sessionId);
                // Uses the captured method parameter flow, which is effectively final, rather than
                // the field.
                adListener.onRequestFailed(flow);
            }
        });

    }

    @Override
    public void bindView(final ViewGroup container) {
    }

    /**
     * No view is built for this platform, so callers always get null along with a warning.
     */
    @Override
    public View getView() {
        AdLog.warn(AdLog.defaultTag , "platform applovin adapter  back data is null");
        return null;
    }

    @Override
    public int getPriority() {
        // A fixed priority of 10, independent of the ad node or flow.
        return 10;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Flow getFlow() {
        return flow;
    }

    /**
     * Exposes the wrapper as AdContent, or null before any successful load.
     */
    @Override
    public AdContent getNativeAd() {
        if (adHolder != null)
            return this.adHolder;
        return null;
    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        // A listener given before the load completes is dropped, not kept for later.
        if (adHolder != null) {
            AdLog.debug(AdLog.defaultTag, "applovin adpter mNativeAd setmOnAdClickListener");

            adHolder.adClickListener = listener;
        }
    }

    /**
     * The touch listener is ignored; only a debug line is written.
     */
    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
        AdLog.debug(AdLog.defaultTag, "applovin adpter not set ontouchlistener yet ");
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        AdLog.debug(AdLog.defaultTag, "setmOnCancelAdListener  applovin");
        // Like the click listener, this is only stored on an existing wrapper.
        if (adHolder != null) {
            adHolder.cancelListener = listener;
        }
    }


    /**
     * The privacy icon listener is ignored; only a debug line is written.
     */
    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener onAdClickListener) {
        AdLog.debug(AdLog.defaultTag, "applovin adpter not set pricacyIconListener yet ");
    }


}
