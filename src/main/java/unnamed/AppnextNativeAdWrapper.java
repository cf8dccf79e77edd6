/*
 * Adapts an Appnext native ad to AdContent. The constructor stores flow, ad node, session, type,
 * lifetime and position. The getters map title, description, wide image URL and icon URL onto the
 * ad, with an empty string standing for absent values.
 */
package unnamed;

import com.appnext.nativeads.NativeAd;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

public class AppnextNativeAdWrapper extends AdContent {

    private NativeAd nativeAd;

    public AppnextNativeAdWrapper(Flow flow, NativeAd nativeAd, AdNode adNode, String sessionId, int adType, long lifetime, int position) {
        this.adNode = adNode;
        this.nativeAd = nativeAd;
        this.sessionId = sessionId;
        setAdType(adType);
        this.lifetime = lifetime;
        this.position = position;
        this.flow = flow;
    }

    @Override
    public String getTitle() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getAdTitle();
    }

    /**
     * Returns the empty string whether or not an ad is held, so this ad never supplies CTA text.
     */
    @Override
    public String getCtaText() {
        if (nativeAd != null) {
            return "";
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (nativeAd != null) {
            return nativeAd.getAdDescription();
        }

        return "";
    }

    /**
     * The wide image serves as the cover URL. The ad must be non-null here, as it is read without
     * a check.
     */
    @Override
    public String getImageUrl() {
        if (nativeAd.getWideImageURL() != null) {
            return nativeAd.getWideImageURL();
        }

        return "";
    }

    @Override
    public String getIconUrl() {
        if (nativeAd.getIconURL() != null) {
            return nativeAd.getIconURL();
        }
        return "";
    }

    /**
     * The factory's type 12 branch casts this back to the Appnext NativeAd.
     */
    @Override
    public Object getAdObject() {
        return nativeAd;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        adClickListener = listener;
    }

}
