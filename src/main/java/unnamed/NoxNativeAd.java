/*
 * Adapts an AdData ad to AdContent by turning its headline, body, call to action, first image,
 * icon, store and price into strings. Each getter returns the empty string when its value is
 * missing. getAdObject hands the AdData back for the factory's AdMob rendering path.
 */
package unnamed;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

public class NoxNativeAd extends AdContent {


    private AdData adInfo;


    @Override
    public Object getAdObject() {
        return getAdInfo();
    }

    public NoxNativeAd(Flow flow, AdData adInfo, AdNode adNode, String sessionId, int adType, long lifetime, int position) {
        this.adNode = adNode;
        this.adInfo = adInfo;
        this.sessionId = sessionId;
        setAdType(adType);
        this.lifetime = lifetime;
        this.position = position;
        this.flow = flow;
    }

    @Override
    public String getTitle() {
        // A null adInfo or a null headline gives an empty title.
        if (adInfo == null || adInfo.getHeadline() == null) {
            return "";
        }
        return adInfo.getHeadline().toString();
    }

    /**
     * CTA and description check adInfo for null, but the image, icon, headline, store and price
     * getters read it directly, so they need a non-null adInfo.
     */
    @Override
    public String getCtaText() {
        if (adInfo != null && adInfo.getCallToAction() != null) {
            return adInfo.getCallToAction().toString();
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (adInfo != null && adInfo.getBody() != null) {
            return adInfo.getBody().toString();
        }

        return "";

    }

    @Override
    public String getImageUrl() {
        // An empty image list returns "" before get(0) is called.
        if (adInfo.getImages() != null && !adInfo.getImages().isEmpty() && adInfo.getImages().get(0) != null) {
            // Only the first image's URI is used.
            return adInfo.getImages().get(0).getUri().toString();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        // Both the icon and its URI must be present; otherwise the result is the empty string.
        if (adInfo.getIcon() != null && adInfo.getIcon().getUri() != null) {
            return adInfo.getIcon().getUri().toString();
        }
        return "";
    }

    /**
     * Gives the same text as getTitle while adInfo is set.
     */
    public String getHeadline() {
        if (adInfo.getHeadline() != null) {
            return adInfo.getHeadline().toString();
        }
        return "";
    }

    public String getStore() {
        if (adInfo.getStore() != null) {
            return adInfo.getStore().toString();
        }
        return "";
    }

    /**
     * The price is whatever toString gives for the ad's price value.
     */
    public String getPrice() {
        if (adInfo.getPrice() != null) {
            return adInfo.getPrice().toString();
        }
        return "";
    }

    public AdData getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        adClickListener = listener;
    }

}
