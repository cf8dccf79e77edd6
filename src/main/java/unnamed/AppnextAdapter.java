/*
 * Adapts the Appnext SDK to the shared AdAdapter contract, turning one Flow into a banner,
 * interstitial, native or rewarded-video request, chosen by flow.type. requestAd builds the SDK
 * object, registers callbacks that log and track each event under the slot's name and forward
 * results to the inherited adListener, then starts the load. Results are kept in fields, such as
 * bannerView, nativeAdWrapper and interstitialWrapper, which getView, getNativeAd and destroy read
 * later. Most callbacks call adListener without a null check, so setAdListener should run before
 * requestAd.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;

import java.util.UUID;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Appnext 适配器
 */
public class AppnextAdapter extends AdAdapter {

	/**
	 * The same object backs every request made through this adapter, so these fields hold the
	 * results of the latest request of each type.
	 */
	private Context context;
	private BannerView bannerView;										// banner 视图
	private Interstitial interstitial;
	private BannerListener bannerListener;								// banner监听事件
	private Flow flow;													// 流量组
	private AdNode adNode;												// appnext 的 AdNode
	private AdContent nativeAdWrapper;									// 原生广告对象
	private InterstitialAd2 interstitialWrapper;						// 插屏相关
	private AdClickListener adClickListener;							// 点击监听
	private AdCancelListener cancelAdListener;							// 取消监听
	/**
	 * Assigned only by native requests, yet banner events also log it, so a banner request can
	 * report null or the id left by an earlier native request.
	 */
	private String sessionId;											// 原生请求的sessionId

	public AppnextAdapter(Context context, AdNode adNode) {
		super(context);
		this.context = context;
		this.adNode = adNode;
	}

