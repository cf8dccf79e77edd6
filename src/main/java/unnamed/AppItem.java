/*
 * Holds one app's process entry for a cleaning list: its name, icon, package, uid, pid, cache size
 * and a selection flag that starts true. Items sort by package name, and items with equal package
 * names sort with the largest cacheSize first.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppItem implements Comparable {

    public String appName;
    public Drawable icon;
    public String packageName;
    public boolean systemApp;
    public long cacheSize;
    public boolean selected = true;
    public int uid;
    public int pid;

    @Override
    public int compareTo(Object another) {
        return compareItems((AppItem) another);
    }

    public AppItem() {
        super();
    }

    public AppItem(String pkgname, int uid, int pid) {
        this.packageName = pkgname;
        this.uid = uid;
        this.pid = pid;
    }

    /**
     * packageName must be non-null on both sides. Example: equal names with this.cacheSize 100 and
     * another's 50 returns -1, so the bigger item comes first.
     */
    public int compareItems(AppItem another) {
        if (packageName.compareTo(another.packageName) == 0) {
            if (cacheSize < another.cacheSize) {
                return 1;
            } else if (cacheSize == another.cacheSize) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return packageName.compareTo(another.packageName);
        }
    }

}
