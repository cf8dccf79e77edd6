/*
 * Queries the PackageManager for installed packages and for details about each one.
 * getUserAppPackages gathers the names of non-system packages, leaving out those in DangerConfig's
 * white list. Lists of names like that can be passed to getAppIcons (at most four icons),
 * getAppInfos (one AppInfo per name) or checkDangerousApp. checkDangerousApp appends a package to
 * the caller's list when it requests a permission that is a key of DangerConfig's
 * permission-description map. getAppInfo does the same lookup for one package and also records the
 * matched permissions and the first install time. The uninstallApp overloads open the system
 * uninstall screen through ACTION_DELETE, either without a result or with a request code.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nox.clean.model.manager.bean.AppInfo;

public class AppPackageHelper {

    /**
     * 获取用户安装的app的包名
     */
    public static List<String> getUserAppPackages(Context context) {
        List<String> userApps = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> appPackages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < appPackages.size(); i++) {
            PackageInfo packageInfo = appPackages.get(i);
            // A package is treated as a system app when FLAG_SYSTEM is set in its ApplicationInfo
            // flags, and such packages are skipped entirely.
            boolean isSystem =
                    (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            //非系统应用
            if (!isSystem) {
                String appPackageName = packageInfo.packageName;
                if (!TextUtils.isEmpty(appPackageName)) {
                    // A non-empty name is kept only if DangerConfig's white list does not contain
                    // it, so white-listed user apps never reach the result.
                    if (!DangerConfig.getWhiteList().contains(appPackageName)) {
                        userApps.add(appPackageName);
                    }
                } else {
                    userApps.add(appPackageName);
                }
            }
        }

        return userApps;
    }

    /**
     * 获取指定应用的图标（最多4个）
     */
    public static List<Drawable> getAppIcons(Context context, List<String> appPackages) {
        List<Drawable> iconList = new ArrayList<>();
        for (int i = 0; i < appPackages.size(); i++) {
            // An icon may be added while the list holds 0 to 3 icons, so the list tops out at
            // four. Packages whose icon lookup returns null do not use up a slot. For example,
            // with five names where the second is not installed, the icons come from the 1st, 3rd,
            // 4th and 5th.
            if (iconList.size() <= 3) {
                Drawable icon = loadAppIcon(context, appPackages.get(i));
                if (icon != null) {
                    iconList.add(icon);
                }
            } else {
                // Once four icons are held, the remaining names are not looked up at all.
                break;
            }
        }

        return iconList;
    }

    /**
     * 获取指定应用的名称、包名等信息
     */
    public static List<AppInfo> getAppInfos(Context context, List<String> appPackages) {
        List<AppInfo> appInfos = new ArrayList<>();
        for (int i = 0; i < appPackages.size(); i++) {
            // Results come back in the same order as appPackages, with one entry per name.
            AppInfo appInfo = loadAppInfo(context, appPackages.get(i));
            if (appInfo != null) {
                appInfos.add(appInfo);
            }
        }

        return appInfos;
    }

    /**
     * 获取指定app应用的danger权限信息
     */
    public static void checkDangerousApp(String appPackageName, Context context, List<String> list) {
        // Every call logs the package under the "demo" tag, whether or not it turns out to be
        // dangerous.
        Logger.log("demo"," app ------------------------------------> appPackageName:" + appPackageName);
        String[] permissionList = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName,
                    PackageManager.GET_PERMISSIONS);
            permissionList = packageInfo.requestedPermissions;
            // A package that requests no permissions returns here and leaves the list untouched.
            if (permissionList == null || permissionList.length == 0) {
                return;
            }

            // One matching permission is enough. The package name is appended once per call, so
            // calling twice with the same name adds it twice.
            List<String> permissions = filterDangerousPermissions(permissionList);
            if (permissions != null && permissions.size()>0) {
                list.add(appPackageName);

                Logger.log("demo"," danger app ------------------------------------> PackageName:" + appPackageName);
            }


        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed leaves the list unchanged; the exception is printed,
            // not thrown.
            e.printStackTrace();
        }
    }

    /**
     * 过滤出权限中 danger 权限
     */
    private static List<String> filterDangerousPermissions(String[] permissions) {
        // Keeps the input order and any duplicates. It returns an empty list, never null, when no
        // permission matches.
        List<String> res = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            Logger.log("demo","权限列表："+permission);
            if (!TextUtils.isEmpty(permission)) {
                // Only the presence of the permission as a key is tested; the description value is
                // not used here.
                if (DangerConfig.getPermissionDescriptions().containsKey(permission)) {
                    res.add(permission);
                }
            }
        }

        return res;
    }

    /**
     * 获取app icon
     */
    private static Drawable loadAppIcon(Context context, String appPackageName) {
        Drawable icon = null;

        try {
            icon =context.getPackageManager().getPackageInfo(appPackageName,
                    PackageManager.GET_PERMISSIONS).applicationInfo.loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }

    private static AppInfo loadAppInfo(Context context, String appPackageName) {
        // The AppInfo is created before the lookup. If NameNotFoundException is thrown, the caller
        // gets this empty object rather than null.
        AppInfo appInfo = new AppInfo();

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName,
                    PackageManager.GET_PERMISSIONS);
            // loadLabel gives the user-visible app name, which can differ from the package name
            // set on the next line.
            appInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            appInfo.setPackageName(packageInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setVersionCode(packageInfo.versionCode);
            appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    /**
     * 获取指定app的名称和安装信息等
     */
    public static AppInfo getAppInfo(Context context, String appPackageName, boolean needPermission) {
        // As in loadAppInfo, a failed lookup returns an empty AppInfo instead of null.
        AppInfo appInfo = new AppInfo();

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName,
                    PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            List<String> filterPermissions = null;
            // The permission list is set only when at least one requested permission matches.
            // Otherwise it stays whatever AppInfo starts with.
            if (permissions != null && permissions.length != 0) {
                filterPermissions = filterDangerousPermissions(permissions);
                if (filterPermissions != null && filterPermissions.size() >0) {
                    appInfo.setPermissionList(filterPermissions);
                }
            }
            appInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            appInfo.setPackageName(packageInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setVersionCode(packageInfo.versionCode);
            // firstInstallTime is the install time in milliseconds since the epoch, as reported by
            // PackageManager.
            appInfo.setFirstInStallTime(packageInfo.firstInstallTime);
            appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    /**
     * 卸载指定app
     */
    public static void uninstallApp(Context context, String appPackageName) {
        // The "package:" scheme is how ACTION_DELETE identifies which app to remove.
        Uri uri = Uri.parse("package:" + appPackageName);
        Logger.log("demo","正在卸载的应用是："+appPackageName);
        Intent uninstall_intent = new Intent(Intent.ACTION_DELETE, uri);
        context.startActivity(uninstall_intent);
    }

    public static void uninstallApp(Fragment fragment, String appPackageName, int requestCode) {
        Uri uri = Uri.parse("package:" + appPackageName);
        Logger.log("demo","正在卸载的应用是："+appPackageName);
        Intent uninstall_intent = new Intent(Intent.ACTION_DELETE, uri);
        // The outcome is delivered to the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(uninstall_intent, requestCode);
    }

    public static void uninstallApp(Activity activity, String appPackageName, int requestCode) {
        Uri uri = Uri.parse("package:" + appPackageName);
        Logger.log("demo","正在卸载的应用是："+appPackageName);
        Intent uninstall_intent = new Intent(Intent.ACTION_DELETE, uri);
        // Same as the Fragment overload, but the result arrives in the activity's
        // onActivityResult.
        activity.startActivityForResult(uninstall_intent, requestCode);
    }


}
