/*
 * Scans installed apps for cache junk on a background thread and reports each item to the
 * listener. On API 23 and up it first collects the "cache" subfolder of every other app's
 * directory beside this app's external cache dir into one SystemCache23 item. It then adds the
 * database's AppCache entries with positive size. Next it asks the package manager, through a
 * reflected call, for size stats of installed packages that pass a prefix filter and have no such
 * entry yet. Replies arrive on binder callbacks, so a synchronized counter and two flags make the
 * APP_CACHE type report happen at most once, after both phases are done.
 */
package unnamed;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import nox.clean.model.manager.junk.type.AppCache;
import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;
import nox.clean.model.manager.junk.type.SystemCache;
import nox.clean.model.manager.junk.type.SystemCache23;

public class AppCacheScanTask extends BaseScanTask {
    /**
     * Copy-on-write lets the stats callbacks add items from their own threads while hasAppCache or
     * finishScan iterate, without a ConcurrentModificationException.
     */
    private List<BaseJunkInfo> junkInfos = new CopyOnWriteArrayList<>();
    private PackageManager packageManager;

    /**
     * Number of stats replies received so far; changed only inside the synchronized
     * onPackageStatsReceived.
     */
    private int completedCount;

    /**
     * Number of stats requests planned; statsReady is set when completedCount reaches it.
     */
    private int totalCount;

    /**
     * Completion needs both flags; either the stats callbacks or the shortcut for API 26+ or no
     * requests sets statsReady, and appCacheLoaded is set after the database phase.
     */
    private boolean statsReady = false;
    private boolean appCacheLoaded = false;
    private boolean appCacheReported = false;
    /**
     * Fetched lazily and cached, so the worker and every observer share one PackageManager.
     */
    PackageManager getPackageManager() {
        if (packageManager == null) {
            packageManager = appContext.getPackageManager();
        }
        return packageManager;
    }

    public AppCacheScanTask(JunkScanListener callback, Context context) {
        super(callback,context);
    }

    /**
     * Stats replies can come in after doInBackground has returned, and reportJunk and reportType
     * still need the listener then.
     */
    @Override
    protected void releaseCallback( Void result) {
        // The listener is kept after execution
    }

