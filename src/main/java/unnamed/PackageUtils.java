/*
 * Answers two questions about other apps: whether a package is running in the foreground, and
 * whether it is installed. On API levels above KITKAT_WATCH, the foreground check scans running
 * processes from the AndroidProcesses library for a foreground process whose name equals the
 * package. On older levels it reads the top activity of the most recent task instead. Any
 * exception during the check is logged and gives false.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.List;

/**
 * 应用包名相关
 */

public class PackageUtils {

    /**
     * 判断是否在前台运行
     */
    public static boolean isForegroundProcess(Context context, String packageName) {
        // A null context answers false without any lookup.
        if (null == context) {
            return false;
        }

        boolean isForeground = false;
        try {
            String pkgName = "";
            // KITKAT_WATCH is API 20, so the process scan runs on API 21 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                List<AndroidAppProcess> appProcesses = AndroidProcesses.getRunningAppProcesses();
                for (AndroidAppProcess process : appProcesses) {
                    if (process.foreground) {
                        AdLog.debug(AdLog.defaultTag,
                                "InterstitialAd--前台进程：" + process.name);
                        // Matches on the process name, so a process named with a suffix, such as
                        // "pkg:remote", does not count as the package "pkg".
                        if (packageName.equals(process.name)) {
                            AdLog.debug(AdLog.defaultTag,
                                    "InterstitialAd--插屏广告当前包名processName：" + process.getPackageName());
                            pkgName = packageName;
                        }
                    }
                }
            } else {
                ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ComponentName runningTopActivity =
                        activityManager.getRunningTasks(1).get( 0).topActivity;
                pkgName = runningTopActivity.getPackageName();
                AdLog.debug(AdLog.defaultTag,
                        "InterstitialAd--插屏广告当前包名："+pkgName);
            }
            // Foreground only when the found name equals the requested package.
            if (null != pkgName && pkgName.equals(packageName)) {
                isForeground = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isForeground;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without asking the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for basic package info only. An unknown package throws
            // NameNotFoundException, which is logged, and false is returned.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
