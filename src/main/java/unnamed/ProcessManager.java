/*
 * Scans apps and frees memory by killing background processes. A lazily created shared instance
 * holds the application context, an ActivityManager and a PackageManager. loadAppListThenScan runs
 * InstalledAppLoader on its own thread, passes the non-system AppInfo list to the caller, and then
 * starts AppScanner. AppScanner turns ProcessLister's entries into AppItem objects with icon,
 * name, system flag and memory size, and delivers them through onAppsLoaded. MemoryReleaser runs
 * on the calling thread: it kills each process that resolves to an installed package and reports
 * the change in available memory. The volatile scanning flag is shared between startScan and the
 * scanner thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;
import nox.clean.model.manager.bean.AppInfo;

public class ProcessManager {
	private static ProcessManager instance;
	private Context appContext;
	private Thread scanThread = null;
	List<AppItem> apps = null;
	ActivityManager activityManager = null;
	PackageManager packageManager = null;
	/**
	 * volatile so that the scanner thread's reset to false is seen by callers of startScan on
	 * other threads.
	 */
	volatile boolean scanning = false;

	public ProcessManager(Context context) {
		// Only the application context is kept, so no Activity passed in is retained.
		this.appContext = context.getApplicationContext();
		initSystemServices(context);
	}

	public static ProcessManager getInstance(Context context) {
		if (instance == null) {
			instance = new ProcessManager(context);
		}
		return instance;
	}

	/**
	 * Any exception is swallowed and leaves one or both managers null.
	 */
	private void initSystemServices(Context context) {
		try {
			activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			packageManager = context.getApplicationContext()
					.getPackageManager();
		} catch (Exception e) {
		}
	}

	public void scanWithAppList(final ProcessListener listener,
			final InstalledAppsCallback callback) {
		loadAppListThenScan(listener, callback);
	}

	/**
	 * Sets scanning without checking it first, unlike startScan.
	 */
	public synchronized void loadAppListThenScan(final ProcessListener listener,
			final InstalledAppsCallback callback) {
		scanning = true;
		// Wrapping the caller's callback makes the scan start only after the app list has been
		// delivered; both run on the loader thread.
		InstalledAppsCallback installedCallback = new InstalledAppsCallback() {
			@Override
			public void onAppsLoaded(ArrayList<AppInfo> lstAppInfo) {
				callback.onAppsLoaded(lstAppInfo);
				scanThread = new Thread(new AppScanner(listener));
				scanThread.start();
			}
		};

		InstalledAppLoader task = new InstalledAppLoader(installedCallback);
		new Thread(task).start();
	}

	public synchronized void startScan(ProcessListener listener) {
		// The flag is set here before the thread starts, so a second quick call sees it.
		if (!scanning) {
			scanning = true;
			scanThread = new Thread(new AppScanner(listener));
			scanThread.start();
		}
	}

	/**
	 * interrupt() only sets the thread's interrupt status; scanning is cleared only if a scan
	 * thread was ever started.
	 */
	public void stopScan() {
		if (scanThread != null) {
			scanThread.interrupt();
			scanning = false;
		}
	}

	/**
	 * Searches every installed application, including those kept with GET_UNINSTALLED_PACKAGES,
	 * and returns the first whose processName matches, or null.
	 */
	public ApplicationInfo findApplicationInfo(String processName) {
		if (processName == null) {
			return null;
		}
		List<ApplicationInfo> installedAppList = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		for (ApplicationInfo info : installedAppList) {
			if (processName.equals(info.processName)) {
				return info;
			}
		}

		return null;
	}

	/**
	 * execute runs synchronously, so the whole kill loop blocks the calling thread.
	 */
	public void releaseMemory(ProcessListener listener) {
		MemoryReleaser releaser = new MemoryReleaser(listener);
		releaser.execute();
	}

	/**
	 * Does the same as releaseMemory.
	 */
	public void releaseMemoryAlt(ProcessListener listener) {
		MemoryReleaser releaser = new MemoryReleaser(listener);
		releaser.execute();
	}

	public class InstalledAppLoader implements Runnable {
		private final InstalledAppsCallback callback;

		public InstalledAppLoader(InstalledAppsCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			ArrayList<AppInfo> mlist = new ArrayList<>();
			mlist.clear();

			PackageManager pm = appContext.getPackageManager();
			List<PackageInfo> packages = pm
					.getInstalledPackages(0);

			// Label and icon are loaded for every package, before the system filter drops system
			// apps.
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				AppInfo tmpInfo = new AppInfo();
				tmpInfo.setAppName(packageInfo.applicationInfo
						.loadLabel(appContext.getPackageManager()).toString());
				tmpInfo.setPackageName(packageInfo.packageName);
				tmpInfo.setVersionName(packageInfo.versionName);
				tmpInfo.setVersionCode(packageInfo.versionCode);
				tmpInfo.setAppIcon(packageInfo.applicationInfo
						.loadIcon(appContext.getPackageManager()));
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					mlist.add(tmpInfo);
				}
			}
			// Delivered on the loader thread, not on the UI thread.
			callback.onAppsLoaded(mlist);
		}
	}

	public class AppScanner implements Runnable {
		private final ProcessListener listener;

		public AppScanner(ProcessListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			// Set again here because loadAppListThenScan can start this runnable without going
			// through startScan.
			scanning = true;
			listener.onScanStarted();
			apps = new ArrayList<AppItem>();
			List<ProcessInfo> packages = new ArrayList<ProcessInfo>();
			List<ProcessInfo> runningPkgs = ProcessLister
					.listRunningProcesses(appContext);
			PackageManager pm = appContext.getPackageManager();

			for (ProcessInfo psInfo : runningPkgs) {
				String pkg = psInfo.packageName;
				try {
					packages.add(psInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (ProcessInfo pkg : packages) {
				AppItem appItem = new AppItem(pkg.packageName, pkg.uid, pkg.pid);
				try {
					// The process name is used as the package name; service processes such as
					// "com.app:push" are not packages, so they throw and land in the catch block.
					ApplicationInfo ai = pm.getApplicationInfo(pkg.packageName, 0);
					if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
						appItem.systemApp = true;
					} else {
						appItem.systemApp = false;
					}
					Drawable icon = ai.loadIcon(pm);
					String appName = ai.loadLabel(pm).toString();
					appItem.icon = icon;
					appItem.appName = appName;
				} catch (PackageManager.NameNotFoundException ex) {
					ApplicationInfo mainAppInfo;
					// For "com.app:push" the part before the colon, "com.app", is matched by
					// processName to borrow the main app's icon; otherwise the ic_junk_ad_files
					// drawable is used.
					if (pkg.packageName.indexOf(":") != -1) {// 服务进程
						String packageName = pkg.packageName.split(":")[0];
						mainAppInfo = findApplicationInfo(packageName);
						if (mainAppInfo != null) {
							appItem.icon = mainAppInfo.loadIcon(pm);
						} else {
							appItem.icon = appContext.getResources()
									.getDrawable(R.drawable.ic_junk_ad_files);
						}
					} else {// 非服务进程
						appItem.icon = appContext.getResources().getDrawable(
								R.drawable.ic_junk_ad_files);
					}
					// Any process that can't be resolved is marked as a system app and named by
					// its raw process name.
					appItem.systemApp = true;
					appItem.appName = pkg.packageName;
				}
				// cacheSize holds whatever ProcessMemoryReader reports for this process through
				// the ActivityManager.
				appItem.cacheSize = ProcessMemoryReader.loadCacheSize(
						activityManager, pkg);

				apps.add(appItem);
			}
			listener.onAppsLoaded(apps);
			scanning = false;
		}
	}

	public class MemoryReleaser {

		private final ProcessListener listener;

		public MemoryReleaser(ProcessListener listener) {
			this.listener = listener;
		}

		/**
		 * Reads availMem before and after the kills and reports the difference: 800 MB before and
		 * 850 MB after gives onMemoryFreed of 50 MB. The result can be zero or negative if other
		 * apps use memory meanwhile.
		 */
		public void execute() {
			listener.onScanFinished();
			ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memInfo);
			final long beforeMem = memInfo.availMem;

			List<ProcessInfo> packages = new ArrayList<ProcessInfo>();
			List<ProcessInfo> runningPkgs = ProcessLister
					.listRunningProcesses(appContext);
			PackageManager pm = appContext.getPackageManager();

			for (ProcessInfo psInfo : runningPkgs) {
				String pkg = psInfo.packageName;
				try {
					// Only processes whose name resolves as an installed package are kept; a
					// lookup failure is printed and that process is skipped.
					pm.getApplicationInfo(pkg, 0);
					packages.add(psInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (ProcessInfo psInfo : packages) {
				killBackgroundProcess(psInfo.packageName);
				// Called once for each process passed to killBackgroundProcess.
				listener.onAppReleased();
			}

			activityManager.getMemoryInfo(memInfo);
			final long afterMem = memInfo.availMem;
			listener.onMemoryFreed(afterMem - beforeMem);
		}
	}

	/**
	 * killBackgroundProcesses takes a package name, so a ":suffix" service name is cut down to its
	 * package first. Any exception, such as a SecurityException when the caller lacks
	 * KILL_BACKGROUND_PROCESSES, is printed and swallowed.
	 */
	public void killBackgroundProcess(String processName) {
		try {
			if (processName.indexOf(":") != -1) {
				processName = processName.split(":")[0];
			}
			activityManager.killBackgroundProcesses(processName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
