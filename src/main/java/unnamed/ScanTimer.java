/*
 * Runs three scanners one after another on its own thread and delivers each result as soon as it
 * is ready: a virus list, then a danger-app list with the bookmark count, then a memory total. The
 * listener is called on this thread, not the main thread.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import nox.clean.model.manager.bean.BrowsInfo;

public class ScanTimer extends Thread {

    private int maxCount = 10000; // 总数最大值

    private ScanDataListener listener;

    private Context context;

    public ScanTimer(Context context, ScanDataListener listener, int maxCount) {
        this.listener = listener;
        this.context = context.getApplicationContext();
        this.maxCount = maxCount;
    }

    @Override
    public void run() {
        // Limits come from maxCount, e.g. 10000 gives 4800, 2800 and 1800 for the three scanners.
        VirusScanner virusScanner = new VirusScanner(this.context, maxCount / 2 - 200);
        List<String> virusList = virusScanner.scanVirus();
        listener.onListReady(virusList);

        DangerAppScanner dangerAppScanner = new DangerAppScanner(this.context, maxCount * 3 / 10 - 200);
        List<String> dangerAppList = dangerAppScanner.scanDangerApps();
        List<BrowsInfo> dataList = BrowserDataHelper.getBookmarks(context);
        int privacyCount = dataList == null ? 0 : dataList.size();
        listener.onListWithCountReady(dangerAppList, privacyCount);

        MemoryScanner memoryScanner = new MemoryScanner(this.context, maxCount * 2 / 10 - 200);
        int memorySize = memoryScanner.getTotalMemory();
        listener.onCountReady(memorySize);
    }
}
