/*
 * Base for cleaning AsyncTasks: holds a progress listener and the application context, and
 * forwards total size, progress and per-type completion to the listener. Every report runs under a
 * private lock and is dropped once the listener is cleared or the task is cancelled. onPostExecute
 * clears it by default.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import nox.clean.model.manager.junk.type.JunkType;

public abstract class BaseCleanTask extends AsyncTask<Void, Void, Void> {

    private final Object lock = new Object();

    private CleanProgressListener callback;

    protected Context appContext;

    @Override
    protected void onPostExecute(Void result) {
        releaseCallback(result);
    }

    /**
     * Clearing under the same lock means a report running at the same time either finishes first
     * or sees null and is skipped.
     */
    protected void releaseCallback( Void result) {
        synchronized (lock) {
            callback = null;
        }
    }

    public BaseCleanTask(CleanProgressListener callback, Context context) {
        synchronized (lock) {
            this.callback = callback;
        }
        // The application context is kept instead of the caller's context.
        appContext = context.getApplicationContext();
    }

    protected void reportSize(long totalSize) {
        synchronized (lock) {
            if (callback != null && !isCancelled()) {
                callback.onTotalSize(totalSize);
            }
        }
    }

    protected void reportProgress(JunkType junkType, long totalSize, long cleanSize) {
        synchronized (lock) {
            if (callback != null && !isCancelled()) {
                callback.onCleanProgress(junkType, totalSize, cleanSize);
            }
        }
    }

    protected void reportType(JunkType termainl) {
        synchronized (lock) {
            if (callback != null && !isCancelled()) {
                callback.onTypeCleaned(termainl);
            }
        }
    }
}
