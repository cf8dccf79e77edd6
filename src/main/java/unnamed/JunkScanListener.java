/*
 * Receives scan events: scan start, each junk item as it is found, and completion of a junk type.
 */
package unnamed;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;

public interface JunkScanListener {
    void onScanStart();

    void onJunkFound(BaseJunkInfo junkInfo);

    void onTypeScanned(JunkType termainl);
}
