/*
 * Adapts one NativeAd2 to AdContainer, reading the title, description, button text and images from
 * it. Unlike the other wrappers, its config is a Flow. registerClickViews hands the view on screen
 * and its clickable children to the ad, with a listener that logs and tracks every click. The
 * listener also logs and tracks the first show, tagged with the node's slot name, slot id and the
 * session id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

import java.util.List;

public class TiktokFeedWrapper extends AdContainer{

    // the show event is reported only once per wrapper
    private boolean showLogged;
    /**
     * Every getter and registerClickViews reads this field, so it must be non-null.
     */
    private NativeAd2 tiktokNativeAd;

    public TiktokFeedWrapper(Flow config, NativeAd2 nativeData, AdNode adNode, String sessionID,
                             int type, long lifetime, int nativeStyle) {
        this.tiktokNativeAd = nativeData;
        this.adNode = adNode;
        sessionId = sessionID;
        setAdType(type);
        this.lifetime = lifetime;
        this.nativeStyle = nativeStyle;
        adConfig = config;
    }

    @Override
    public String getImageUrl() {
        // Returns the first image's URL, or "" for a null or empty list.
        List<TiktokImage> imageList = tiktokNativeAd.getImageList();

        if (imageList==null ||imageList.size() == 0) {
            return "";
        }
        return imageList.get(0).getImageUrl();
    }

    @Override
    public String getIconUrl() {
        TiktokImage icon = tiktokNativeAd.getIcon();

        // A missing icon yields ""; otherwise the icon's URL is returned as it is.
        if (icon == null) {
            return "";
        }
        return icon.getImageUrl();
    }

    @Override
    public String getDescription() {
        // The text getters pass the ad's values through without replacing null by "", unlike the
        // image getters.
        return tiktokNativeAd.getDescription();
    }

    @Override
    public String getTitle() {
        return tiktokNativeAd.getTitle();
    }

    @Override
    public String getCallToAction() {
        return tiktokNativeAd.getButtonText();
    }

    @Override
    public Object getAdData() {
        return tiktokNativeAd;
    }

    @Override
    public void setPrivacyIconClickListener(View.OnClickListener mPrivacyIconClickListener) {
        this.privacyIconClickListener = mPrivacyIconClickListener;
    }

    public void registerClickViews(final View adView, List<View> clickViews) {
        // A null view is ignored; any other view must be a ViewGroup, because it is cast.
        if (adView != null) {
            tiktokNativeAd.registerViewForInteraction(
                    (ViewGroup)adView,
                    clickViews,
                    null,
                    new NativeAd2.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, NativeAd2 ad) {
                            // Each click is logged and tracked under slot_name plus
                            // "_TIKTOK_FEED_CLICK"; for example, slot "home" gives
                            // "home_TIKTOK_FEED_CLICK".
                            AdLog.log(AdLog.TIKTOK_TAG, adNode.slot_name + "_TIKTOK_FEED_CLICK" + "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                            AdEventTracker.getInstance(AdManager3.getInstance().getAppContext()).track(adNode.slot_name+"_TIKTOK_FEED_CLICK", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                        }

                        @Override
                        public void onAdShow(NativeAd2 ad) {
                            // showLogged lives on the wrapper, so a later registerClickViews call
                            // with a fresh listener still reports no second show.
                            if (showLogged) {
                                return;
                            }
                            showLogged = true;

                            AdLog.log(AdLog.TIKTOK_TAG, adNode.slot_name + "_TIKTOK_FEED_SHOW" + "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);
                            AdEventTracker.getInstance(AdManager3.getInstance().getAppContext()).track(adNode.slot_name + "_TIKTOK_FEED_SHOW", "    Ad id:" + adNode.slot_id + " sessionID:" + sessionId);

                        }

                        @Override
                        public void onAdCreativeClick(View view, NativeAd2 ad) {
                        }
                    });
        }
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
    }

    @Override
    public void setAdTouchListener(View.OnTouchListener mAdTouchListener) {
    }
}
