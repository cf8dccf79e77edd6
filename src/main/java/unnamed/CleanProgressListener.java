/*
 * Cleaning callbacks, called in order: total size, remaining size after each item, then completion
 * of a junk type.
 */
package unnamed;

import nox.clean.model.manager.junk.type.JunkType;

public interface CleanProgressListener {
    void onTotalSize( long totalSize);

    void onCleanProgress(JunkType junkType, long totalSize, long cleanSize);

    void onTypeCleaned(JunkType junkType);
}
