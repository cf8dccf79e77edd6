package com.mineto.sdk.task;

import com.mineto.sdk.util.Logger;

/**
 * A unit of background work: execute, then onFinish; a throw goes to onException.
 */
public abstract class BaseTask implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable tr) {
            onException(tr);
        } finally {
            onFinish();
        }
    }

    public abstract void execute();

    public void onException(Throwable tr) {
        Logger.e(tr);
    }

    public void onFinish() {
    }

    public void onCancel() {
    }
}
