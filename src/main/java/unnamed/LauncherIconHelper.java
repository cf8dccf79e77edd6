package unnamed;

import android.content.Context;

public class LauncherIconHelper {

    /**
     * Only stores the "hide_app_icon" flag; the context argument is not used.
     */
    public static void hideAppIcon(Context context) {
        PrefsHelper.putBoolean("hide_app_icon",true);
    }
}
