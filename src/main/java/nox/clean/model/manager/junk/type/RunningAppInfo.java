/*
 * Represents a running process as a junk entry, typed RAM_JUNK, built from a process name, pid and
 * uid and selected at creation. Its size and icon are kept in the public size2 and icon2 fields,
 * which callers assign and getSize and getIcon return in place of the base fields. compareTo
 * orders by process name and then by size, descending, and can also compare against an AppItem by
 * its package name and cache size.
 */
package nox.clean.model.manager.junk.type;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppItem;
import unnamed.FileRemover;

public class RunningAppInfo extends BaseJunkInfo implements Comparable {
    private final static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public boolean isSystemApp;
    public int pid;
    public int uid;
    public String packageName;

    public long size2 = 0;
    protected List<String> paths = new ArrayList<>();

    public Drawable icon2;

    public RunningAppInfo(String processName, int pid, int uid) {
        type = JunkType.RAM_JUNK;
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;

        setSelectedFlag(isCleanable());
    }

    @Override
    public int compareTo(Object another) {
        // Another RunningAppInfo compares by process name, then by size descending; anything else must be an AppItem.
        if (another instanceof RunningAppInfo) {
            RunningAppInfo other = (RunningAppInfo) another;
            int byName = this.processName.compareTo(other.processName);
            if (byName != 0) {
                return byName;
            }
            // A larger size2 sorts first. With equal names, sizes 300 and 100 give -1, so the 300
            // entry comes before the 100 entry.
            return this.size2 > other.size2 ? -1 : (this.size2 == other.size2 ? 0 : 1);
        }
        // Any other type is cast to AppItem, so comparing with an unrelated object throws
        // ClassCastException.
        return this.compareProcessAndSize((AppItem) another);
    }

    /**
     * 先按名称比较，名称相同时按大小降序
     */
    public int compareProcessAndSize(AppItem other) {
        // processName is compared with the AppItem's packageName. On a match, size2 50 against
        // cacheSize 80 returns 1, so the larger AppItem sorts first.
        if (this.processName.compareTo(other.packageName) == 0) {
            if (this.size2 < other.cacheSize) {
                return 1;
            } else if (this.size2 == other.cacheSize) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return this.processName.compareTo(other.packageName);
        }
    }

    @Override
    public void clean() {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                FileRemover.delete(path);
            }
        }
    }

    @Override
    public long getSize() {
        // size2 starts at 0 rather than -1, so a process whose size was never assigned reports 0.
        return size2;
    }

    @Override
    public String getPath() {
        if (paths == null || paths.size() <= 0) {
            return null;
        } else {
            return paths.get(0);
        }
    }

    @Override
    public Drawable getIcon() {
        return icon2;
    }

    /**
     * The constructor never sets packageName, so this returns null until a caller assigns it.
     */
    @Override
    public String getName() {
        return packageName;
    }

    public boolean isCleanable() {
        return true;
    }

    public static final Parcelable.Creator<RunningAppInfo> CREATOR = new Parcelable.Creator<RunningAppInfo>() {
        @Override
        public RunningAppInfo createFromParcel(Parcel in) {
            return new RunningAppInfo(in);
        }

        @Override
        public RunningAppInfo[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };

    private RunningAppInfo(Parcel in) {
    }
}
