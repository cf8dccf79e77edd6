// Stand-in for TikTok/Pangle's banner ad (com.bytedance.sdk.openadsdk.TTBannerAd), named BannerAd
// in this project.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Its banner view shows the placement id. */
public class BannerAd {
    private final TextView bannerView;

    BannerAd(Context context, String placementId) {
        bannerView = new TextView(context);
        bannerView.setText(placementId);
        bannerView.setGravity(Gravity.CENTER);
    }

    public View getBannerView() {
        return bannerView;
    }
}
