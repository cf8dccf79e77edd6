package unnamed;

import com.facebook.ads.NativeAd;

/**
 * The app a loaded ad advertises.
 */
public class AdPackageUtils {

    /**
     * Facebook's native ad names no package, so no ad matches a wanted package and the caller
     * binds its spare ad.
     */
    public static String getPackageName(NativeAd ad) {
        return null;
    }

    /**
     * The version name of the app the ad library runs in.
     */
    public static String getAppVersion() {
        return MemoryUtil.getVersionName(AdManager3.getInstance().getAppContext());
    }
}
