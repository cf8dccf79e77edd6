/*
 * Receives progress of an app scan and a memory release from ProcessManager.
 */
package unnamed;

import java.util.List;

public interface ProcessListener {
    void onAppReleased();

    void onAppsLoaded(List<AppItem> apps);

    void onMemoryFreed(long released);

    void onScanFinished();

    void onScanStarted();
}
