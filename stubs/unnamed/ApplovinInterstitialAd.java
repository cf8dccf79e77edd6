// Stand-in for AppLovin's interstitial ad (com.applovin.adview.AppLovinInterstitialAdDialog),
// named ApplovinInterstitialAd in this project, which uses it only as a type.
package unnamed;

public interface ApplovinInterstitialAd {
}
