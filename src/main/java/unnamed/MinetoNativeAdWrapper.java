/*
 * Stores a Mineto native ad with its flow, ad node, session, type, lifetime and position. Its
 * title, description and icon URL are mapped onto AdContent, with empty strings where the ad gives
 * nothing.
 */
package unnamed;

import com.mineto.nativead.NativeAd;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Adapts a Mineto native ad to AdContent. It supplies no CTA text and no cover image URL.
 */
public class MinetoNativeAdWrapper extends AdContent {

    private NativeAd nativeAd;

    public MinetoNativeAdWrapper(Flow flow, NativeAd nativeAd, AdNode adNode, String sessionId, int adType, long lifetime, int position) {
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

    @Override
    public String getCtaText() {
        if (nativeAd != null) {
            return "";
        }
        return "";
    }

    /**
     * A null ad gives the empty string; otherwise the ad's description is returned as it is.
     */
    @Override
    public String getDescription() {
        if (nativeAd != null) {
            return nativeAd.getAdDescription();
        }

        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    /**
     * nativeAd must be non-null, since it is read without a check; a null icon URL becomes the
     * empty string.
     */
    @Override
    public String getIconUrl() {
        if (nativeAd.getAdIconURL() != null) {
            return nativeAd.getAdIconURL();
        }
        return "";
    }

    /**
     * The factory's type 13 branch casts this back to com.mineto.nativead.NativeAd.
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
