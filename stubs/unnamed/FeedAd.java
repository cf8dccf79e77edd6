// Stand-in for TikTok/Pangle's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd), named FeedAd in
// this project.
package unnamed;

import android.content.Context;

public class FeedAd extends NativeAd2 {
    public FeedAd(Context context, String placementId) {
        super(context, placementId);
    }
}
