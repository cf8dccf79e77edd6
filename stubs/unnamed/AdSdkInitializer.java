// Stand-in for AdMob's SDK start-up (play-services-ads MobileAds.initialize(Context, String)),
// named AdSdkInitializer in this project.
package unnamed;

import android.content.Context;

/** Keeps the application id it was started with. */
public class AdSdkInitializer {
    public static String appId;

    public static void init(Context context, String appId) {
        AdSdkInitializer.appId = appId;
    }
}
