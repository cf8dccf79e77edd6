package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own store: the downloaded ad placement config (JSON), the country code and the
 * counters and times the ad code keeps.
 */
public class ConfigCache {

    private static final String KEY_AD_CONFIG = "ad_placement_config";
    private static final String KEY_CACHE_POOL = "cache_pool_enabled_";

    public static String readConfig(Context context) {
        return getString(context, KEY_AD_CONFIG, null);
    }

    public static void saveConfig(Context context, String configJson) {
        putString(context, KEY_AD_CONFIG, configJson);
    }

    /**
     * Whether the slot's cache pool may be refilled; on unless the app switched it off.
     */
    public static boolean isCachePoolEnabled(Context context, String slotId) {
        return getPreferences(context).getBoolean(KEY_CACHE_POOL + slotId, true);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ad_config_cache", Context.MODE_PRIVATE);
    }
}
