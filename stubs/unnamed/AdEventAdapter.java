// Stand-in for AdMob's ad listener (play-services-ads com.google.android.gms.ads.AdListener),
// named AdEventAdapter in this project; no open registry serves play-services-ads 19.
package unnamed;

/** Callbacks of a banner or interstitial; each does nothing unless overridden. */
public abstract class AdEventAdapter {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
