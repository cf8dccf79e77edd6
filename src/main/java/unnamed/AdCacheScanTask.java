/*
 * Runs a background junk scan in three stages, and each stage ends with a reportType call. The
 * stages are: ad cache entries read from JunkDatabaseHelper; APK files in the storage folders that
 * the same database lists; and gallery thumbnails plus .log, .tmp and .temp files found by a
 * depth-limited walk of external storage. Most items are added to junkList and passed to
 * reportJunk as soon as they are found. The temp and log groups are different: they collect paths
 * during the walk and are reported once it ends. Cancellation breaks out of the loops, but every
 * later reportType call still runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nox.clean.R;
import nox.clean.model.manager.junk.type.AdCache;
import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.GalleryThumbs;
import nox.clean.model.manager.junk.type.JunkType;
import nox.clean.model.manager.junk.type.ObsoleteApk;
import nox.clean.model.manager.junk.type.TempLogJunks;

public class AdCacheScanTask extends BaseScanTask {
	/**
	 * Read once when the class loads. APK folder paths from the database are appended to this
	 * string directly, so each stored path needs its own leading separator.
	 */
	private static final String externalRoot=Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Created by scanDirectory on the first matching file. Each stays null when no such file
	 * exists, and is then neither added nor reported.
	 */
	private TempLogJunks logJunk, tmpJunk;
	private List<BaseJunkInfo> junkList = new ArrayList<>();
	/**
	 * Depth 0 is the storage root. For example, root/a/b/c/d/x.log is found because d is at depth
	 * 4, while root/a/b/c/d/e/x.log is not, because d's subfolders are never opened.
	 */
	private final int maxDepth=4;
	/**
	 * Refilled from CleanModel before the APK stage. checkApkFile uses it to tell each ObsoleteApk
	 * whether its package is currently installed.
	 */
	private Set<String> installedPackages=new HashSet<>();

	public AdCacheScanTask(JunkScanListener scanLisener, Context context) {
		super(scanLisener, context);
	}

	/**
	 * Recursively walks one folder. Files ending in .log go into logJunk and files ending in .tmp
	 * or .temp go into tmpJunk; all other files are ignored, and subfolders are entered only while
	 * deep is below maxDepth. Suffix matching is case-sensitive, so a file named x.LOG is not
	 * collected.
	 */
	private void scanDirectory(File file, int deep) {
		if (file == null || !file.exists() || deep > maxDepth) {
			return;
		}
		String name;

		File[] files = file.listFiles();
		// listFiles gives null for unreadable folders and non-directories. That case and an empty
		// folder both end this branch.
		if (files == null || files.length == 0) {
			return;
		}

		for (File child : files) {
			// The break only leaves this level. The caller's loop checks isCancelled again on its
			// next child and stops as well.
			if (isCancelled()) {
				Logger.log("ScanLog", "OverallScanTask 1 cancel task!!!!");
				break;
			}

			if (child.isFile()) {
				name = child.getName();
				if (name.endsWith(".log")) {
					if (logJunk == null) {
						logJunk = new TempLogJunks(appContext, appContext.getString(R.string.log_clean), R.mipmap.ic_launcher);
					}
					logJunk.addPath(child.getAbsolutePath());

				} else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
					if (tmpJunk == null) {
						tmpJunk = new TempLogJunks(appContext, appContext.getString(R.string.tmp_clean), R.mipmap.ic_launcher);
					}
					tmpJunk.addPath(child.getAbsolutePath());
				}
			} else if (deep  < maxDepth) {
				scanDirectory(child, deep + 1);
			}
		}
	}

	/**
	 * The stages run in a fixed order. Each reportType call marks its stage finished even when
	 * cancellation or a swallowed exception cut it short.
	 */
	@Override
	protected Void doInBackground(Void... voids) {
		reportStart();
		// ad caches
		long start=System.currentTimeMillis();
		JunkDatabaseHelper dbHelper =new JunkDatabaseHelper(appContext);
		try {
			// Each entry's value is passed to AdCache before its key. Entries whose computed size
			// is zero are dropped without being reported.
			Map<String, String> caches =dbHelper.queryAdCaches();
			if (caches != null) {
				for (Map.Entry<String, String> entry : caches.entrySet()) {
					if (isCancelled()) {
						break;
					}

					AdCache junk;
					// A failure while building one entry is logged and that entry is skipped, so
					// the rest of the map is still processed.
					try {
						junk = new AdCache(appContext, entry.getValue(), entry.getKey());

						if (junk.getSize() > 0) {
							junkList.add(junk);
							reportJunk(junk);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}catch(Exception e){

		}
		reportType(JunkType.AD_CACHE);

		// obsolete apks
		PackageManager pm = appContext.getPackageManager();
		// Cleared before refilling, so the set holds exactly the packages CleanModel returns at
		// this point.
		installedPackages.clear();
		List<PackageInfo> pkgs=CleanModel.getInstance().getInstalledPackages();
		for(PackageInfo pkg:pkgs){
			installedPackages.add(pkg.packageName);
		}
		// Reset here so the cost logged below covers only the APK path query.
		start=System.currentTimeMillis();
		try {
			List<String> list1 = dbHelper.queryApkPaths();
			if (list1 != null) {
				Logger.log("AdCachesScanTask", "read apk from db, cost:" + (System.currentTimeMillis() - start) + "ms");
				Logger.log("AdCachesScanTask", "apk list size:" + list1.size());
				for (String path : list1) {
					if (isCancelled()) {
						break;
					}
					try {
						// Only the direct children of the joined folder that end in .apk are
						// checked; subfolders are not searched.
						File dir = new File(externalRoot + path);
						if (dir.exists() && dir.isDirectory()) {
							File[] apkFiles = dir.listFiles();
							for (File apkFile : apkFiles) {
								if (isCancelled()) {
									break;
								}
								if (apkFile.exists() && !apkFile.isDirectory()) {
									if (apkFile.getName().endsWith(".apk")) {
										checkApkFile(pm, apkFile);
									}
								}
							}
						}
					}catch(Exception e){
						// The try wraps one folder at a time, so an error there is logged and the
						// next stored path is still tried.
						e.printStackTrace();
					}
				}
			}
		}catch(Exception e){

		}
		reportType(JunkType.OBSOLETE_APK);

		// The thumbnails folder becomes a single item, and only when SizeFormatter measures it
		// above zero.
		File dtFile = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails");
		if (dtFile.exists()) {
			if (SizeFormatter.getSize(dtFile) > 0) {
				GalleryThumbs thumbs = new GalleryThumbs(appContext, "Thumbnails", dtFile.getAbsolutePath());
				junkList.add(thumbs);
				reportJunk(thumbs);
			}
		}
		File file = Environment.getExternalStorageDirectory();
		if (file != null) {
			scanDirectory(file, 0);
		}
		// Added only if the walk created them, with the temp group reported before the log group.
		if (tmpJunk != null) {
			junkList.add(tmpJunk);
			reportJunk(tmpJunk);
		}
		if (logJunk != null) {
			junkList.add(logJunk);
			reportJunk(logJunk);
		}
		reportType(JunkType.TMP_LOG);

		for (BaseJunkInfo junkInfo : junkList) {
			if(junkInfo instanceof AdCache){
				AdCache ad = (AdCache) junkInfo;
			}
		}
		return null;
	}

    /**
     * Records every archive the package manager can parse as an ObsoleteApk, whether or not it is
     * installed; the installed flag comes from installedPackages. A file that cannot be parsed
     * yields null info and is skipped, and any exception is logged with that file skipped.
     */
    private void checkApkFile(PackageManager pm, File apkFile) {
        Logger.log("AdCachesScanTask", "checkApk " + apkFile.getAbsolutePath());
	    try {
            PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_META_DATA);
            if (info != null) {
                // Pointing both source fields at the file lets loadLabel read the label from the
                // archive itself rather than from an installed copy.
                info.applicationInfo.sourceDir = apkFile.getAbsolutePath();
                info.applicationInfo.publicSourceDir = apkFile.getAbsolutePath();

                String appName = info.applicationInfo.loadLabel(pm).toString();
                ObsoleteApk obsolete_apk = new ObsoleteApk(appContext, appName, info.packageName, apkFile.getAbsolutePath(), installedPackages.contains(info.packageName), info.applicationInfo);
                junkList.add(obsolete_apk);
                reportJunk(obsolete_apk);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
