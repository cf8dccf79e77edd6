package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Reads and switches the radios and sound settings the charger's tools dialog offers. A switch
 * the app may not make (no WRITE_SETTINGS, no do-not-disturb access) is left as it is.
 */
public class ToolToggles {
    /**
     * The screen-off timeouts the tool cycles through, in milliseconds.
     */
    static final int[] SCREEN_TIMEOUTS = {15000, 30000, 60000, 120000, 300000, 600000};

    public static boolean isWifiEnabled(Context context) {
        return NetworkUtil.isWifiOn(context);
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static void setBluetoothEnabled(Context context, boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        try {
            if (enabled) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        } catch (SecurityException e) {
            AdLog.info(AdLog.defaultTag, "setBluetoothEnabled " + e);
        }
    }

    public static boolean isRingtoneEnabled(Context context) {
        return audio(context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public static void setRingtoneEnabled(Context context, boolean enabled) {
        try {
            audio(context).setRingerMode(enabled ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
        } catch (SecurityException e) {
            AdLog.info(AdLog.defaultTag, "setRingtoneEnabled " + e);
        }
    }

    public static boolean isVibrateEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0) == 1;
    }

    public static void setVibrateEnabled(Context context, boolean enabled) {
        putSetting(context, Settings.System.VIBRATE_WHEN_RINGING, enabled ? 1 : 0);
    }

    public static int getScreenTimeout(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    /**
     * The next longer timeout of the cycle, or the shortest after the longest.
     */
    public static int nextScreenTimeout(Context context, int timeout) {
        for (int value : SCREEN_TIMEOUTS) {
            if (value > timeout) {
                return value;
            }
        }
        return SCREEN_TIMEOUTS[0];
    }

    public static void setScreenTimeout(Context context, int timeout) {
        putSetting(context, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private static void putSetting(Context context, String name, int value) {
        try {
            Settings.System.putInt(context.getContentResolver(), name, value);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "putSetting " + name + " " + e);
        }
    }
}
