/*
 * Loads one Google ad slot, either a fullscreen interstitial or a banner depending on config.type,
 * and relays the SDK callbacks to the caller. loadAd stores the config, builds a fresh
 * AdEventAdapter through buildAdListener, then creates or reuses the ad object, attaches the
 * listener and starts loading. The listener reads the shared fields session, sessionId and
 * bannerView to send request, fail, click, show and fill events to AdEventTracker and AdLog. It
 * also calls the inherited adListener and the cancel and click listeners. getView and getAdContent
 * read slotConfig, so they answer only after a loadAd call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.AdmobInterActivity;
import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.HashMap;
import java.util.UUID;

public class AdmobAdAdapter extends BaseAdAdapter {

    /**
     * Created on the first banner load and reused afterwards; whether it is null also decides
     * which branches of onAdOpened run.
     */
    private PublisherAdView bannerView;
    private AdMobInterstitialAd interstitialAd;
    private AdEventAdapter admobListener;

    private AdCancelListener cancelListener;
    private AdClickListener clickListener;
    /**
     * Replaced on every fullscreen load with a wrapper around the reused interstitial; its id tags
     * interstitial events, and it is what onInterstitialLoaded receives.
     */
    private InterstitialAdWrapper session;
    private AdNode adNode;
    private Flow slotConfig;
    /**
     * Set to a new random UUID on each banner request and used only to tag banner events.
     */
    private String sessionId;

    public AdmobAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
    }

    @Override
    public void loadAd(int requestCount, Flow config) {
        AdLog.debug(AdLog.TAG, "new AdmobAdAdapter loadTiktokSplashAd    "
                + "Ad id:" + adNode.slot_id + " Ad name:"
                + adNode.slot_name
        );
        // Kept so that getView and getAdContent can answer after the load call returns.
        slotConfig = config;
        // The listener captures this call's config, so the callbacks of this load compare against
        // the type requested here.
        buildAdListener(config);
        AdRequestParams adRequest = new AdRequestParams.AdRequestBuilder().build();
        // Only "fullscreen" and "banner" start a load; any other type just stores the config and
        // builds the listener, and a null type throws NullPointerException.
        if (config.type.equals("fullscreen")) {
            if (interstitialAd == null) {
                interstitialAd = new AdMobInterstitialAd(context);
            }
            // ad unit id, listener, then load
            interstitialAd.setAdUnitId(config.key);
            interstitialAd.setAdListener(admobListener);
            interstitialAd.loadAd(adRequest);
            // The wrapper is created after loadAd is called, and every callback that needs it
            // checks session for null first.
            session = new InterstitialAdWrapper(context, interstitialAd, adNode);
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_ADX_INTERSTITIAL_REQUEST", "    Ad id:" + adNode.slot_id
                    + " sessionID:" + session.getId()
            );
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_INTERSTITIAL_REQUEST    "
                    + "Ad id:" + adNode.slot_id
                    + " sessionID:" + session.getId()
            );
        } else if (config.type.equals("banner")) {
            if (bannerView == null) {
                bannerView = new PublisherAdView(context);
            }
            bannerView.setAdSizes(BannerSize.BANNER);
            // A new id per request keeps the tracked events of successive banner loads apart.
            sessionId = UUID.randomUUID().toString();
            AdEventTracker.getInstance(context).track(adNode.slot_name + "_ADX_BANNER_REQUEST", "    Ad id:" + adNode.slot_id
                    + " sessionID:" + sessionId
            );
            AdLog.info(AdLog.TAG, adNode.slot_name + "_ADX_BANNER_REQUEST    "
                    + "Ad id:" + adNode.slot_id
                    + " sessionID:" + sessionId
            );
            // The unit id and listener are set before loadAd so that this load's callbacks reach
            // admobListener.
            bannerView.setAdUnitId(config.key);
            bannerView.setAdListener(admobListener);
            bannerView.loadAd(adRequest);
        }
    }

    public void buildAdListener(Flow config) {
        this.admobListener = new AdEventAdapter() {
            // ad closed
            @Override
            public void onAdClosed() {
                // Closing is reported to the caller as a cancel, but only when a cancel listener
                // was registered.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                    AdLog.debug(AdLog.TAG, "addAd------onAdClosed    "
                            + "Ad id:" + adNode.slot_id + " Ad name:"
                            + adNode.slot_name
                    );
                }
                // the screen that hosted the interstitial closes after it
                if (AdmobInterActivity.getInstance() != null) {
                    AdmobInterActivity.getInstance().finishDelayed();
                }
            }

            // ad failed to load with the given error code
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                HashMap<String, String> params = new HashMap<>();
                // A fullscreen failure is tracked only once a session exists, and a banner failure
                // only once the view exists. In either case the caller is still notified below,
                // with the error code in the params map.
                if (session != null && config.type.equals("fullscreen")) {
                    params.put("ADX_INTERSTITIAL_FAIL", String.valueOf(errorCode));
                    AdEventTracker.getInstance(context).trackWithDetails(adNode.slot_name + "_ADX_INTERSTITIAL_FAIL", "",
                            "    Ad id:" + adNode.slot_id + " sessionID:" + session.getId(), 0L, params);
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_INTERSTITIAL_FAIL    "
                            + "Ad id:" + adNode.slot_id
                            + " sessionID:" + session.getId()
                    );
                } else if (config.type.equals("banner")) {
                    if (bannerView != null) {
                        params.put("ADMOB_BANNER_FAIL", String.valueOf(errorCode));
                        AdEventTracker.getInstance(context).trackWithDetails(adNode.slot_name + "_ADX_BANNER_FAIL",
                                "",
                                "    Ad id:" + adNode.slot_id
                                        + " sessionID:" + sessionId, 0L, params);
                        AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_BANNER_FAIL    "
                                + "Ad id:" + adNode.slot_id
                                + " sessionID:" + sessionId
                        );
                    }
                }

                // With no caller listener registered, the failure is only tracked and logged.
                if (adListener == null) {
                    return;
                }
                AdSource source = new AdSource();
                source.key = adNode.slot_id;
                // For example, errorCode 3 gives label "NO_FILL". Codes outside 0–3 leave label at
                // whatever AdSource starts with.
                switch (errorCode) {
                    case 0:
                        source.label = "OTHER";
                        break;
                    case 1:
                        source.label = "INVALID_REQUEST";
                        break;
                    case 2:
                        source.label = "NETWORK_FAILD";
                        break;
                    case 3:
                        source.label = "NO_FILL";
                        break;
                }
                adListener.onLoadFailed(source);
            }

            // user left the application through the ad
            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the ad counts as a cancel for the caller, and as a click
                // in the tracked events below.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                    AdLog.debug(AdLog.TAG, "addAd------onAdLeftApplication    "
                            + "Ad id:" + adNode.slot_id + " Ad name:"
                            + adNode.slot_name
                    );
                }

                if (session != null && config.type.equals("fullscreen")) {

                    AdEventTracker.getInstance(null).track(adNode.slot_name + "_ADX_INTERSTITIAL_CLICK", "  "
                            + "Ad id:" + adNode.slot_id
                            + " sessionID:" + session.getId());

                } else if (config.type.equals("banner")) {
                    if (bannerView != null) {
                        AdEventTracker.getInstance(context).track(adNode.slot_name + "_ADX_BANNER_CLICK", "    "
                                + "Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                    }
                }
            }

            // ad opened
            @Override
            public void onAdOpened() {
                // Opening the ad is passed to the click listener along with the unit key and
                // platform of this config.
                if (clickListener != null) {
                    AdLog.debug(AdLog.TAG, "addAd------onAdOpened    "
                            + "Ad id:" + adNode.slot_id + " Ad name:"
                            + adNode.slot_name
                    );
                    clickListener.onAdClick(config.key, config.platform);
                }

                // Show events are tracked only while this adapter has never created a banner view;
                // after any banner load, neither branch below runs.
                if (bannerView == null) {
                    if (session != null && config.type.equals("fullscreen")) {

                        AdEventTracker.getInstance(null).track(adNode.slot_name + "_ADX_INTERSTITIAL_SHOW", "  "
                                + "Ad id:" + adNode.slot_id
                                + " sessionID:" + session.getId());
                        AdLog.info(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_INTERSTITIAL_SHOW  "
                                + "Ad id:" + adNode.slot_id
                                + " sessionID:" + session.getId()
                        );

                    } else if (config.type.equals("banner")) {
                        AdEventTracker.getInstance(null).track(adNode.slot_name + "_ADX_BANNER_SHOW", "  "
                                + "Ad id:" + adNode.slot_id
                                + " sessionID:" + sessionId);
                        AdLog.info(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_BANNER_SHOW  "
                                + "Ad id:" + adNode.slot_id
                                + " sessionID:" + sessionId
                        );
                    }
                }

            }

            // ad loaded
            @Override
            public void onAdLoaded() {
                // A fullscreen fill hands the caller the session wrapper. A banner fill is first
                // tracked, then the adapter itself is passed, so the caller can get the view
                // through getView. Other types are ignored.
                super.onAdLoaded();
                if (config.type.equals("fullscreen")) {
                    adListener.onInterstitialLoaded(session);
                } else if (config.type.equals("banner")) {
                    AdEventTracker.getInstance(context).track(adNode.slot_name + "_ADX_BANNER_FILLED", "    "
                            + "Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                    AdLog.info(AdLog.EVENT_TAG, adNode.slot_name + "_ADX_BANNER_FILLED    "
                            + "Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                    adListener.onAdLoaded(AdmobAdAdapter.this);
                }
            }
        };
    }

    @Override
    public void addTo(ViewGroup parent) {
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public AdContainer getInfo() {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getSlotId() {
        return null;
    }

    @Override
    public View getView() {
        AdLog.error(AdLog.TAG, "platform " + "AdmobAdManger" + " banner back data is null");
        // The banner view is returned only for a banner config; interstitial configs give null.
        // slotConfig must already be set by loadAd.
        return "banner".equals(slotConfig.type) ? bannerView : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
        // The touch listener is attached only if a banner view already exists, so it has to be set
        // after a banner load.
        if (bannerView != null) {
            bannerView.setOnTouchListener(listener);
        }
    }

    @Override
    public Flow getAdContent() {
        // Returns the config of the latest loadAd, or null if no load has run.
        return slotConfig;
    }
}
