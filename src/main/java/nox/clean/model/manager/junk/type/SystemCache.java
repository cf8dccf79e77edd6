/*
 * Adapts AppCache for one installed package whose size and icon the caller supplies, so nothing is
 * measured here. clean ignores its own package and calls PackageManager's freeStorageAndNotify,
 * looked up by reflection, to request freeing of cached data. The callback result is ignored, and
 * any failure is printed and swallowed. isAppResidual returns true, so entries start selected.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import java.lang.reflect.Method;

import nox.clean.R;

import unnamed.Logger;

public class SystemCache extends AppCache {
    public SystemCache(Context context, String label, String pkgName, long size, Drawable icon, ApplicationInfo info) {
        // cacheType 0 would normally leave the entry unselected, but the superclass constructor
        // calls the overridden isAppResidual, which returns true.
        super(context, pkgName, label, 0, false);
        setApplicationInfo(info);
        this.size = size;
        this.icon = icon;
    }

    @Override
    public void clean() {
        try {
            PackageManager pm = context.getPackageManager();
            Method mtd = pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
            // Long.MAX_VALUE requests as much free space as possible, which asks the system to
            // trim cache beyond this one package. The observer callback is empty, so completion is
            // not reported.
            mtd.invoke(pm, Long.MAX_VALUE,
                    new IPackageDataObserver.Stub() {
                        @Override
                        public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
                        }
                    });

        } catch (Exception ne) {
            ne.printStackTrace();
        }
    }

    @Override
    public long getSize() {
        // Returns the supplied size as it is, with no lazy measurement. A size passed in as -1
        // stays -1.
        return size;
    }

    @Override
    public Drawable getIcon() {
        if (icon != null) return icon;

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            icon = info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            icon = context.getApplicationContext().getDrawable(R.mipmap.ic_launcher);
        }

        return icon;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public boolean isAppResidual() {
        return true;
    }

    public void logInfo() {
        Logger.log("SystemCache", "System cache: " + label + ", size:" + size);
    }
}