	/**
	 * Picks the branch by comparing flow.type to fixed literals; an unknown type is only logged
	 * and no callback ever fires.
	 */
	@Override
	public void requestAd(final int adType,final Flow flow) {
		this.flow = flow;

		AdLog.debug(AdLog.defaultTag,"flow.type:"+flow.type+"----"+"flow.key:"+flow.key);
		// Runs for every type but only builds a listener when the type is "banner", so it must
		// come before the banner branch that attaches it.
		createBannerListener(flow,adType);

		if("banner".equals(flow.type)) {
			AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_BANNER_REQUEST"+"    "+"Ad id:"+adNode.slot_id+" sessionID: "+sessionId);
			AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_BANNER_REQUEST","    "+"Ad id:"+adNode.slot_id
					+" sessionID: "+sessionId);

			// A new BannerView replaces any earlier one on each banner request, and getView
			// returns whichever view is held last.
			bannerView = new BannerView(context);
			bannerView.setPlacementId(flow.key);
			bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
			// The listener is attached after loadAd is called, so the view has no listener at the
			// moment the load starts.
			bannerView.loadAd(new BannerAdRequest().setMute(true).setAutoPlay(true));
			bannerView.setBannerListener(bannerListener);
		}
		else if("fullscreen".equals(flow.type))
		{
			// Only the first fullscreen request creates the Interstitial; later requests reuse it
			// with its first placement key and just re-register the callbacks below.
			if(interstitial==null){
				interstitial = new Interstitial(context, flow.key);
			}
			interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
				@Override
				public void adLoaded(String s) {

					AdLog.debug(AdLog.defaultTag,"appnext request adLoaded:");
					// The callbacks read interstitialWrapper when they fire, not when they are
					// registered, so they use the wrapper this field holds at that moment.
					adListener.onInterstitialLoaded(interstitialWrapper);

					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_INTERSTITIAL_FILLED"+"    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_INTERSTITIAL_FILLED","    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
				}
			});

			interstitial.setOnAdOpenedCallback(new OnAdOpened() {
				@Override
				public void adOpened() {

					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_INTERSTITIAL_SHOW"+"    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_INTERSTITIAL_SHOW","    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
				}
			});

			interstitial.setOnAdClickedCallback(new OnAdClicked() {
				@Override
				public void adClicked() {
					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_INTERSTITIAL_CLICK"+"    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_INTERSTITIAL_CLICK","    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
				}
			});

			interstitial.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {

				}
			});

			interstitial.setOnAdErrorCallback(new OnAdError() {
				@Override
				public void adError(String s) {

					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_INTERSTITIAL_FAIL"+"    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_INTERSTITIAL_FAIL","    "+"Ad id:"+adNode.slot_id+
							" sessionID: "+interstitialWrapper.getSessionId());

					AdLog.debug(AdLog.defaultTag,"appnext request error:"+s);
					// The SDK error text is copied into both name and extra, with the slot id as
					// id.
					NamedValue namedValue=new NamedValue();
					namedValue.id=adNode.slot_id;
					namedValue.name=s;
					namedValue.extra=s;
					adListener.onAdError(namedValue);
				}
			});

			interstitial.loadAd();

			// Anonymous subclass that also stores any click listener given to the wrapper in this
			// adapter's adClickListener field, the same field the banner click callback reads.
			interstitialWrapper = new InterstitialAd2(context,interstitial,adNode){

				@Override
				public void setOnClickListener(AdClickListener l) {
					super.setOnClickListener(l);
					adClickListener = l;
				}
			};

			AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_INTERSTITIAL_REQUEST"+"    "+"Ad id:"+adNode.slot_id+
					" sessionID: "+interstitialWrapper.getSessionId());
			AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_INTERSTITIAL_REQUEST","    "+"Ad id:"+adNode.slot_id+
					" sessionID: "+interstitialWrapper.getSessionId());
		}
		else if ("native".equals(flow.type)) {
			// A fresh random id per native request ties its request, fill, click, show and fail
			// events together and is handed to the wrapper on load.
			sessionId=UUID.randomUUID().toString();
			//加载原生广告
			NativeAd nativeAd = new NativeAd(context, flow.key);
			nativeAd.setAdListener(new NativeAdListener() {

				//成功
				@Override
				public void onAdLoaded(NativeAd ad) {
					super.onAdLoaded(ad);
					// A stored lifetime of 0 falls back to 2700000 ms, that is 45 minutes; any
					// other value is used unchanged.
					long lifetime=AdConfigLoader.getInstance(context).getMopubLifetime();
					lifetime=(lifetime==0)?2700000L:lifetime;
					// Uses AppnextAdapter.this.flow rather than the method parameter, so a later
					// requestAd call made before this load finishes would give this ad the newer
					// flow.
					nativeAdWrapper = new AppnextNativeAdWrapper(AppnextAdapter.this.flow, ad, adNode, sessionId,12, lifetime,adType);

					AdEventTracker.getInstance(context).
							track(adNode.slot_name + "_APPNEXT_NATIVE_FILLED", "    Ad id:" + adNode.slot_id + "Ad title: " + " seesionID: " + sessionId);
					AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPNEXT_NATIVE_FILLED" + "    " +
							"Ad id:" + adNode.slot_id + "Ad title: " + " seesionID: " + sessionId);

					if (adListener != null) {
						AdLog.debug(AdLog.defaultTag, "appnext  native adapter onLoad callback");
						adListener.onAdLoaded(AppnextAdapter.this);
					}
				}
				// 点击
				@Override
				public void onAdClicked(NativeAd ad) {
					super.onAdClicked(ad);

					AdEventTracker.getInstance(context).
							track(adNode.slot_name + "_APPNEXT_NATIVE_CLICK", "    Ad id:" + adNode.slot_id + "Ad title: " + " seesionID: " + sessionId);
					AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPNEXT_NATIVE_CLICK" + "    " +
							"Ad id:" + adNode.slot_id + "Ad title: " + " seesionID: " + sessionId);
				}

				@Override
				public void onError(NativeAd ad, AppnextError error)
				{
					super.onError(ad, error);
					// Falls back to an empty message when the SDK passes a null error, so the
					// NamedValue never carries null text.
					String errorMessage = "";
					if (error != null) {
						errorMessage = error.getErrorMessage();
					}
					AdEventTracker.getInstance(context).
							track(adNode.slot_name + "_APPNEXT_NATIVE_FAIL", "    Ad id:" + adNode.slot_id + "errorMessage:"+errorMessage + "  SesseionId:" + sessionId);
					AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPNEXT_NATIVE_FAIL" + "    " +
							"Ad id:" + adNode.slot_id + "errorMessage:"+errorMessage+"  SesseionId:" + sessionId);


					if (null != adListener) {
						NamedValue namedValue = new NamedValue(adNode.slot_id, errorMessage);

						adListener.onAdError(namedValue);
					}
				}
				// 展示
				@Override
				public void adImpression(NativeAd ad)
				{
					super.adImpression(ad);

					AdEventTracker.getInstance(context).
							track(adNode.slot_name + "_APPNEXT_NATIVE_SHOW", "    Ad id:" + adNode.slot_id +"Ad title: "+ " seesionID: " + sessionId);
					AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPNEXT_NATIVE_SHOW" + "    " +
							"Ad id:" + adNode.slot_id +"Ad title: "+ " seesionID: " + sessionId);

				}

			});

			AdEventTracker.getInstance(context).
					track(adNode.slot_name + "_APPNEXT_NATIVE_REQUEST", "    Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);
			AdLog.debug(AdLog.testTag, adNode.slot_name + "_APPNEXT_NATIVE_REQUEST" + "    " +
					"Ad id:" + adNode.slot_id + "  SesseionId: " + sessionId);


			// Requests all creative types with every asset cached, and short videos at high
			// quality; postback and categories are sent as empty strings.
			nativeAd.loadAd(new NativeAdRequest()
					.setPostback("")
					.setCategories("")
					.setCachingPolicy(NativeAdRequest.CachingPolicy.ALL)
					.setCreativeType(NativeAdRequest.CreativeType.ALL)
					.setVideoLength(NativeAdRequest.VideoLength.SHORT)
					.setVideoQuality(NativeAdRequest.VideoQuality.HIGH)
			);

		}
		else if("rewardedvideo".equals(flow.type))
		{
			RewardedVideo video = new RewardedVideo(context,flow.key);
			video.setOnAdClickedCallback(new OnAdClicked() {
				@Override
				public void adClicked() {
					AdLog.debug(AdLog.defaultTag,"appnext_adClicked");
					adListener.onAdClick();
				}
			});
			video.setOnAdLoadedCallback(new OnAdLoaded() {
				@Override
				public void adLoaded(String s) {
					AdLog.debug(AdLog.defaultTag,"appnext_adLoaded");
					// A new wrapper is built on every load callback, so each loaded video reaches
					// the listener in its own wrapper.
					RewardedVideoWrapper rv=new RewardedVideoWrapper(context,video,adNode);
					adListener.onRewardedVideoLoaded(rv);
				}
			});
			video.setOnAdErrorCallback(new OnAdError() {
				@Override
				public void adError(String s) {
					AdLog.debug(AdLog.defaultTag,"appnext_adError:"+s);
					// 错误码：3 无广告，2 网络错误，1 其他
					switch (s){
						case "No Ads":
							adListener.onAdError(3);
							break;
						case "Connection Error":
							adListener.onAdError(2);
							break;
							default:
								adListener.onAdError(1);
					}
				}
			});
			video.setOnVideoEndedCallback(new OnVideoEnded() {
				@Override
				public void videoEnded() {
					AdLog.debug(AdLog.defaultTag,"appnext_videoEnded");
					adListener.onVideoEnded();
				}
			});
			video.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {
					AdLog.debug(AdLog.defaultTag,"appnext_onAdClosed");
					adListener.onAdClosed();
				}
			});

			video.setOnAdOpenedCallback(new OnAdOpened() {
				@Override
				public void adOpened() {
						AdLog.debug(AdLog.defaultTag,"appnext_adOpened");
						adListener.onAdOpened();
				}
			});
			video.loadAd();
		}
		else {
			AdLog.debug(AdLog.defaultTag,"no appnext_type");
		}
	}

	/**
	 * Stores the listener in bannerListener; for a non-banner flow it leaves the previous listener
	 * in place. The flow parameter is captured, so impression and click reports use the flow given
	 * here.
	 */
	public void createBannerListener(final Flow flow, final int adType){
		if("banner".equals(flow.type)) {
			bannerListener = new BannerListener() {
				@Override
				public void onError(AppnextError error) {
					super.onError(error);
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_BANNER_FAIL","    "+"Ad id:"+adNode.slot_id+" sessionID: "+sessionId);
					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_BANNER_FAIL"+"    "+"Ad id:"+adNode.slot_id+" sessionID: "+sessionId);
					AdLog.debug(AdLog.defaultTag,"APPNEXT_BANNER_AD request failed:"+(error!=null?error.getErrorMessage():""));
					// Whatever the SDK error was, listeners receive the fixed text
					// "NETWORK_FAILD"; the real message goes only to the debug log.
					NamedValue namedValue = new NamedValue(adNode.slot_id, "NETWORK_FAILD");
					adListener.onAdError(namedValue);

				}

				@Override
				public void onAdLoaded(String bannerId) {
					super.onAdLoaded(bannerId);
					AdLog.debug(AdLog.defaultTag,"APPNEXT_BANNER_AD request success ");
					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_BANNER_FILLED"+"    "+"Ad id:"+adNode.slot_id +" sessionID:"+sessionId);
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_BANNER_FILLED","    "+"Ad id:"+adNode.slot_id+" sessionID: "+sessionId);
					adListener.onAdLoaded(AppnextAdapter.this);
				}

				@Override
				public void adImpression() {
					super.adImpression();

					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_BANNER_SHOW"+"    "+"Ad id:"+adNode.slot_id+" sessionID:"+sessionId);
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_BANNER_SHOW","    "+"Ad id:"+adNode.slot_id+" sessionID: "+sessionId);
					adListener.onAdImpression(flow);

				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();

					// Click forwarding is optional: the adapter's own listener is notified only
					// when one has been set, while tracking always runs.
					if(adClickListener!=null){
						adClickListener.onAdClick(flow.key,flow.platform);
					}

					AdLog.debug(AdLog.testTag,adNode.slot_name+"_APPNEXT_BANNER_CLICK"+"    "+"Ad id:"+adNode.slot_id+" sessionID:"+sessionId);
					AdEventTracker.getInstance(context).track(adNode.slot_name+"_APPNEXT_BANNER_CLICK","    "+"Ad id:"+adNode.slot_id+" sessionID:"+sessionId);
				}
			};
		}
	}

	@Override
	public void setAdListener(AdListener2 adListener){
		super.setAdListener(adListener);
	}

	/**
	 * Logs a warning on every call and returns the banner view, which stays null until a banner
	 * request has been made.
	 */
	@Override
	public View getView() {
		AdLog.warn(AdLog.defaultTag, "platform AppnextAdManger back data is null");
		return bannerView;
	}

	@Override
	public void bindView(ViewGroup viewGroup) {
	}

	@Override
	public AdContent getNativeAd() {
		return nativeAdWrapper;
	}

	@Override
	public void setOnCancelAdListener(AdCancelListener adCancelListener) {
		this.cancelAdListener=adCancelListener;
	}

	@Override
	public void setOnAdClickListener(AdClickListener adClickListener) {
		this.adClickListener=adClickListener;
	}

	@Override
	public void destroy() {
		// Only the native wrapper is destroyed here; the banner view, interstitial and rewarded
		// video objects are not released by this method.
		if(getNativeAd()!=null)
			getNativeAd().destroy();
	}

	@Override
	public Flow getFlow() {
		return flow;
	}

	@Override
	public String getAdUnitId() {
		return null;
	}

	/**
	 * Fixed platform id returned for every Appnext adapter, whatever the ad type.
	 */
	@Override
	public int getPlatformId() {
		return 11;
	}

	@Override
	public void setOnAdTouchListener(View.OnTouchListener onTouchListener) {

	}

	@Override
	public void setOnPrivacyIconClickListener(View.OnClickListener onPrivacyIconClickListener) {

	}
}
