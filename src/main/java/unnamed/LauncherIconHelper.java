/*
 * Stores icon-hiding flags in preferences. On restore, it clears SP_HAVE_HIDE_APP and re-enables
 * the SplashActivity component if the package manager reports it disabled.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import nox.clean.view.activity.SplashActivity;

/**
 * 恢复桌面图标
 */
public class LauncherIconHelper {

    /**
     * Only writes the hide_app_icon preference; it changes no component state.
     */
    public static void hideAppIcon(Context context) {
        PrefsHelper.putBoolean("hide_app_icon",true);
    }

    /**
     * 恢复隐藏app在桌面上的图标
     */
    public static void restoreLauncherIcon(Context context) {
        PrefsHelper.putBoolean(context, "SP_HAVE_HIDE_APP", false);
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context, SplashActivity.class);
        // Resetting to DEFAULT rather than ENABLED restores whatever the manifest declares.
        // DONT_KILL_APP keeps the running process alive through the change.
        if (pm.getComponentEnabledSetting(cn) ==
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            pm.setComponentEnabledSetting(cn,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
