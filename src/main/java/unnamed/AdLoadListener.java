package unnamed;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Result of one slot load: a rendered ad, an interstitial to show, or the error after the last
 * flow failed. onFlow names the flow that filled.
 */
public interface AdLoadListener {
    void onNativeAdLoaded(NativeAd3 ad);

    void onAdError(NamedValue error);

    void onInterstitialAdLoaded(InterstitialAd2 ad);

    void onFlow(Flow flow);
}
