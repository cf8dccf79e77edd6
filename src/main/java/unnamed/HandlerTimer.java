package unnamed;

import android.os.Handler;

/**
 * Runs a task on a handler every interval, from start(delay) until stop() or until the task asks
 * to stop by returning true.
 */
public class HandlerTimer {

    public interface PollTask {
        boolean onPoll();
    }

    private final Handler handler;
    private final PollTask task;
    private final long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!task.onPoll()) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public HandlerTimer(Handler handler, PollTask task, long interval) {
        this.handler = handler;
        this.task = task;
        this.interval = interval;
    }

    public void start(long delay) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
