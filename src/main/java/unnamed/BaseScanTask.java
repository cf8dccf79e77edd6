/*
 * Base for scanning AsyncTasks: holds a scan listener and the application context, and forwards
 * scan start, each found item and per-type completion. Reports take a private lock and are skipped
 * once the listener is cleared or the task is cancelled. The listener is cleared after execution
 * by default, or at once by cancelTask.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;

public abstract class BaseScanTask extends AsyncTask<Void, Object, Void> {

    private final Object lock = new Object();

    private JunkScanListener listener;

    protected Context appContext;

    @Override
    protected void onPostExecute(Void result) {
        releaseCallback(result);
    }

    /**
     * Clears the listener before cancelling, so no report reaches it even while doInBackground is
     * still running. cancel(true) may interrupt the worker thread.
     */
    public void cancelTask() {
        synchronized (lock) {
            listener = null;
        }
        try {
            cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void releaseCallback( Void result) {
        synchronized (lock) {
            listener = null;
        }
    }

    public BaseScanTask(JunkScanListener callback, Context context) {
        synchronized (lock) {
            listener = callback;
        }
        appContext = context.getApplicationContext();
    }

    protected void reportStart() {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onScanStart();
            }
        }
    }

    protected void reportJunk(BaseJunkInfo junkInfo) {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onJunkFound(junkInfo);
            }
        }
    }

    protected void reportType(JunkType termainl) {
        synchronized (lock) {
            if (listener != null && !isCancelled()) {
                listener.onTypeScanned(termainl);
            }
        }
    }
}
