package nox.clean.model.manager.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An installed app: name, package, icon, version, install time and its dangerous permissions.
 */
public class AppInfo {
    private String appName;
    private String packageName;
    private Drawable appIcon;
    private String versionName;
    private int versionCode;
    private long firstInStallTime;
    private List<String> permissionList;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getFirstInStallTime() {
        return firstInStallTime;
    }

    public void setFirstInStallTime(long firstInStallTime) {
        this.firstInStallTime = firstInStallTime;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }
}
