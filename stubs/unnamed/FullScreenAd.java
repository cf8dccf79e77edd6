// Stand-in for TikTok/Pangle's full-screen interstitial (com.bytedance.sdk.openadsdk.TTInteractionAd),
// named FullScreenAd in this project.
package unnamed;

import android.content.Context;

/** Takes no listener; the app shows it in its own screen. */
public class FullScreenAd extends TikTokInterstitialAd {
    public FullScreenAd(Context context, String placementId) {
        super(context, placementId);
    }
}
