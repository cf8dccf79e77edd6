package unnamed;

import android.content.Context;

/**
 * 扫描与开关状态，存在PrefsHelper的文件中
 */
public class AppPrefs {

    private static final String KEY_PROTECTED = "app_real_protect";
    private static final String KEY_CLEAN = "app_clean";
    private static final String KEY_NEED_SCAN = "app_need_scan";
    private static final String KEY_FIRST_SCAN = "app_first_scan";
    private static final String KEY_LAST_SCAN_TIME = "app_last_scan_time";

    public static boolean isAppProtected(Context context) {
        return PrefsHelper.getBoolean(context, KEY_PROTECTED, false);
    }

    public static void setAppProtected(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, KEY_PROTECTED, enabled);
    }

    public static boolean isAppClean(Context context) {
        return PrefsHelper.getBoolean(context, KEY_CLEAN, false);
    }

    public static void setAppClean(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, KEY_CLEAN, enabled);
    }

    /**
     * 从未扫描过时为true
     */
    public static boolean isAppNeedScan(Context context) {
        return PrefsHelper.getBoolean(context, KEY_NEED_SCAN, true);
    }

    public static void setAppNeedScan(Context context, boolean needScan) {
        PrefsHelper.putBoolean(context, KEY_NEED_SCAN, needScan);
    }

    public static boolean isAppFirstScan(Context context) {
        return PrefsHelper.getBoolean(context, KEY_FIRST_SCAN, true);
    }

    public static void setAppFirstScan(Context context, boolean firstScan) {
        PrefsHelper.putBoolean(context, KEY_FIRST_SCAN, firstScan);
    }

    public static void recordAppScanTime(Context context) {
        PrefsHelper.putLong(context, KEY_LAST_SCAN_TIME, System.currentTimeMillis());
    }

    public static long getAppLastScanTime(Context context) {
        return PrefsHelper.getLong(context, KEY_LAST_SCAN_TIME, 0L);
    }
}
