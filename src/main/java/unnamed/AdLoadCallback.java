package unnamed;

/**
 * Receives each kind of loaded result: ad view, interstitial or source.
 */
public interface AdLoadCallback {
    void onAdViewLoaded(AdView2 paramAdView);

    void onInterstitialLoaded(InterstitialAdWrapper paramInterstitialAdWrapper);

    void onSourceLoaded(AdSource paramAdSource);
}
