/*
 * Coordinates one junk scan and one clean. startScan resets the state and launches four background
 * scan tasks. Those tasks call back through onJunkFound, which files each item into one of six
 * synchronized per-type lists and pushes that list's running total to the JunkViewCallback, and
 * through onTypeScanned, which sets one of six flags. Once all six flags are set,
 * notifyIfAllScanned fires the listener. startCleanJunk splits the selected items into file junk
 * and memory, snapshots their totals and runs a CleanJunkTask and a CleanMemoryTask in parallel;
 * onTypeCleaned waits for both before it reports the combined size. startScan must run first
 * because it sets the context and the listener.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;

public class CleanModel implements CleanProgressListener, JunkScanListener {
	/**
	 * Created on the first getInstance call, with no locking.
	 */
	private static CleanModel m_cleanModel;

	private Context context;
	private CleanMemoryTask cleanMemoryTask;
	private CleanJunkTask cleanJunkTask;
	private JunkViewCallback cleanListener;
	/**
	 * These four fields each hold the task type in their declaration; startScanTasks fills them
	 * and stopScan cancels and nulls them.
	 */
	private RunningAppScanTask adCacheScanTask;
	private AppCacheScanTask residualScanTask;
	private AdCacheScanTask tmpLogScanTask;
	private ResidualScanTask apkScanTask;
	private boolean scanning = false;
	/**
	 * onJunkFound holds the model's lock, so only a nested call from inside onTotalSizeFound on
	 * the same thread can see this true; such a call skips the dispatch.
	 */
	private boolean dispatching = false;
	private boolean appGot = false;
	private boolean residualScanned = false;
	private boolean junkScanned = false;
	private boolean apkScanned = false;
	private boolean memScanned = false;
	private boolean dataScanned = false;
	/**
	 * Cache filled lazily by getInstalledPackages and emptied by each startScan.
	 */
	private List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();

	/**
	 * Each list is wrapped so that single add, clear or get calls are synchronized; the getters
	 * return these live lists, not copies.
	 */
	private List<BaseJunkInfo> appCacheJunk = Collections
			.synchronizedList(new ArrayList());
	private List<BaseJunkInfo> residualJunk = Collections
			.synchronizedList(new ArrayList());
	private List<BaseJunkInfo> apkJunk = Collections
			.synchronizedList(new ArrayList());
	private List<BaseJunkInfo> adCacheJunk = Collections
			.synchronizedList(new ArrayList());
	private List<BaseJunkInfo> tmpLogJunk = Collections
			.synchronizedList(new ArrayList());
	private List<BaseJunkInfo> memJunk = Collections
			.synchronizedList(new ArrayList());
	private boolean junkCleaned = false;
	private boolean memCleaned = false;
	private long totalSize;
	private long memSize;// 记录要清理的内存大小
	/**
	 * Snapshots taken in startCleanJunk and added together in notifyCleanFinished.
	 */
	private long m_lastJunkSize = 0;
	private long m_lastMemorySize = 0;

	public synchronized void startScan(Context context,
			JunkViewCallback cleanListener) {
		this.cleanListener = cleanListener;
		// Any scan tasks still running are cancelled first.
		stopScan();
		this.scanning = true;
		this.appGot = false;
		this.residualScanned = false;
		this.junkScanned = false;
		this.apkScanned = false;
		this.memScanned = false;
		this.dataScanned = false;
		// Holding the application context instead of the caller's context keeps an Activity from
		// being retained by this long-lived model.
		this.context = context.getApplicationContext();
		// Emptying the cache makes the next getInstalledPackages call query the PackageManager
		// again.
		this.installedPackages.clear();
		this.startScanTasks();
	}

	public synchronized void stopScan() {
		Logger.log("CleanModel", "stopScan()");
		if (this.adCacheScanTask != null) {
			this.adCacheScanTask.cancelTask();
			this.adCacheScanTask = null;
		}
		if (this.residualScanTask != null) {
			this.residualScanTask.cancelTask();
			this.residualScanTask = null;
		}
		if (this.tmpLogScanTask != null) {
			this.tmpLogScanTask.cancelTask();
			this.tmpLogScanTask = null;
		}
		if (this.apkScanTask != null) {
			this.apkScanTask.cancelTask();
			this.apkScanTask = null;
		}
		scanning = false;
	}

	private synchronized void startScanTasks() {
		Logger.log("CleanModel", "startScanningTasks()");
		// All six lists, memory included, are emptied before any task starts, so results from an
		// earlier scan can't mix with the new ones.
		this.appCacheJunk.clear();
		this.residualJunk.clear();
		this.apkJunk.clear();
		this.adCacheJunk.clear();
		this.tmpLogJunk.clear();
		this.memJunk.clear();
		this.adCacheScanTask = new RunningAppScanTask(this,
				this.context.getApplicationContext());
		// THREAD_POOL_EXECUTOR lets the four tasks run at the same time instead of one after
		// another on AsyncTask's default serial executor.
		this.adCacheScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Void[0]);
		this.residualScanTask = new AppCacheScanTask(this,
				this.context.getApplicationContext());
		this.residualScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Void[0]);
		this.tmpLogScanTask = new AdCacheScanTask(this,
				this.context.getApplicationContext());
		this.tmpLogScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Void[0]);
		this.apkScanTask = new ResidualScanTask(this,
				this.context.getApplicationContext());
		this.apkScanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Void[0]);
	}

	@Override
	public synchronized void onScanStart() {

	}
	
	/**
	 * Calls onError on the listener once all six scan flags are true. Since every later
	 * onTypeScanned reaches this check again, it can fire more than once if a type is reported
	 * after all six are set.
	 */
	public void notifyIfAllScanned()
	{
		if (isAllScanned()) {
			this.cleanListener.onError();
		}
	}

	@Override
	public synchronized void onJunkFound(BaseJunkInfo info) {
		JunkType type = info.getType();
		// Items with getSize() of 5 or less are not stored in any list, but they are still
		// forwarded through onJunkItemFound.
		if (info.getSize() > 5) {
			// Each type pushes the total of its own list to a different listener method; for
			// example, AD_CACHE items of 100 and 200 bytes give onScannedSize(300) after the
			// second one. TMP_LOG and GALLERY_THUMB both go into tmpLogJunk and push no size.
			if (type == JunkType.AD_CACHE) {// 广告
				this.adCacheJunk.add(info);
				long junkSize = sumSize(adCacheJunk);
				cleanListener.onScannedSize(junkSize);
			} else if (type == JunkType.TMP_LOG) {
				this.tmpLogJunk.add(info);
			} else if (type == JunkType.APP_RESIDUAL) {
				this.residualJunk.add(info);
				long junkSize = sumSize(residualJunk);
				cleanListener.onCleanedSize(junkSize);
			} else if (type == JunkType.APP_CACHE) {// 系统缓存
				this.appCacheJunk.add(info);
				long junkSize = sumSize(appCacheJunk);
				cleanListener.onCleanSizeUpdated(junkSize);
			} else if (type == JunkType.GALLERY_THUMB) {
				this.tmpLogJunk.add(info);
			} else if (type == JunkType.OBSOLETE_APK) {// 安装包
				apkJunk.add(info);
				long junkSize = sumSize(apkJunk);
				cleanListener.onCategorySize(junkSize);
			} else if (type == JunkType.RAM_JUNK) {// 内存
				memJunk.add(info);
				long memSize = sumSize(memJunk);
				cleanListener.onRamSize(memSize);
			}
			// Only items above the size cutoff reach this point, and the value passed is always 0.
			if (!this.dispatching) {
				this.dispatching = true;
				this.cleanListener.onTotalSizeFound(0);
				this.dispatching = false;
			}
		}
		// Every item is forwarded here, whatever its size or type.
		this.cleanListener.onJunkItemFound(info);
	}

	@Override
	public synchronized void onTypeScanned(JunkType type) {
		if (type == JunkType.AD_CACHE) {
			junkScanned = true;
			cleanListener.onCleanComplete();
			if (dataScanned) {
				this.notifyIfAllScanned();
			}
		} else if (type == JunkType.TMP_LOG) {
			cleanListener.onLoadingStart();
			dataScanned = true;
			if (junkScanned) {
				this.notifyIfAllScanned();
			}
		} else if (type == JunkType.APP_RESIDUAL) {
			cleanListener.onCleanStart();
			residualScanned = true;
			this.notifyIfAllScanned();
		} else if (type == JunkType.APP_CACHE) {
			cleanListener.onScanComplete();
			appGot = true;
			this.notifyIfAllScanned();
		} else if (type == JunkType.OBSOLETE_APK) {// 扫描无用的apk
			cleanListener.onEmpty();
			apkScanned = true;
			this.notifyIfAllScanned();
		} else if (type == JunkType.RAM_JUNK) {
			memScanned = true;
			cleanListener.onLoadingEnd();
			this.notifyIfAllScanned();
		}
	}

	public boolean isAllScanned() {
		if (this.junkScanned && this.apkScanned && this.memScanned
				&& this.dataScanned && this.appGot && this.residualScanned) {
			return true;
		}
		return false;
	}

	/**
	 * When context is still null or the query throws, the exception is swallowed and the cache
	 * stays empty, so the next call tries again. The copy returned keeps callers from changing the
	 * cache.
	 */
	public synchronized List<PackageInfo> getInstalledPackages() {
		try {
			if (installedPackages.size() == 0) {
				List<PackageInfo> packages = context.getPackageManager()
						.getInstalledPackages(0);
				if (packages != null && packages.size() > 0) {
					installedPackages.addAll(packages);
				}
			}
		} catch (Exception e) {
		}
		return new ArrayList<PackageInfo>(installedPackages);
	}

	/**
	 * Each of these getters returns the live list that the scan callbacks keep adding to.
	 */
	public List<BaseJunkInfo> getAppCacheJunk() {
		return appCacheJunk;
	}

	public List<BaseJunkInfo> getResidualJunk() {
		return residualJunk;
	}

	public List<BaseJunkInfo> getAdCacheJunk() {
		return adCacheJunk;
	}

	public List<BaseJunkInfo> getApkJunk() {
		return apkJunk;
	}

	public List<BaseJunkInfo> getTmpLogJunk() {
		return tmpLogJunk;
	}

	public List<BaseJunkInfo> getMemJunk() {
		return memJunk;
	}

	/**
	 * Selected items from the five file-junk lists go to junkList and selected memJunk items go to
	 * memList. For example, selected junk of 300 and 200 bytes plus 50 bytes of memory give
	 * totalSize 500 and memSize 50, and onCacheSize(550) once both tasks finish.
	 */
	public synchronized void startCleanJunk(Context context) {
		junkCleaned = false;
		memCleaned = false;
		List<BaseJunkInfo> junkList = new ArrayList<BaseJunkInfo>();
		List<BaseJunkInfo> memList = new ArrayList<BaseJunkInfo>();
		for (BaseJunkInfo info : this.appCacheJunk) {
			if (!info.isSelected()) {
				continue;
			}
			junkList.add(info);
		}
		for (BaseJunkInfo info : this.residualJunk) {
			if (!info.isSelected()) {
				continue;
			}
			junkList.add(info);
		}
		for (BaseJunkInfo info : this.apkJunk) {
			if (!info.isSelected()) {
				continue;
			}
			junkList.add(info);
		}
		for (BaseJunkInfo info : this.adCacheJunk) {
			if (!info.isSelected()) {
				continue;
			}
			junkList.add(info);
		}
		for (BaseJunkInfo info : this.tmpLogJunk) {
			if (!info.isSelected()) {
				continue;
			}
			junkList.add(info);
		}
		for (BaseJunkInfo info : this.memJunk) {// 内存
			if (!info.isSelected()) {
				continue;
			}
			memList.add(info);
		}
		if (cleanJunkTask != null) {
			// cancel(false) asks an earlier clean task to stop without interrupting its thread;
			// only the junk task is cancelled here.
			cleanJunkTask.cancel(false);
		}

        totalSize = 0;
        memSize = 0;

        for (BaseJunkInfo info : memList) {
            this.memSize += info.getSize();
        }
        for (BaseJunkInfo info : junkList) {
            this.totalSize += info.getSize();
        }

        // These snapshots let notifyCleanFinished report the amount chosen at start even if the
        // lists change during cleaning.
        this.m_lastMemorySize = this.memSize;
        this.m_lastJunkSize = this.totalSize;

		cleanJunkTask = new CleanJunkTask(junkList, this, context);
		this.cleanJunkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new Void[0]);
		this.cleanMemoryTask = new CleanMemoryTask(memList, this,
				context);
		this.cleanMemoryTask.executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	@Override
	public void onCleanProgress(JunkType type, long cleaned,
			long total) {

	}

	@Override
	public void onTotalSize(long size) {

	}

	/**
	 * Adds every item in all six lists, ignoring selection and the size cutoff that onJunkFound
	 * applies to filing.
	 */
	public synchronized long getTotalSize() {
		long sum = 0;
		for (BaseJunkInfo info : this.appCacheJunk) {
			sum += info.getSize();
		}
		for (BaseJunkInfo info : this.residualJunk) {
			sum += info.getSize();
		}
		for (BaseJunkInfo info : this.apkJunk) {
			sum += info.getSize();
		}
		for (BaseJunkInfo info : this.adCacheJunk) {
			sum += info.getSize();
		}
		for (BaseJunkInfo info : this.tmpLogJunk) {
			sum += info.getSize();
		}
		for (BaseJunkInfo info : this.memJunk) {
			sum += info.getSize();
		}
		return sum;
	}

	/**
	 * Sums getSize(), the item size in bytes. An empty list gives 0.
	 */
	public long sumSize(List<BaseJunkInfo> p) {
		long sum = 0;
		Iterator iterator = p.iterator();
		// The loop exits only through the return, once the iterator is exhausted.
		while (true) {
			if (!((Iterator) iterator).hasNext()) {
				return sum;
			}
			BaseJunkInfo junkInfo = (BaseJunkInfo) ((Iterator) iterator)
					.next();
			sum += junkInfo.getSize();
		}
	}

	/**
	 * Size of all selected junk.
	 */
	public synchronized long getSelectedSize() {
		// Unlike the split in startCleanJunk, memory items count toward this same total.
		long sum = 0;
		for (BaseJunkInfo info : this.appCacheJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		for (BaseJunkInfo info : this.residualJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		for (BaseJunkInfo info : this.apkJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		for (BaseJunkInfo info : this.adCacheJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		for (BaseJunkInfo info : this.tmpLogJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		for (BaseJunkInfo info : this.memJunk) {
			if (info.isSelected()) {
				sum += info.getSize();
			}
		}
		return sum;
	}

	/**
	 * CLEAN_JUNK and CLEAN_MEMORY each set their own flag and try notifyCleanFinished; other types
	 * are ignored.
	 */
	@Override
	public void onTypeCleaned(JunkType type) {
		if (type == JunkType.CLEAN_JUNK) {
			cleanListener.onShowDialog();
			junkCleaned = true;
			this.notifyCleanFinished();
		} else if (type == JunkType.CLEAN_MEMORY) {
			cleanListener.onHideDialog();
			memCleaned = true;
			this.notifyCleanFinished();
		}
	}

	private void notifyCleanFinished() {
		// Both flags are reset in startCleanJunk, so this fires only after both tasks from that
		// call report.
		if (this.junkCleaned && this.memCleaned) {
			cleanListener.onCacheSize(m_lastMemorySize + m_lastJunkSize);
		}
	}

	/**
	 * Creates the shared instance on the first call, with no locking.
	 */
	public static CleanModel getInstance() {
		if (m_cleanModel == null) {
			m_cleanModel = new CleanModel();
		}
		return m_cleanModel;
	}
}
