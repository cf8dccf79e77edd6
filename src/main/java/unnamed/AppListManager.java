package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads installed apps on one background thread, so loading tasks run in the order they are
 * submitted.
 */
public class AppListManager {
    private static AppListManager instance;
    private static Executor executor;
    AppListCallback callback;
    private AppListManager() {
        // The executor is static but assigned in the constructor, so it exists only after
        // getInstance has run.
        executor = Executors.newSingleThreadExecutor();
    }
    public static AppListManager getInstance() {
        if (instance == null) {
            synchronized (AppListManager.class) {
                instance = new AppListManager();
            }
        }
        return instance;
    }

    /**
     * Runs only on the first start: saves a comma-joined list of labels of the installed
     * non-system apps as the default selection.
     */
    public void loadInstalledAppNames(final Context context) {

        executor.execute(new Runnable() {
            public void run() {
                SharedPreferences sharedPreferences = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
                boolean isFirstStartApp = sharedPreferences.getBoolean("isFirstStartApp", true);
                if (isFirstStartApp) {
                    // Seed value; the saved string always starts with these entries and each label
                    // is appended after a comma.
                    String str = "aa,aa";
                    sharedPreferences.edit().putString("appname", str).commit();
                    PackageManager packageManager = context.getPackageManager();
                    List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < packageInfo.size(); i++) {
                        PackageInfo packageinfo = packageInfo.get(i);
                        ApplicationInfo appinfo = packageinfo.applicationInfo;
                        String package_name = appinfo.packageName;
                        if (TextUtils.isEmpty(package_name)) {
                            continue;
                        }
                        // The app's own package is never added.
                        if (context.getPackageName().equalsIgnoreCase(package_name)) {
                            continue;
                        }
                        String name = null;
                        try {
                            name = (String) appinfo.loadLabel(packageManager);
                        } catch (Exception e) {
                            try {
                                name = packageManager.getApplicationLabel(appinfo).toString();
                            } catch (Exception e1) {
                                continue;
                            }
                        }
                        // These packages are left out of the default selection.
                        if ("com.tencent.mobileqqi".equalsIgnoreCase(package_name)
                                || "com.tencent.mm".equalsIgnoreCase(package_name)
                                || "com.whatsapp".equalsIgnoreCase(package_name)
                                || "com.instagram.android".equalsIgnoreCase(package_name)
                                || "com.facebook.katana".equalsIgnoreCase(package_name)
                                || "com.twitter.android".equalsIgnoreCase(package_name)
                                || "com.facebook.orca".equalsIgnoreCase(package_name)) {
                            continue;
                        }
                        // System apps are left out of the default selection.
                        if ((appinfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                        Logger.log("非系统 name 》》》》》》》" + name);
                        String allName = sharedPreferences.getString("appname", str);
                        allName += "," + name;
                        // Written once per app, so an interruption keeps the labels saved so far
                        // while the first-start flag stays true.
                        sharedPreferences.edit().putString("appname", allName).commit();
                    }
                    // Set only after the loop, so the scan repeats on the next start if it did not
                    // finish.
                    sharedPreferences.edit().putBoolean("isFirstStartApp", false).commit();
                }

            }

        });
    }
    /**
     * Builds the full app list, marking apps whose label is in the saved selection.
     */
    public void loadAppList(final Context appContext) {
        // 在单线程池中异步加载应用列表
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppInfo2> list = new ArrayList<>();
                PackageManager packageManager = appContext.getPackageManager();
                ArrayList<String> allNames = readSavedAppNames(appContext.getSharedPreferences("notificationapp", Context.MODE_PRIVATE));
                for (int i = 0; i < allNames.size(); i++) {
                    Logger.log("allNames:" + i + "----" + allNames.get(i));
                }
                List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
                for (int i = 0; i < packageInfo.size(); i++) {
                    PackageInfo packageinfo = packageInfo.get(i);
                    ApplicationInfo appinfo = packageinfo.applicationInfo;
                    String package_name = appinfo.packageName;
                    AppInfo2 appInfo2 = new AppInfo2();
                    try {
                        appInfo2.appName = (String) appinfo.loadLabel(packageManager);
                    } catch (Exception e) {
                        try {
                            appInfo2.appName = packageManager.getApplicationLabel(appinfo).toString();
                        } catch (Exception e1) {
                            continue;
                        }
                    }
                    appInfo2.icon = appinfo.loadIcon(packageManager);
                    appInfo2.packageName = package_name;
                    // Of system apps, only the listed packages are offered.
                    if ((appinfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        if ("com.google.android.apps.plus".equalsIgnoreCase(package_name)) {
                           addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.vending".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.calendar".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.email".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.google.android.play.games".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.google.android.gm".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.settings".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.systemui".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.android.deskclock".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        } else if ("com.pinterest".equalsIgnoreCase(package_name)) {
                            addToAppList(allNames,appInfo2, list);
                        }
                    } else {
                        addToAppList(allNames,appInfo2, list);
                    }
                }
                // Reported once, with the whole list.
                if(callback != null){
                    callback.onAppsLoaded(list);
                }
            }
        });
    }

    /**
     * Selected apps go to the front, so they appear before unselected ones; matching is by label,
     * not package name.
     */
    private static   void addToAppList(ArrayList<String> allNames, AppInfo2 appInfo2, ArrayList<AppInfo2> list) {
        if (allNames.contains(appInfo2.appName)) {
            //list.add(0, ... ):这部分代码是将应用程序信息 appInfo2 插入到 list 的位置 0。
            // 在 ArrayList 中，可以使用索引来指定插入元素的位置。
            // 因此，appInfo2 将被插入到列表的最前面，成为第一个元素。
            appInfo2.selected = true;
            list.add(0, appInfo2);
            Logger.log(appInfo2.appName + "----" + appInfo2.selected);
        } else {
            appInfo2.selected = false;
            list.add(appInfo2);
            Logger.log(appInfo2.appName + "----" + appInfo2.selected);
        }
    }

    /**
     * Splits the saved comma-joined labels; with nothing saved this returns the seed entries, and
     * a label containing a comma splits into parts.
     */
    public static ArrayList<String> readSavedAppNames(SharedPreferences sharedPreferences) {
        ArrayList<String> list = new ArrayList<>();
        //已经配置好的
        String name1 = sharedPreferences.getString("appname", "aa,aa");
        String[] split = name1.split(",");
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }
        return list;
    }
    public void setCallback(AppListCallback callback) {
        this.callback = callback;
    }
    public interface AppListCallback {
        void onAppsLoaded(ArrayList<AppInfo2> appList);
    }
}
