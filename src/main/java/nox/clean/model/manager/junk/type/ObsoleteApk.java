/*
 * Represents one APK file on storage as a junk entry, typed OBSOLETE_APK and selected at creation.
 * clean deletes the file and getSize measures it once. getIcon parses the archive through
 * PackageManager, so it can show an icon for a package that is not installed.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.FileRemover;
import unnamed.SizeFormatter;

public class ObsoleteApk extends BaseJunkInfo {
    public String packageName;
    public String apkPath;
    public String label;
    public ApplicationInfo applicationInfo;
    boolean isValid = true;

    public ObsoleteApk(Context context, String label, String packageName, String apkPath, boolean isValid, ApplicationInfo applicationInfo) {
        type = JunkType.OBSOLETE_APK;
        this.context = context;
        this.label = label;
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.applicationInfo = applicationInfo;

        setSelectedFlag(isCleanable());
    }

    @Override
    public void clean() {
        FileRemover.delete(apkPath);
    }

    @Override
    public long getSize() {
        // Any measured value is stored, including 0, so a zero-size file is not measured again. An
        // empty apkPath leaves size at -1.
        if (size < 0 && !TextUtils.isEmpty(apkPath)) {
            size = SizeFormatter.getSize(apkPath);
        }

        return size;
    }

    @Override
    public Drawable getIcon() {
        // If the archive cannot be parsed, icon stays null, null is returned, and the archive is
        // parsed again on the next call.
        if (icon != null) return icon;
        PackageManager pm = context.getPackageManager();
        PackageInfo apkInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
        if (apkInfo != null) {
            // point the info at the archive so its icon can be loaded
            ApplicationInfo appInfo = apkInfo.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            icon = appInfo.loadIcon(pm);
        }

        return icon;
    }

    @Override
    public String getName() {
        return label;
    }

    public boolean isCleanable() {
        return true;
    }

    @Override
    public String getPath() {
        return apkPath;
    }

    public static final Parcelable.Creator<ObsoleteApk> CREATOR = new Parcelable.Creator<ObsoleteApk>() {
        @Override
        public ObsoleteApk createFromParcel(Parcel in) {
            return new ObsoleteApk(in);
        }

        @Override
        public ObsoleteApk[] newArray(int size) {
            return new ObsoleteApk[size];
        }
    };

    private ObsoleteApk(Parcel in) {
    }
}
