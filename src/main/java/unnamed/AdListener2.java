package unnamed;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * What a network adapter reports for one request: a fill, a failure, or what the user did with
 * a full-screen ad.
 */
public interface AdListener2 {
    void onAdLoaded(AdAdapter adapter);

    void onInterstitialLoaded(InterstitialAd2 ad);

    void onRewardedVideoLoaded(RewardedVideoWrapper ad);

    void onAdError(NamedValue error);

    void onAdError(int code);

    void onLoadFailed(AdSource error);

    void onRequestFailed(Flow flow);

    void onAdImpression(Flow flow);

    void onAdClick();

    void onAdOpened();

    void onAdClosed();

    void onVideoEnded();
}
