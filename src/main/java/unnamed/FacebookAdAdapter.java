/*
 * Loads Facebook Audience Network ads for one slot and reports them through the adListener
 * inherited from BaseAdAdapter. loadAd reads the slot type, first builds the matching SDK listener
 * in registerListeners, then starts an interstitial, rewarded video, single native or multi-ad
 * native request. Multi-ad native loads go through a NativeAdsManager, whose ads are then picked
 * either by package name in bindAdByPackage or one per view group in bindNativeAds, each ending in
 * bindNativeAd. A loaded native ad is held in nativeAd and wrapped in fbAdData, which getInfo
 * exposes and the listener setters update, while interstitial and rewarded ads are handed to the
 * caller as wrapper objects instead.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class FacebookAdAdapter extends BaseAdAdapter {
    public static final String TAG = "sj";
    private Context appContext;
    /**
     * Created only when a native ad is loaded or bound, and replaced on each one; the setters and
     * getInfo treat null as no native ad yet.
     */
    private FbAdData fbAdData;
    /**
     * Holds the single-request ad, and after any bind the most recently bound ad; the native
     * listener's log and tracking lines read its advertiser name.
     */
    private NativeAd nativeAd;
    private NativeAdsManager nativeAdsManager;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;
    private NativeAdListener nativeListener;
    private RewardedVideoAdListener rewardedListener;
    private InterstitialAdListener interstitialListener;
    //处理完整屏幕全屏广告点击关闭回调时使用
    private AdCancelListener cancelListener;
    private AdClickListener clickListener;
    private Flow slotConfig;
    private AdNode adNode;
    /**
     * Each request gets a fresh UUID that is written into every tracked event, so the request,
     * fill, click and failure records of one load can be tied together.
     */
    private String nativeSessionId;
    private String rewardedSessionId;
    private String interstitialSessionId;
    /**
     * Set only by the third constructor; when it is null, bindNativeAds returns without binding
     * and no callback is sent.
     */
    private ArrayList<ViewGroup> viewGroups;
    //要加载的广告个数
    private int nativeAdCount;
    //需要匹配的广告包名
    private String targetPackage;
    /**
     * Set only by bindAdByPackage and returned by getSlotId, so it stays null on every other load
     * path.
     */
    private String lastPackageName;

    /**
     * Leaves nativeAdCount at 0, so a native slot loads one NativeAd directly instead of going
     * through a NativeAdsManager.
     */
    public FacebookAdAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode = adNode;
        // SDK ad objects are built with the application context rather than the Context passed in.
        this.appContext = context.getApplicationContext();
    }

    /**
     * A nonzero nativeAdCount with a non-empty targetPackage sends native loads through
     * bindAdByPackage.
     */
    public FacebookAdAdapter(Context context, AdNode adNode, int nativeAdCount, String targetPackage) {
        super(context);
        this.adNode = adNode;
        this.appContext = context.getApplicationContext();
        this.targetPackage = targetPackage;
        this.nativeAdCount = nativeAdCount;
    }

    /**
     * A nonzero nativeAdCount and no targetPackage sends native loads through bindNativeAds over
     * these view groups.
     */
    public FacebookAdAdapter(Context context, AdNode adNode, int nativeAdCount, ArrayList<ViewGroup> viewGroups) {
        super(context);
        this.adNode = adNode;
        this.appContext = context.getApplicationContext();
        this.viewGroups = viewGroups;
        this.nativeAdCount = nativeAdCount;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public String getSlotId() {
        return lastPackageName;
    }

    public void onAdShown()
    {

    }

    @Override
    public void loadAd(int adIndex, final Flow slotConfig) {
        AdLog.debug(AdLog.TAG, "facebook ad start load    Ad id:" + adNode.slot_id + " Ad name:" + adNode.slot_name);
        // Kept for reportError, bindNativeAd and getAdContent, which read the slot type and key
        // after the request returns; slotConfig and its type must be non-null.
        this.slotConfig = slotConfig;

        //注册回调
        registerListeners(slotConfig,adIndex);
        // registerListeners has to run before this branch, because each branch hands the freshly
        // built listener field to its ad object. A type other than the three handled here loads
        // nothing.
        if (slotConfig.type.equals("fullscreen")) {//运行时facebook插入广告
            AdLog.debug(AdLog.TAG, "facebook ad start load INTERSTITIAL   Ad id:" + adNode.slot_id + " Ad name:" + adNode.slot_name);
            // The interstitial object is reused across loads, so the placement key from the first
            // fullscreen load stays in effect, while the listener is reset on every load.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(appContext, slotConfig.key);
            }
            interstitialSessionId = UUID.randomUUID().toString();
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
            AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST", "  Ad id:" + adNode.slot_id + "  sessionId:" + interstitialSessionId);
            interstitialAd.setAdListener(interstitialListener);
            interstitialAd.loadAd();
        } else if (slotConfig.type.equals("native")) {
            nativeSessionId = UUID.randomUUID().toString();
            AdLog.debug(AdLog.TAG, adNode.slot_name + "_FB_NATIVE_REQUEST    Ad id:" + adNode.slot_id + "Ad title:" + "" + " " + " SesseionId:" + nativeSessionId);
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_REQUEST    Ad id:" + adNode.slot_id + "Ad title:" + "" + " " + " SesseionId:" + nativeSessionId);

            //单个的Native广告加载一个广告
            if (nativeAdCount == 0) {
                // Reused when already set, whether by an earlier single load or by an earlier bind
                // from the manager path.
                if (nativeAd == null) {
                    nativeAd = new NativeAd(appContext, slotConfig.key);
                    }
                AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FB_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "Ad title:" + "" + " " + " SesseionId:" + nativeSessionId);
                nativeAd.setAdListener(nativeListener);
                nativeAd.loadAd();
                    }
            else {
                // Instantiate a NativeAdsManager passing in the appContext, placement ID, and number of ads you'd like to retrieve.
                //获取nativeAdCount个广告
                nativeAdsManager = new NativeAdsManager(appContext, slotConfig.key, nativeAdCount);
                // Listen for ads loaded or error events using NativeAdsManager.Listener
                nativeAdsManager.loadAds();
                // Each multi-ad load builds a new manager asking for nativeAdCount ads. On error
                // the failure goes straight to adListener with the SDK message, without
                // reportError's tracking.
                nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                    @Override
                    public void onAdsLoaded() {
                        if (!PlatformUtils.isEmpty(targetPackage)) {
                            //遍历找到相同的广告则加载，如果都没有找到则加载备用的一条
                            bindAdByPackage(targetPackage, adIndex);
                        } else {
                            //轮询绑定（广告展示在不同的地方）
                            bindNativeAds(viewGroups, adIndex);
                        }
                    }
                    @Override
                    public void onAdError(com.facebook.ads.AdError adError) {
                        AdSource source = new AdSource();
                        source.label = "FB_NO_MATCH_ADS";
                        source.extraInfo = adError.getErrorMessage();
                        adListener.onLoadFailed(source);
                    }
                });
            }
        } else if (slotConfig.type.equals("rewardedvideo")) {
            // Unlike the interstitial and single native ads, the rewarded video object is rebuilt
            // on every load.
            rewardedSessionId = UUID.randomUUID().toString();
            rewardedVideoAd = new RewardedVideoAd(appContext, slotConfig.key);
            rewardedVideoAd.setAdListener(rewardedListener);
            rewardedVideoAd.loadAd();
        }
    }

    /**
     * 轮询绑定（广告展示在不同的地方）
     * @param viewGroups
     */
    public void bindNativeAds(ArrayList<ViewGroup> viewGroups,int adIndex) {
        // With no view groups, nothing is bound and neither a success nor a failure callback is
        // sent.
        if (viewGroups==null){
            return;
        }
        int pos=0;
        NativeAd ad;
        // Walks the groups and the manager in step, one ad per group. With 2 groups and 3 ads, ad
        // 1 binds at pos 0, ad 2 at pos 1, and pos 2 reaches the size and returns; with 1 ad and 2
        // groups, pos 1 draws null and the loop ends. Each bind replaces nativeAd and fbAdData and
        // calls onAdLoaded again, so the listener hears once per bound ad and getInfo ends on the
        // last.
        do {
            //如果当前的pos值大于等于需要显示的广告个数则直接返回
            if(pos>=viewGroups.size()){
                return;
            }
            ad = nativeAdsManager.nextNativeAd();
            if (ad != null) {
                AdLog.debug(AdLog.TAG, "tester-ad" + ad.getAdvertiserName());
                bindNativeAd(viewGroups.get(pos), ad,adIndex);
            }
            pos++;
        } while (ad != null);
    }

    /**
     * 遍历找到相同的广告则加载，如果都没有找到则加载备用的一条
     * @param targetPackageName
     */
    public void bindAdByPackage(String targetPackageName,int adIndex) {
        //备用广告的下标
        int temp = AdPrefsUtils.randomBelow(nativeAdCount);
        //记录默认的广告
        NativeAd nd = null;
        // Example with nativeAdCount 3, fallback index 1 and ads A, B, C from packages p, q, r: a
        // target of p binds A at i 0; a target of s keeps B at i 1 and binds it at i 2, with
        // lastPackageName q; if the manager returns null at i 1, nd is still null and onLoadFailed
        // gets FB_NO_MATCH_ADS.
        NativeAd ad;
        String adObjectPackgeName;
        // Walks at most nativeAdCount ads from the manager, stopping early when it returns null.
        // If an ad's package equals targetPackageName it is bound at once; otherwise, on the last
        // index, the ad held at the fallback index is bound instead, with lastPackageName set from
        // that fallback ad.
        for (int i = 0; i < nativeAdCount; i++) {
            ad = nativeAdsManager.nextNativeAd();
            if (ad != null) {
                //获取广告对应的包名
                adObjectPackgeName = AdPackageUtils.getPackageName(ad);
                // Keeps the ad at the fallback index as it passes. If the manager runs out before
                // reaching that index, nd stays null and the load is reported as failed.
                if (temp == i) {
                    nd = ad;
                }
                AdLog.debug(AdLog.TAG, "获取的广告的包名为：" + adObjectPackgeName);
                // The match is exact string equality against the package read from the ad; loadAd
                // only takes this path when the target is non-empty.
                if (targetPackageName.equals(adObjectPackgeName)) {
                    lastPackageName = adObjectPackgeName;
                    bindNativeAd(null, ad,adIndex);
                    break;
                } else {
                    AdLog.debug(AdLog.TAG, "没有碰到相同的广告包");
                    if (i == nativeAdCount - 1) {
                        // Every earlier index returned an ad or the loop would have stopped, so nd
                        // is null here only when the fallback index lay outside 0 to
                        // nativeAdCount-1; bindNativeAd then returns and no callback is sent.
                        lastPackageName = nd != null ? AdPackageUtils.getPackageName(nd) : null;
                        bindNativeAd(null, nd,adIndex);
                        break;
                    }
                }
            } else {
                // A null from nextNativeAd ends the search: the fallback ad is bound if one was
                // kept, otherwise the load is reported as failed.
                if (nd != null) {
                    lastPackageName = AdPackageUtils.getPackageName(nd);
                    bindNativeAd(null, nd, adIndex);
                } else if (adListener != null) {
                    AdSource source = new AdSource();
                    source.label = "FB_NO_MATCH_ADS";
                    adListener.onLoadFailed(source);
                }
                break;
            }
        }
    }

    /**
     * 绑定广告并通过回调返回
     *
     * @param ad
     */
    public void bindNativeAd(ViewGroup viewGroup, NativeAd ad, int adIndex) {
        // A null ad ends the bind silently, with no success or failure callback.
        if (ad==null){
            return;
        }
        //关闭广告的时间，默认30分钟
        long tempTime= AdConfigLoader.getInstance(appContext).getFacebookLifetime();
        // A configured lifetime of 0 counts as unset, giving 1000*60*30 = 1,800,000 ms.
        if(tempTime==0){
            tempTime=1000*60*30;
        }
        final long closeAdTime=tempTime;
        this.nativeAd = ad;
        // Returning false leaves the touch unconsumed so the SDK still handles the click; the
        // listener only records the time of each ACTION_DOWN.
        this.nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AdLog.debug(AdLog.TAG, "onTouch");
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //记录手指点击时间
                    AdManager3.getInstance().recordClickTime(appContext);
                }
                return false;
            }
        });
        // Each bound ad gets its own session ID, replacing the one created in loadAd.
        nativeSessionId= UUID.randomUUID().toString();
        AdLog.debug(AdLog.TAG,"创建广告的回调");
        fbAdData = new FbAdData(slotConfig, nativeAd,adNode,nativeSessionId,0,closeAdTime,adIndex);
        AdLog.debug(AdLog.TAG,"mFbNativeAdData");
        // adListener is called without a null check, so it must be set before the manager's ads
        // arrive.
        adListener.onAdLoaded(this);
        AdLog.debug(AdLog.TAG,"onAdLoadlistener");
    }


    /**
     * 注册回调
     */
    private void registerListeners(final Flow slotConfig,int adIndex) {
        // Only the listener for the current slot type is rebuilt; listeners for other types keep
        // whatever an earlier load left. Any type other than fullscreen and rewardedvideo gets the
        // native listener.
        if (slotConfig.type.equals("fullscreen")) {//运行时facebook插入广告
            interstitialListener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    reportError(adError);
                    AdLog.debug(AdLog.TAG, "facebook request error:" + adError.getErrorMessage());
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL", "  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Wraps the interstitialAd field rather than the ad passed to the callback.
                    InterstitialAdWrapper fullAdData = new InterstitialAdWrapper(appContext, interstitialAd, adNode);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED", "  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_FILLED  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    //通过回调的方式返回
                    if (adListener != null) {
                        adListener.onInterstitialLoaded(fullAdData);
                    } else {
                        AdLog.debug(AdLog.TAG, "onAdLoadlistener is null, full ad no callback");
                    }

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_CLICK", "  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    // Delivers the click to the listener set on this adapter.
                    if (clickListener != null) {
                        //点击回调
                        clickListener.onAdClick(slotConfig.key, slotConfig.platform);
                    } else {
                        AdLog.debug(AdLog.TAG, "facebook adapter mOnAdClickListener == null ");
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // cancelListener is assigned by setOnCancelAdListener.
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_SHOW", "  Ad id:" + adNode.slot_id + "sessionId" + interstitialSessionId);
                }
            };
        } else if (slotConfig.type.equals("rewardedvideo")) {
                /**
                 * 视屏广告
                 */
            rewardedListener=new RewardedVideoAdListener(){
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    AdLog.debug(AdLog.TAG,"facebook_onError");
                    // Rewarded callbacks forward straight to adListener without a null check; an
                    // error passes only the SDK error code and skips reportError.
                    adListener.onAdError(adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdLog.debug(AdLog.TAG,"facebook_onAdLoaded");
                    RewardedAdWrapper mVideoData= new RewardedAdWrapper(appContext,rewardedVideoAd,adNode);
                    adListener.onRewardedVideoLoaded(mVideoData);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdLog.debug(AdLog.TAG,"facebook_onAdClicked");
                    adListener.onAdClick();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdLog.debug(AdLog.TAG,"facebook_onLoggingImpression");
                    adListener.onAdImpression(slotConfig);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    AdLog.debug(AdLog.TAG,"facebook_onRewardedVideoCompleted");
                    adListener.onVideoEnded();
                }

                @Override
                public void onRewardedVideoClosed() {
                    AdLog.debug(AdLog.TAG,"facebook_onRewardedVideoClosed");
                    adListener.onAdClosed();
                }
            };
        } else {//原生广告
            nativeListener = new NativeAdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // These lines read nativeAd's advertiser name; this listener is attached only
                    // on the single-load path, where nativeAd was set before loadAd.
                    AdLog.debug(AdLog.TAG, adNode.slot_name + "_FB_NATIVE_FAIL" + error.getErrorMessage() + "  Ad id:" + adNode.slot_id + " Ad name:" + adNode.slot_name + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_FAIL "+error.getErrorMessage()+"  Ad id:" + adNode.slot_id + " Ad name:" + adNode.slot_name + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdEventTracker.getInstance(appContext).track("FB_NATIVE_FAIL", error.getErrorMessage()+"  Ad id:" + adNode.slot_id + " Ad name:" + adNode.slot_name + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    reportError(error);
                    }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FB_NATIVE_FILLED", "    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    // Uses the same lifetime default as bindNativeAd; fbAdData then wraps the
                    // nativeAd field, which is the ad this listener was attached to.
                    long tempTime= AdConfigLoader.getInstance(appContext).getFacebookLifetime();
                    if(tempTime==0){
                        tempTime=1000*60*30;
                    }
                    final long closeAdTime=tempTime;
                    if (NetworkUtils.isConnected(appContext)){
                        onAdShown();
                    }
                    fbAdData = new FbAdData(slotConfig, nativeAd, adNode, nativeSessionId, 0, closeAdTime, adIndex);
                    //设置回调
                    adListener.onAdLoaded(FacebookAdAdapter.this);
                    AdLog.debug(AdLog.TAG, adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_FILLED    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_CLICK    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FB_NATIVE_CLICK", "    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdLog.debug(AdLog.TAG,"onclicked---nativeAdData.getAdObject() == null");
                    // The adapter-level clickListener is not consulted here; only the copy stored
                    // on fbAdData is used.
                    if (fbAdData != null && fbAdData.clickListener != null) {
                        if (fbAdData == null) {
                            AdLog.debug(AdLog.TAG, "facebook data is null");
                            return;
                        }
                        //点击回调
                        if (fbAdData.clickListener == null) {
                            AdLog.debug(AdLog.TAG, "facebook data is null");
                        }
                        AdLog.debug(AdLog.TAG, "facebook adapter mOnAdClickListener != null from network ");
                        fbAdData.clickListener.onAdClick(slotConfig.key, slotConfig.platform);
                    } else {
                        AdLog.debug(AdLog.TAG, "facebook adapter mOnAdClickListener == null network onclick listener failed");
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdLog.debug(AdLog.TAG,"onLoggingImpression");
                    AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_SHOW    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                    AdEventTracker.getInstance(appContext).track(adNode.slot_name + "_FB_NATIVE_SHOW", "    Ad id:" + adNode.slot_id + "Ad title:" + nativeAd.getAdvertiserName() + "  SesseionId:" + nativeSessionId);
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
        }
    }

    /**
     * Sends onLoadFailed with the slot id and SDK message, then tracks the failure with the error
     * code under the key FB_NATIVE_FAIL for both fullscreen and native slots. Other slot types get
     * the callback but no tracking, and with no adListener nothing is tracked.
     */
    private void reportError(AdError error) {
        if (adListener == null) {
            AdLog.warn(AdLog.TAG, "user not input param OnAdLoadListener");
            return;
        }
        adListener.onLoadFailed(new AdSource(adNode.slot_id, error.getErrorMessage()));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("FB_NATIVE_FAIL", String.valueOf(error.getErrorCode()));
        if (slotConfig.type.equals("fullscreen")) {
            AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL", "", "  Ad id:" + adNode.slot_id + "error:" + error.getErrorMessage() + " sessionId:" + interstitialSessionId, 0L, map);
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FACEBOOK_INTERSTITIAL_AD_REQUEST_FAIL  Ad id:" + adNode.slot_id + " error:" + error.getErrorMessage() + " sessionId:" + interstitialSessionId);
        } else if (slotConfig.type.equals("native")) {
            AdEventTracker.getInstance(appContext).trackWithDetails(adNode.slot_name + "_FB_NATIVE_FAIL", "", "  Ad id:" + adNode.slot_id + "error:" + error.getErrorMessage() + " sessionId:" + nativeSessionId, 0L, map);
            AdLog.debug(AdLog.EVENT_TAG, adNode.slot_name + "_FB_NATIVE_FAIL  Ad id:" + adNode.slot_id + "error:" + error.getErrorMessage() + " sessionId:" + nativeSessionId);
        }
    }

    @Override
    public View getView() {
        // This adapter never supplies a view; native ad data reaches callers through getInfo.
        AdLog.error(AdLog.TAG, "platform FaceBookAdManger back data is null");
        return null;
    }

    @Override
    public void addTo(ViewGroup container) {}

    @Override
    public AdContainer getInfo() {
        // Stays null on the interstitial and rewarded paths unless an earlier native load on this
        // adapter set it.
        return fbAdData;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        AdLog.debug(AdLog.TAG, "setmOnCancelAdListener  faceBook");
        // The listener is also kept on the adapter for full-screen ads. fbAdData exists only after
        // a native ad has loaded, so for native ads the setters must be called after onAdLoaded.
        this.cancelListener = cancelListener;
        if (fbAdData != null) {
            fbAdData.cancelListener = cancelListener;
        }
    }
    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        AdLog.debug(AdLog.TAG, " faceBook set OnClick listener");
        this.clickListener = listener;
        // Kept on the adapter for interstitial clicks and copied to fbAdData for native clicks,
        // since each listener reads a different one.
        if (fbAdData != null) {
            fbAdData.clickListener = listener;
        }
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
        // Has no effect before any native ad has been created or bound.
        if (nativeAd != null) {
            AdLog.debug(AdLog.TAG, "setOnAdTouchListener");
            nativeAd.setOnTouchListener(listener);
        }
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
        // Unlike the cancel and click setters, the listener is not kept on the adapter, so a call
        // made before fbAdData exists is lost.
        if (fbAdData != null) {
            //广告标桶点击回调
            fbAdData.privacyClickListener = listener;
        }
    }

    @Override
    public Flow getAdContent() {
        return slotConfig;
    }

    @Override
    public void destroy() {
        // Releases only what fbAdData holds; when no native ad has loaded nothing happens.
        if (getInfo() != null) {
            getInfo().destroy();
        }
    }

}
