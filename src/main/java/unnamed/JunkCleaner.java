/*
 * Runs three cleanup actions in order and also exposes each one on its own. First it asks
 * ProcessManager to stop the background processes of other packages, then it calls
 * BrowserDataHelper.clearBrowserData, then ClipboardHelper.clearClipboard. cleanCaches and
 * cleanLogs are the browser and clipboard steps respectively.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class JunkCleaner {

    /**
     * 一键清理所有垃圾
     */
    public static void cleanAll(Context context) {
        killBackgroundApps(context);
        cleanCaches(context);
        cleanLogs(context);
    }

    /**
     * 结束后台应用
     */
    public static void killBackgroundApps(Context context) {
        // A null or empty list returns without doing anything. Null entries, entries with no
        // package name, and this app's own package are skipped, so the app never targets itself.
        List<ProcessInfo> runningApps = ProcessLister.listRunningProcesses(context);
        String pkg;
        if (runningApps == null || runningApps.size() == 0) {
            return;
        }
        for (ProcessInfo psInfo : runningApps) {
            if (psInfo == null) {
                continue;
            }
            pkg = psInfo.packageName;
            if (TextUtils.isEmpty(pkg) || pkg.equals(context.getPackageName())) {
                continue;
            }
            // The request is made once per process entry, so a package running several processes
            // is passed more than once.
            ProcessManager.getInstance(context).killBackgroundProcess(pkg);
        }
    }

    /**
     * 清理缓存(浏览记录)
     */
    public static void cleanCaches(Context context) {
        BrowserDataHelper.clearBrowserData(context);
    }

    /**
     * 清理日志(剪切板)
     */
    public static void cleanLogs(Context context) {
        ClipboardHelper.clearClipboard(context);
    }
}
