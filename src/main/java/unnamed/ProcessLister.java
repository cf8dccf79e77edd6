/*
 * Lists the processes to consider for cleaning and picks the source by SDK level. Up to Lollipop
 * it uses ActivityManager, up to M the AndroidProcesses library, and past M the installed
 * non-system apps from listInstalledProcesses. Each entry becomes a ProcessInfo holding a name,
 * pid, uid and foreground flag.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.List;

public class ProcessLister {

    public static List<ProcessInfo> listRunningProcesses(Context context) {
        List<ProcessInfo> pInfos = new ArrayList<ProcessInfo>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> lList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appPro : lList) {
                try {
                    // 100 equals RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so the flag is true
                    // only for foreground processes.
                    pInfos.add(new ProcessInfo(appPro.processName, appPro.pid, appPro.uid, appPro.importance == 100));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            List<AndroidAppProcess> lList = AndroidProcesses.getRunningAppProcesses();
            // A null or empty result from the library returns the empty list straight away.
            if (lList == null || lList.size() == 0) {
                return pInfos;
            }
            for (AndroidAppProcess proInfo : lList) {
                pInfos.add(new ProcessInfo(proInfo.getPackageName(), proInfo.pid, proInfo.uid, proInfo.foreground));
            }
        } else {
            // Running processes can't be listed here, so installed user apps are used instead
            pInfos = listInstalledProcesses(context);
        }

        return pInfos;
    }

    /**
     * Keeps only packages with the FLAG_SYSTEM bit clear, a non-empty name and a name other than
     * this app's own. pid is 0 and foreground false because these entries come from the package
     * list, not from live processes.
     */
    public static List<ProcessInfo> listInstalledProcesses(Context context) {
        List<ProcessInfo> pInfos = new ArrayList<ProcessInfo>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        // A null package list gives an empty result instead of failing in the loop.
        if (packages == null)
            return pInfos;

        for (PackageInfo packageInfo : packages) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String packageName = packageInfo.packageName;

                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }

                if (packageName.equals(context.getPackageName())) {
                    continue;
                }
                // applicationInfo.processName is the package name unless the manifest sets another
                // process name.
                pInfos.add(new ProcessInfo(packageInfo.applicationInfo.processName, 0, packageInfo.applicationInfo.uid,
                        false));
            }
        }

        return pInfos;
    }

}