    @Override
    protected Void doInBackground(Void... voids) {
        reportStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String cacheRootPath = getCacheRootPath(appContext);
            File isdir = new File(cacheRootPath);
            SystemCache23 systemCache = null;
            // listFiles returns null when the directory is missing or unreadable, so the null
            // check skips the whole API 23 phase.
            File[] files = isdir.listFiles();
            if (files != null) {
                if (files.length > 0) {
                    systemCache = new SystemCache23(appContext);
                    for (File urlid : files) {
                        if (isCancelled()) {
                            break;
                        }
                        // A plain substring test on the path, so this app's own directory is
                        // skipped.
                        if (!urlid.getAbsolutePath().contains(appContext.getPackageName())) {
                            File cacheDirs = new File(urlid, "cache");
                            if (cacheDirs.exists()) {
                                systemCache.addCachePath(cacheDirs.getAbsolutePath());
                            }
                        }
                    }
                    // The item is added and reported whenever the root had any entries, even if no
                    // cache folder was found.
                    junkInfos.add(systemCache);
                    reportJunk(systemCache);
                    systemCache.logInfo();
                }
            }

        }
        long startTime = System.currentTimeMillis();
        List<PackageInfo> installedPackages = CleanModel.getInstance().getInstalledPackages();
        AppCache cache = null;
        // Maps package name to its stored AppCache. Packages with no row give null below and are
        // skipped.
        Map<String, AppCache> results = new JunkDatabaseHelper(appContext).queryAppCaches(installedPackages);
        Logger.log("AppCacheScanTask", "read app cache from db, cost:" + (System.currentTimeMillis() - startTime) + "ms");
        PackageManager packageManager = getPackageManager();
        for (PackageInfo packageInfo : installedPackages) {
            if (isCancelled()) {
                break;
            }
            cache = results.get(packageInfo.packageName);
            if (cache == null) {
                continue;
            }
            // Only positive sizes are kept. If the package lookup fails, the entry is still added,
            // just without ApplicationInfo.
            if (cache.getSize() > 0) {
                try {
                    cache.setApplicationInfo(packageManager.getApplicationInfo(cache.packageName, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                junkInfos.add(cache);
                reportJunk(cache);
            }
        }
        // Set even after a cancel break, so finishScan is never blocked by this phase.
        appCacheLoaded = true;

        List<PackageInfo> scanned = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
            // Excludes this app, several vendor and platform prefixes, and one exact name. Only
            // the packages left can get a stats request.
            if ( !packageInfo.packageName.equals(appContext.getPackageName())
                    && !packageInfo.packageName.startsWith("com.android.")
                    && !packageInfo.packageName.startsWith("com.qualcomm.")
                    && !(packageInfo.packageName.startsWith("com.oppo."))
                    && !(packageInfo.packageName.startsWith("com.huawei."))
                    && !(packageInfo.packageName.startsWith("com.htc."))
                    && !(packageInfo.packageName.equals("com.svox.pico"))
                    && !(packageInfo.packageName.startsWith("com.sec."))
                    && !(packageInfo.packageName.startsWith("com.miui."))
                    && !(packageInfo.packageName.startsWith("com.yulong."))
                    && !(packageInfo.packageName.startsWith("com.google.android."))) {
                //database没有才扫描
                if (!hasAppCache(packageInfo.packageName)) {
                    scanned.add(packageInfo);
                }
            }
        }
        // Fixed before any request is sent, so every reply compares against the final total.
        this.totalCount = scanned.size();
        completedCount = 0;

        for (PackageInfo packageInfo : scanned) {
            if (isCancelled()) {
                break;
            }
            Logger.log("AppCacheScanTask", "pkgName:" + packageInfo.packageName);
            // Each request gets its own observer holding the PackageInfo, which the reply needs
            // for the label and ApplicationInfo.
            requestPackageSize(packageInfo.packageName,new PackageStatsObserver(packageInfo, getPackageManager()));
        }
        // On API 26+ or with no requests sent the flag is forced here, so finishScan reports
        // without waiting for replies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || totalCount == 0) {
            statsReady = true;
        }
        // This covers the forced-flag case. Otherwise statsReady is still false here and the last
        // stats reply calls finishScan instead.
        finishScan();
        return null;
    }
    /**
     * Linear search over found items for an AppCache whose packageName equals the argument, e.g.
     * "com.a" matches an AppCache of "com.a"; SystemCache23 entries are skipped.
     */
    private boolean hasAppCache(String packageName) {
        for (BaseJunkInfo junkInfo : junkInfos) {
            if (junkInfo instanceof SystemCache23) {
                continue;
            }
            if (junkInfo instanceof AppCache) {
                AppCache cache = (AppCache) junkInfo;
                String pkgName = cache.packageName;
                if (pkgName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Calls the hidden getPackageSizeInfo() through reflection.
     */
    public void requestPackageSize(String packageName, IPackageStatsObserver.Stub observer) {
        try {
            Logger.log("AppCacheScanTask", "getPackageInfo packageName:" + packageName);
            PackageManager pmManager = getPackageManager();
            // getMethod finds public methods on the runtime class and its superclasses. Any lookup
            // or invocation exception is printed and swallowed.
            Method method = pmManager.getClass().getMethod(
                    "getPackageSizeInfo", String.class,
                    IPackageStatsObserver.class);
            method.invoke(pmManager, packageName, (observer));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binder callback for one package. It turns a successful reply with a positive total cache
     * size into a SystemCache item.
     */
    class PackageStatsObserver extends IPackageStatsObserver.Stub {

        PackageInfo packageInfo;
        private PackageManager packageManager;

        PackageStatsObserver(PackageInfo packageInfo, PackageManager packageManager) {
            this.packageInfo = packageInfo;
            this.packageManager = packageManager;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
                throws RemoteException {
            Logger.log("AppCacheScanTask", "packageStats pkg:" + pStats.packageName + ", succeeded:" + succeeded);
            if (succeeded) {
                long cacheSize = pStats.cacheSize;
                long externalCacheSize = pStats.externalCacheSize;
                // Internal plus external cache, e.g. 4096 + 1024 = 5120 bytes; only a positive
                // total creates an item.
                long order = cacheSize + externalCacheSize;
                Logger.log("AppCacheScanTask", "packageStats pkg:" + pStats.packageName + ", c size:" + cacheSize +
                        ", ext csize:" + externalCacheSize);
                if (order > 0) {
                    SystemCache cache = new SystemCache(appContext, packageInfo.applicationInfo.loadLabel(packageManager).toString(),
                            pStats.packageName, order, null, packageInfo.applicationInfo);
                    junkInfos.add(cache);
                    reportJunk(cache);
                    cache.logInfo();
                }
            }
            // Counted whether or not the query succeeded, so failed replies still move completion
            // forward.
            onPackageStatsReceived();
        }
    }

    /**
     * Cuts the external cache path just before this app's package name. For example,
     * "/s/Android/data/com.x/cache" with package "com.x" gives "/s/Android/data/". Returns "" when
     * there is no external cache dir.
     */
    public static String getCacheRootPath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        String outDirPath = null;
        if (cacheDir != null) outDirPath = cacheDir.getAbsolutePath();
        if(!TextUtils.isEmpty(outDirPath)) {
            return outDirPath.substring(0, outDirPath.indexOf(context.getPackageName()));
        } else {
            return "";
        }
    }

    /**
     * Synchronized, and guarded by appCacheReported, because the worker thread and a binder thread
     * may both get here. The type is reported only once.
     */
    private synchronized void finishScan() {
        if (statsReady && appCacheLoaded && !appCacheReported) {
            appCacheReported = true;
            reportType(JunkType.APP_CACHE);
            for (BaseJunkInfo junkInfo : junkInfos) {
            }
        }
    }

    /**
     * Example: with totalCount 3, the third reply raises completedCount to 3, sets statsReady and
     * tries to finish.
     */
    private synchronized void onPackageStatsReceived() {
        Logger.log("AppCacheScanTask", "onGetPackageStat completedCount:" + completedCount + ", totalCount:" + totalCount);
        completedCount++;
        if (totalCount == completedCount) {
            statsReady = true;
            finishScan();
        }
    }
}
