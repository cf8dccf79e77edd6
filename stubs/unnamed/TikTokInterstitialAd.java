// Stand-in for TikTok/Pangle's full-screen ads as one type (TTFullScreenVideoAd /
// TTInteractionAd), named TikTokInterstitialAd in this project.
package unnamed;

public abstract class TikTokInterstitialAd {
    public abstract void show();
}
