/*
 * Loads one ad for a single configured slot through an AdLoader and reports the outcome to the
 * inherited adListener. The request kind is chosen from the flow's type and tiktok_type. loadAd
 * stores the flow, creates a fresh loader and session id, and builds the listeners through
 * initListeners before issuing the matching request. Loader callbacks store their results in
 * shared fields: adView for view-based ads, fullVideoAd for interstitials, adWrapper for feed ads,
 * and expressAd and splashAd for the objects addTo later tears down. Requests, fills, shows,
 * clicks and failures are written to AdLog and AdEventTracker tagged with slot name and id, and
 * load failures end in notifyError or notifyNoFill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

import java.util.List;
import java.util.UUID;

public class SplashAdController extends BaseAdAdapter{

    /**
     * The application context, rather than the one passed in, is used for the loader, the wrappers
     * and event tracking.
     */
    private Context appContext;
    /**
     * Slot description supplying slot_id, slot_name and the express view width and height; it is
     * fixed for the controller's lifetime.
     */
    private AdNode adNode;
    /**
     * Replaced with a new loader on every loadAd call.
     */
    private AdLoader adLoader;
    /**
     * These listener fields are rebuilt by initListeners on each loadAd call and must be set
     * before any load method receives them.
     */
    private AdLoader.BannerLoadListener bannerListener;
    private AdLoader.FullScreenLoadListener fullScreenListener;
    private AdLoader.NativeLoadListener nativeListener;
    private AdLoader.FeedLoadListener feedListener;
    private AdLoader.FullVideoLoadListener fullVideoListener;
    private AdLoader.SplashLoadListener splashListener;
    private SplashAd splashAd;
    /**
     * Attached to express feed and express native ads once they arrive; it logs show and click
     * events according to tiktok_type.
     */
    private ExpressAd.ExpressInteractionListener expressInteractionListener;
    /**
     * Attached to express interstitials (type 7), where its render success is what reports the
     * load.
     */
    private ExpressAd.ExpressInterstitialListener expressInterstitialListener;


    /**
     * Flow of the latest load, returned by getAdContent and passed to each feed wrapper.
     */
    private Flow adParams;
    private AdCancelListener cancelListener;
    /**
     * Wrapper around a full-screen or full-video ad, handed to adListener.onInterstitialLoaded.
     */
    private InterstitialAdWrapper fullVideoAd;
    private ExpressAd expressAd;
    /**
     * Wrapper built on native and feed fills; getInfo returns it and destroy releases it.
     */
    private TiktokFeedWrapper adWrapper;
    /**
     * View returned by getView, set by banner, express and splash fills.
     */
    private View adView;

    /**
     * Random UUID per loadAd call, appended to event details so the request, fill and interaction
     * events of one load can be matched.
     */
    private String sessionId;


    /**
     * Stores the slot and the application context; no load starts until loadAd is called.
     */
    public SplashAdController(Context mContext, AdNode ad) {
        super(mContext);
        this.adNode=ad;
        appContext = mContext.getApplicationContext();
    }



    /**
     * Dispatch, traced: "fullscreen" with tiktok_type 4 loads a full video and any other
     * fullscreen type a full-screen ad; "native" loads a feed only for type 1; "banner" picks
     * express feed for 5, express native for 6, express interstitial for 7 and a plain banner
     * otherwise; "splash" loads a splash ad. Any other type, or a native type other than 1, starts
     * no request, so no callback or error follows. params.type must be non-null because equals is
     * called on it.
     */
    @Override
    public void loadAd(int attempts, final Flow params) {

        // Logged on entry, before the flow is stored, with only the slot id and name.
        AdLog.log(AdLog.TAG_LOAD, "tiktok ad start load" + "    Ad id:" + adNode.slot_id+" Ad name:"+adNode.slot_name);

        adParams = params;
        adLoader = AdManager.getInstance().createAdLoader(appContext);
        // A new id per load means events from separate loads carry separate session ids.
        sessionId = UUID.randomUUID().toString();

        // Must run before the load calls below, which pass the listener fields it assigns;
        // attempts and params are captured for the feed wrapper and the express callbacks.
        initListeners(attempts,params);

        if (params.type.equals("fullscreen")) {
            if (params.tiktok_type==4) {
                // Full-video request: image size 1920 by 1080, orientation value 1, deep links
                // allowed, one ad.
                LoadRequest adSlot = new LoadRequest.Builder()
                        .setPlacementId(params.key)
                        .setImageSize(1920, 1080)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .setAdCount(1)
                        .build();

                // The request event is logged after the load call; the fill for full video is
                // reported only when onVideoCached fires.
                adLoader.loadFullVideoAd(adSlot, fullVideoListener);
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_FULL_VIDEO_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FULL_VIDEO_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);


            } else {

                LoadRequest adSlot = new LoadRequest.Builder()
                        .setPlacementId(params.key)
                        .setImageSize(900, 600)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .build();


                // Full-screen loads are not logged or tracked here; only fullScreenListener
                // reports their result.
                adLoader.loadFullScreenAd(adSlot, fullScreenListener);
            }

        } else if (params.type.equals("native")) {
            if (params.tiktok_type==1) {
                // Feed requests reuse the 600 by 150 request built for banners.
                adLoader.loadFeedAd(buildBannerRequest(params), feedListener);
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_FEED_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FEED_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

            }
        } else if (params.type.equals("banner")) {
            if (params.tiktok_type==5) {
                // For the express kinds the request event is logged before the load call.
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_FEED_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_FEED_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                // Express requests take the expected view size from adNode.width and
                // adNode.height.
                adLoader.loadExpressFeedAd(buildExpressRequest(params,adNode.width,adNode.height), new AdLoader.ExpressLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        notifyError(code, message);
                        AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_EXPRESS_FEED_FAIL" + "    Ad id:"+adNode.slot_id+" onError:"+message);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_FEED_FAIL","    Ad id:"+adNode.slot_id+" onError:"+message);

                    }

                    @Override
                    public void onAdLoaded(List<ExpressAd> list) {
                        // Only the first ad is used, matching the ad count of one in the request.
                        expressAd = list.get(0);
                        // Rendering starts before the interaction listener is attached; the
                        // express view taken next is what getView returns.
                        expressAd.render();
                        expressAd.setInteractionListener(expressInteractionListener);
                        adView=expressAd.getExpressView();

                        if (params.tiktok_type==5) {
                            AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_FEED_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                            AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_FEED_FILLED","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                        }else if(params.tiktok_type==6){
                            AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                            AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_FILLED","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                        }

                        // The load is reported as soon as the ad arrives, while rendering may
                        // still be running, so a later render failure still reaches notifyError
                        // through expressInteractionListener after this success.
                        adListener.onAdLoaded(SplashAdController.this);
                    }
                });
            }else if(params.tiktok_type==6){
                //模板native广告(信息流广告)
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                adLoader.loadExpressNativeAd(buildExpressRequest(params,adNode.width,adNode.height), new AdLoader.ExpressLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        notifyError(code, message);
                        AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_FAIL" + "    Ad id:"+adNode.slot_id+" onError:"+message);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_FAIL","    Ad id:"+adNode.slot_id+" onError:"+message);

                    }

                    @Override
                    public void onAdLoaded(List<ExpressAd> list) {
                        expressAd = list.get(0);
                        expressAd.render();
                        expressAd.setInteractionListener(expressInteractionListener);
                        adView=expressAd.getExpressView();
                        adListener.onAdLoaded(SplashAdController.this);
                    }
                });
            }else if(params.tiktok_type==7){
                //半插广告
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                // The interstitial uses the same express request builder and slot size as the feed
                // and native kinds.
                adLoader.loadExpressInterstitialAd(buildExpressRequest(params,adNode.width,adNode.height), new AdLoader.ExpressLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        notifyError(code, message);
                        AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_FAIL" + "    Ad id:"+adNode.slot_id+" sessionID:"+sessionId+"_error :"+code+"_"+message);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_FAIL","    Ad id:"+adNode.slot_id+" sessionID:"+sessionId);

                    }

                    @Override
                    public void onAdLoaded(List<ExpressAd> list) {
                        // The render callbacks in expressInterstitialListener report the fill or
                        // the failure.
                        expressAd = list.get(0);
                        expressAd.render();

                        expressAd.setInterstitialListener(expressInterstitialListener);

                    }
                });
            }else {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_BANNER_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_BANNER_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                // Banner types other than 5, 6 and 7 use this request.
                adLoader.loadBannerAd(buildBannerRequest(params), bannerListener);
            }

        }else if(params.type.equals("splash")){
            //SplashAd
            LoadRequest adSlot = new LoadRequest.Builder()
                    .setPlacementId(params.key)
                    .setImageSize(1080, 1920)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .build();

            // Splash request: image size 1080 by 1920, one ad; the request event is logged after
            // the load call.
            adLoader.loadSplashAd(adSlot, splashListener);
            AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_SPLASH_REQUEST" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
            AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_SPLASH_REQUEST","    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);


        }


    }

    /**
     * The expected view size comes from the arguments as floats, e.g. a width of 320 and height of
     * 250 become 320f by 250f, while the image size stays fixed at 640 by 320.
     */
    private LoadRequest buildExpressRequest(Flow params,int with,int height){
        return new LoadRequest.Builder()
                .setPlacementId(params.key)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //模板广告期望的大小
                .setExpressViewSize((float) with, (float) height)
                .setImageSize(640, 320)
                .build();
    }
    /**
     * Fixed image size 600 by 150, deep links allowed, one ad; the slot's own width and height are
     * not used here.
     */
    private LoadRequest buildBannerRequest(Flow params){

        return new LoadRequest.Builder()
                .setPlacementId(params.key)
                .setImageSize(600, 150)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
    }

    /**
     * Each listener closes over this call's attempts and params and over the controller fields.
     * Listeners already handed to an earlier loader keep their captured params but share fields
     * such as sessionId, adView and adWrapper with the new load.
     */
    private void initListeners(final int attempts, final Flow params){

        bannerListener = new AdLoader.BannerLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+ "_TIKTOK_BANNER_FAIL" + "    Ad id:" + adNode.slot_id+" sessionID:"+message);
                // Failure details go through trackWithDetails with the error code as the numeric
                // value.
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name+"_TIKTOK_BANNER_FAIL", "", "    Ad id:" + adNode.slot_id+" sessionID: "+ "        "+message, (long) code, null);
                notifyError(code, message);

            }

            @Override
            public void onAdLoaded(BannerAd bannerAd) {
                // adView is set before onAdLoaded so getView returns the banner during that
                // callback.
                adView = bannerAd.getBannerView();
                adListener.onAdLoaded(SplashAdController.this);
            }
        };

        // Full-screen fills go straight to onInterstitialLoaded with no fill event, and errors are
        // passed on without logging.
        fullScreenListener = new AdLoader.FullScreenLoadListener() {

            @Override
            public void onError(int errorCode, String message) {
                notifyError(errorCode, message);
            }

            @Override
            public void onAdLoaded(FullScreenAd interstitialAd) {
                fullVideoAd = new InterstitialAdWrapper(appContext, interstitialAd, adNode);
                adListener.onInterstitialLoaded(fullVideoAd);
            }
        };

        // Full-video loads report in two steps: onAdLoaded only builds the wrapper and attaches
        // interaction logging, and onVideoCached announces the interstitial. If the cache callback
        // never comes, adListener hears nothing about the fill.
        fullVideoListener = new AdLoader.FullVideoLoadListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FULL_VIDEO_FAIL" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name+"_TIKTOK_FULL_VIDEO_FAIL", "", " " +
                        "   Ad id:" + adNode.slot_id+" sessionID:"+sessionId+" error:"+message, (long) code, null);
                notifyError(code, message);
            }

            @Override
            public void onAdLoaded(FullVideoAd interstitialAd) {
                fullVideoAd = new InterstitialAdWrapper(appContext, interstitialAd, adNode);
                // Only show and click are recorded; close, completion and skip do nothing.
                interstitialAd.setInteractionListener(new FullVideoAd.FullVideoInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FULL_VIDEO_SHOW" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FULL_VIDEO_SHOW", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    }

                    @Override
                    public void onAdClick() {
                        AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FULL_VIDEO_CLICK"+ "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FULL_VIDEO_CLICK", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoSkip() {

                    }
                });


            }

            @Override
            public void onVideoCached() {
                // Announces only after onAdLoaded has built the wrapper, so a cache callback that
                // comes first reports nothing.
                if (fullVideoAd != null) {
                    AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FULL_VIDEO_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FULL_VIDEO_FILLED", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    adListener.onInterstitialLoaded(fullVideoAd);
                }
            }
        };

        // Native fills take the first ad, and a null entry is reported as no fill with label
        // "0000".
        nativeListener = new AdLoader.NativeLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_NATIVE_FAIL" + "    Ad id:" + adNode.slot_id +" sessionID:"+sessionId+"  error:"+message);
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name+"_TIKTOK_NATIVE_FAIL", "", " " +
                        "   Ad id:" + adNode.slot_id+" sessionID:"+sessionId+" error:"+message, (long) code, null);
                notifyError(code, message);
            }

            @Override
            public void onAdLoaded(List<NativeAd2> list) {
                NativeAd2 nativeAd = list.get(0);
                if (nativeAd == null) {
                    notifyNoFill();
                    return;
                }
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_NATIVE_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_NATIVE_FILLED", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                // Wrapper lifetime in milliseconds from configuration; 0 is treated as unset and
                // becomes 1800000, which is 30 × 60 × 1000.
                long lifetime = AdConfigLoader.getInstance(appContext).getMopubLifetime();
                if (lifetime == 0) {
                    lifetime = 1800000;     // 默认 30 分钟
                }
                // The value 13 matches getAdType, and attempts is the count passed into loadAd.
                adWrapper = new TiktokFeedWrapper(adParams, nativeAd, adNode, sessionId, 13, lifetime,attempts);
                adListener.onAdLoaded(SplashAdController.this);

            }
        };

        // Same path as native: take the first entry, turn a null entry into no fill, then build
        // the wrapper with the lifetime fallback.
        feedListener = new AdLoader.FeedLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FEED_FAIL" + "    Ad id:" + adNode.slot_id +" sessionID:"+sessionId+" error:"+message);
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name+"_TIKTOK_FEED_FAIL", "", " " +
                        "   Ad id:" + adNode.slot_id+" sessionID:"+sessionId+" error:"+message, (long) code, null);
                notifyError(code, message);

            }

            @Override
            public void onAdLoaded(List<FeedAd> list) {
                FeedAd feedAd = list.get(0);
                if (feedAd == null) {
                    notifyNoFill();
                    return;
                }
                AdLog.log(AdLog.TAG_EVENT, ""+adNode.slot_name+"_TIKTOK_FEED_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_FEED_FILLED", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                long lifetime = AdConfigLoader.getInstance(appContext).getMopubLifetime();
                if (lifetime == 0) {
                    lifetime = 1800000;     // 默认 30 分钟
                }
                adWrapper = new TiktokFeedWrapper(adParams, feedAd, adNode, sessionId, 13, lifetime,attempts);
                adListener.onAdLoaded(SplashAdController.this);
            }
        };

        // Shared by types 5 and 6. Show and click events are logged by params.tiktok_type, so
        // other types log nothing. A render failure becomes a load error, and render success does
        // nothing because these types already reported the load when the ad arrived.
        expressInteractionListener = new ExpressAd.ExpressInteractionListener() {
            @Override
            public void onAdClick(View view, int type) {
                if (params.tiktok_type==5) {
                    AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_FEED_AD_CLICK" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_FEED_AD_CLICK", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                }else if(params.tiktok_type==6){
                    AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_CLICK" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_CLICK", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (params.tiktok_type==5) {
                    AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_FEED_AD_SHOW" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_FEED_AD_SHOW", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                }else if(params.tiktok_type==6){
                    AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_SHOW" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_NATIVE_SHOW", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);

                }
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                notifyError(code, message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

            }
        };

        // For type 7, render success stores the rendered view as adView and only then calls
        // onAdLoaded, while render failure reports an error instead.
        expressInterstitialListener = new ExpressAd.ExpressInterstitialListener() {
            @Override
            public void onAdClick(View view, int type) {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_CLICK" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_CLICK", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_SHOW" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_SHOW", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                notifyError(code, message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // For express interstitials, a successful render is the only fill signal.
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_EXPRESS_INTERSTITIAL_FILLED", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                adView = view;
                adListener.onAdLoaded(SplashAdController.this);
            }
        };

        // An error forwards the SDK code and message; a timeout is tracked with value 110 and
        // reported to adListener as code 10001 with message "time out".
        splashListener = new AdLoader.SplashLoadListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+ "_TIKTOK_SPLASH_FAIL" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId+" error: "+message);
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name + "_TIKTOK_SPLASH_FAIL", "", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId+"   error:      "+message, (long) code, null);
                notifyError(code, message);
            }

            @Override
            public void onTimeout() {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+ "_TIKTOK_SPLASH_FAIL" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId+"time out");
                AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name + "_TIKTOK_SPLASH_FAIL", "", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId+"     error    time out", (long) 110, null);
                notifyError(10001, "time out");
            }

            @Override
            public void onAdLoaded(SplashAd splashAd) {
                AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_SPLASH_FILLED" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_SPLASH_FILLED", "    Ad id:" + adNode.slot_id+" sessionID:");
                // The splash ad is stored before onAdLoaded is called, so the listener can reach
                // it during that callback. The interaction listener is attached afterwards.
                SplashAdController.this.splashAd = splashAd;
                adView = splashAd.getSplashView();
                adListener.onAdLoaded(SplashAdController.this);

                // The interaction listener is attached after adListener was told of the load; only
                // click and show are logged, and skip and timeout do nothing.
                SplashAdController.this.splashAd.setInteractionListener(new SplashAd.SplashInteractionListener() {
                    @Override
                    public void onAdClick(View view, int type) {
                        AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_SPLASH_CLICK" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_SPLASH_CLICK", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.log(AdLog.TAG_EVENT, "" + adNode.slot_name+"_TIKTOK_SPLASH_SHOW" + "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                        AdEventTracker.getInstance(appContext).track(adNode.slot_name+"_TIKTOK_SPLASH_SHOW", "    Ad id:" + adNode.slot_id+" sessionID:"+sessionId);
                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onAdTimeout() {

                    }
                });

            }
        };

    }


    @Override
    public View getView() {
        // The banner, express and splash loads set adView; the other loads return null.
        if (adView!=null) {
            return adView;
        }
        return null;
    }

    @Override
    public String getSlotId() {
        return null;
    }

    @Override
    public int getAdType() {
        // The same type value 13 is given to each TiktokFeedWrapper.
        return 13;
    }

    @Override
    public AdContainer getInfo() {
        // Null until a native or feed fill creates the wrapper; other ad kinds leave whatever an
        // earlier load set.
        return adWrapper;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {

    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {

    }

    /**
     * Releases the feed wrapper if one was created; the express ad is released in addTo instead.
     */
    @Override
    public void destroy() {
        if (getInfo()!=null) {
            getInfo().destroy();
        }
    }

    @Override
    public Flow getAdContent() {
        return adParams;
    }

    /**
     * Destroys a held express ad, drops the splash reference and removes every child of parent,
     * which must be non-null; no view is added.
     */
    @Override
    public void addTo(ViewGroup parent) {
        if (expressAd!=null) {
            expressAd.destroy();
        }
        if (splashAd!=null) {
            splashAd=null;
        }

        parent.removeAllViews();
    }

    /**
     * Failure record for a null first ad: label "0000", message "no fill", key set to the slot id.
     */
    private void notifyNoFill() {
        AdSource noFillError = new AdSource();
        noFillError.label = "0000";
        noFillError.extraInfo = "no fill";
        noFillError.key = adNode.slot_id;
        adListener.onLoadFailed(noFillError);
    }

    /**
     * The error code becomes the label as a string, e.g. 10001 from a splash timeout gives
     * "10001"; the message goes into extraInfo and the slot id into key.
     */
    private void notifyError(int errorCode, String message) {
        AdSource adError = new AdSource();
        adError.label = "" + errorCode;
        adError.extraInfo = message;
        adError.key = adNode.slot_id;
        adListener.onLoadFailed(adError);
    }
}
