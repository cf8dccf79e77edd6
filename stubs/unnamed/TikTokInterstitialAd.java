// Stand-in for TikTok/Pangle's full-screen ads as one type (TTFullScreenVideoAd /
// TTInteractionAd), named TikTokInterstitialAd in this project.
package unnamed;

import android.content.Context;

/**
 * A native ad (NativeAd2) made from its placement id: the app shows it in its own full-screen
 * screen (TiktokNativeActivity), which reads it as a NativeAd2.
 */
public abstract class TikTokInterstitialAd extends NativeAd2 {
    TikTokInterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
