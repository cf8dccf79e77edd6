/*
 * Adapts an AppLovin native ad to AdContent. The constructor copies session, position, lifetime,
 * flow, ad node and star rating, and the getters serve title, description, CTA text and image URLs
 * from the ad. Each getter falls back to the AdContent default when no ad is held. getAdObject
 * returns the ad itself so the factory can cast it for its renderer.
 */
package unnamed;

import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

import java.math.BigDecimal;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

public class AppLovinNativeAdWrapper extends AdContent {
    private AppLovinNativeAd appLovinAd;

    /**
     * nativeAd must be non-null here, since its star rating is read before any check.
     */
    public AppLovinNativeAdWrapper(Flow flow, AppLovinNativeAd nativeAd, AdNode adNode, String sessionId, int adType, long lifetime, int position) {
        this.appLovinAd = nativeAd;
        this.adNode = adNode;
        this.sessionId = sessionId;
        setAdType(adType);
        this.lifetime = lifetime;
        this.position = position;
        float starRating = nativeAd.getStarRating();

        // Going through the float's decimal string keeps the shown value. Widening 4.1f directly
        // gives 4.099999904632568, while String.valueOf gives "4.1" and so the double 4.1.
        BigDecimal xDecimal = new BigDecimal(String.valueOf(starRating));

        this.starRating = xDecimal.doubleValue();

        this.flow = flow;
    }

    /**
     * This override, like the others that only call super, keeps the AdContent behaviour
     * unchanged.
     */
    @Override
    public boolean hasVideo() {
        return super.hasVideo();
    }

    @Override
    public void recordImpression() {
        super.recordImpression();
    }

    @Override
    public boolean isClickable() {
        return super.isClickable();
    }

    @Override
    public int getAdType() {
        return super.getAdType();
    }

    @Override
    public void setAdType(int adType) {
        super.setAdType(adType);
    }

    @Override
    public String getImageUrl() {
        if (appLovinAd != null) {
            return appLovinAd.getImageUrl();
        }
        return super.getImageUrl();
    }

    @Override
    public String getIconUrl() {
        if (appLovinAd != null) {
            return appLovinAd.getIconUrl();
        }
        return super.getIconUrl();
    }

    /**
     * Maps to the ad's description text, not its caption text.
     */
    @Override
    public String getDescription() {
        if (appLovinAd != null) {
            return appLovinAd.getDescriptionText();
        }
        return super.getDescription();
    }

    @Override
    public String getTitle() {
        if (appLovinAd != null) {
            return appLovinAd.getTitle();
        }

        return super.getTitle();
    }

    @Override
    public String getCtaText() {
        if (appLovinAd != null) {
            return appLovinAd.getCtaText();
        }
        return super.getCtaText();
    }

    /**
     * The factory casts this back to AppLovinNativeAd for ad type 10.
     */
    @Override
    public Object getAdObject() {
        return appLovinAd;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        super.setAdClickListener(listener);
    }

    @Override
    public void setAdTouchListener(View.OnTouchListener listener) {
        super.setAdTouchListener(listener);
    }

    @Override
    public void setPrivacyIconClickListener(View.OnClickListener listener) {
        super.setPrivacyIconClickListener(listener);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public AdNode getAdNode() {
        return adNode;

    }
}
