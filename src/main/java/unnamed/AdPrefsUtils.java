/*
 * Reads and writes string and boolean values in one private SharedPreferences file. Writes use
 * commit, so they run synchronously and return whether the save succeeded. The file also has a
 * helper that builds a key from the current day, and helpers for random numbers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Random;

/**
 * SharedPreferences封装
 */

public class AdPrefsUtils {

    public static String getPrefString(Context context, String key, final String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static String getTodayKey() {
        // Calendar.MONTH is zero-based and the parts are joined without padding or separators, so
        // month index 0 and day 5 add "05" after the year.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return "" + year + month + day;
    }

    public static boolean putPrefString(Context context, String key, final String value) {
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit blocks until the write finishes and returns false if it failed.
        return editor.commit();
    }

    public static boolean putPrefBoolean(Context context, final String key,
            final boolean value) {
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getPrefBoolean(Context context, final String key,
            final boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE);
    }

    /**
     * 返回随机的 1~100 中间的数
     */
    public static int randomPercent() {
        // nextInt(100) gives 0 to 99, and adding 1 moves the range to 1 to 100.
        return new Random().nextInt(100) + 1;
    }

    /**
     * 返回随机的1~up 中间的数
     */
    public static int randomUpTo(int up) {
        // nextInt(0) would throw, so zero falls back to the 1 to 100 range. A negative up still
        // throws IllegalArgumentException.
        if (up == 0) {
            return randomPercent();
        }
        return new Random().nextInt(up) + 1;
    }

    /**
     * 返回随机的0~below 中间的数
     */
    public static int randomBelow(int below) {
        // below must be positive, and the result ranges from 0 to below minus 1.
        return new Random().nextInt(below);
    }
}
