// Stand-in for TikTok/Pangle's ad manager (com.bytedance.sdk.openadsdk.TTAdManager), named
// AdManager in this project; no open registry serves the Pangle SDK.
package unnamed;

import android.content.Context;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public AdLoader createAdLoader(Context context) {
        return new AdLoader(context);
    }
}
