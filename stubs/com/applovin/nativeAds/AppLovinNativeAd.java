// Stand-in for AppLovin's native ad (com.applovin.nativeAds.AppLovinNativeAd, legacy API).
package com.applovin.nativeAds;

/** An ad made from the SDK key: every text is that key; images have no URL; no rating. */
public class AppLovinNativeAd {
    private final String text;
    private final int index;

    AppLovinNativeAd(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public String getTitle() {
        return text;
    }

    public String getCaptionText() {
        return text;
    }

    public String getDescriptionText() {
        return text;
    }

    public String getCtaText() {
        return text;
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public float getStarRating() {
        return 0f;
    }

    public String getClickUrl() {
        return "https://example.com/applovin/click/" + index;
    }

    public String getImpressionTrackingUrl() {
        return "https://example.com/applovin/impression/" + index;
    }
}
