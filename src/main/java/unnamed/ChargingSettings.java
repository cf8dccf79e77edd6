package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import nox.adcore.outside.aio.charge.Charger;

/**
 * The user's switches for the charging screen and the lock screen, kept in the charger service's
 * config (a change is sent to the service), and for the charging animation.
 */
public class ChargingSettings {

    private static Context context() {
        return AppContextHolder2.getContext();
    }

    public static boolean isChargingEnabled() {
        return Charger.getConfig(context()).isChargerEnabled();
    }

    public static void setChargingEnabled(boolean enabled) {
        LockerConfig config = new LockerConfig();
        config.setChargerEnabled(enabled);
        Charger.sendUpdateChargerEnabled(context(), config);
    }

    public static boolean isLockScreenEnabled() {
        return Charger.getConfig(context()).isLockerEnabled();
    }

    public static void setLockScreenEnabled(boolean enabled) {
        LockerConfig config = new LockerConfig();
        config.setLockerEnabled(enabled);
        Charger.sendUpdateLockerEnabled(context(), config);
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("charging_settings", Context.MODE_PRIVATE);
    }

    public static boolean isChargingAnimationEnabled() {
        return prefs().getBoolean("charging_animation", true);
    }

    public static void setChargingAnimationEnabled(boolean enabled) {
        prefs().edit().putBoolean("charging_animation", enabled).apply();
    }
}
