// Stand-in for TikTok/Pangle's full-screen interstitial (com.bytedance.sdk.openadsdk.TTInteractionAd),
// named FullScreenAd in this project.
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Takes no listener; show() puts the placement id on screen as a toast. */
public class FullScreenAd extends TikTokInterstitialAd {
    private final Context context;
    private final String placementId;

    public FullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void show() {
        Toast.makeText(context, placementId, Toast.LENGTH_SHORT).show();
    }
}
