/*
 * Callbacks for a screen showing scan and clean state: loading, found items, size updates,
 * completion, empty and error states, and dialog visibility.
 */
package unnamed;

import nox.clean.model.manager.junk.type.BaseJunkInfo;

public interface JunkViewCallback {
    void onLoadingStart();

    void onLoadingEnd();

    void onJunkItemFound(BaseJunkInfo junkInfo);

    void onTotalSizeFound( long totalSize);

    void onScanComplete();

    void onCleanSizeUpdated( long cleanSize);

    void onCleanStart();

    void onCleanedSize( long cleanedSize);

    void onCleanComplete();

    void onScannedSize( long scannedSize);

    void onEmpty();

    void onCategorySize( long catSize);

    void onRamSize( long ramSize);

    void onCacheSize( long cacheSize);

    void onShowDialog();

    void onHideDialog();

    void onError();

}
