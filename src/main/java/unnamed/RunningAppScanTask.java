/*
 * Lists running processes and reports each one as a RAM item with icon, display name, system flag
 * and memory size, then reports RAM_JUNK. Each process name is first looked up as a package. If
 * that fails, a name with a colon is matched by its prefix against installed apps' process names
 * to find an icon; otherwise a fallback drawable is used. Such an item is marked system and keeps
 * the raw process name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nox.clean.R;
import nox.clean.model.manager.junk.type.JunkType;
import nox.clean.model.manager.junk.type.RunningAppInfo;

public class RunningAppScanTask extends BaseScanTask {

    private static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private List<RunningAppInfo> runningApps = new ArrayList<>();
    ActivityManager activityManager = null;
    PackageManager packageManager = null;

    private Set<String> seenPackages = new HashSet<>();
    Context context;
    public RunningAppScanTask(JunkScanListener callback, Context context) {
        super(callback,context);
        this.context = context;
        // Failures getting the services are swallowed, leaving the fields null.
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            packageManager = context.getApplicationContext().getPackageManager();
        } catch (Exception e) {
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        reportStart();

        List<ProcessInfo> processes = ProcessLister.listRunningProcesses(context);

        for (ProcessInfo process : processes) {
            RunningAppInfo app = new RunningAppInfo(process.processName, process.pid, process.uid);
            try {
                ApplicationInfo ai = packageManager.getApplicationInfo(process.processName, 0);
                // FLAG_SYSTEM is a bit in ai.flags, so a nonzero AND marks a system app.
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    app.isSystemApp = true;
                } else{
                    app.isSystemApp = false;
                }
                Drawable processIcon = ai.loadIcon(packageManager);
                String label = ai.loadLabel(packageManager).toString();
                app.icon2 = processIcon;
                // On this path the packageName field receives the display label. The catch path
                // stores the raw process name instead.
                app.packageName = label;
            } catch (PackageManager.NameNotFoundException e) {
                if(process.processName.indexOf(":") != -1) {
                    // For "com.x:push" the search looks for an installed app whose processName is
                    // "com.x".
                    ApplicationInfo info = findApplicationByProcess(process.processName.split(":")[0]);
                    if (info != null) {
                        app.icon2 = info.loadIcon(packageManager);
                    } else{
                        app.icon2 = context.getResources().getDrawable(R.drawable.ic_junk_ad_files);
                    }
                }else {
                    app.icon2 = context.getResources().getDrawable(R.drawable.ic_junk_ad_files);
                }
                // Processes that cannot be resolved as a package are always treated as system
                // apps.
                app.isSystemApp = true;
                app.packageName = process.processName;
            }
            long memory = ProcessMemoryReader.load(activityManager,process);
            app.size2 = memory;
            runningApps.add(app);
            reportJunk(app);
        }

        reportType(JunkType.RAM_JUNK);
        return null;
    }
    /**
     * Linear scan of installed apps, also including those uninstalled with data kept. Returns the
     * first app whose processName equals the argument, or null for a null argument or no match.
     */
    public ApplicationInfo findApplicationByProcess(String processName) {
        if (processName == null) {
            return null;
        }
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        //遍历
        for (ApplicationInfo app : apps) {
            if (processName.equals(app.processName)) {
                return app;
            }
        }
        return null;
    }
}
