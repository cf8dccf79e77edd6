package com.mineto.sdk.ad;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches tracked views on the main thread and tells the listener, every CHECK_INTERVAL_MS while
 * any view is tracked, which are at least half on screen and which are not. Each view remembers
 * (for all trackers) the identity hash of the listener that tracked it last.
 */
public class ImpressionTracker<T> {
    private static final long CHECK_INTERVAL_MS = 100;
    private static final Map<View, Integer> TRACKING_IDS = new WeakHashMap<>();

    private final Map<View, T> views = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();
    private Listener<T> listener;
    private boolean destroyed;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkViews();
        }
    };

    public ImpressionTracker(Context context) {
    }

    public void start() {
        schedule();
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public void track(View view, T data) {
        if (view == null) {
            return;
        }
        views.put(view, data);
        TRACKING_IDS.put(view, System.identityHashCode(listener));
        schedule();
    }

    public int getTrackingId(View view) {
        Integer id = TRACKING_IDS.get(view);
        return id == null ? 0 : id;
    }

    public void removeView(View view) {
        views.remove(view);
    }

    public void destroy() {
        destroyed = true;
        views.clear();
        handler.removeCallbacks(check);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private void schedule() {
        handler.removeCallbacks(check);
        if (!destroyed) {
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
    }

    private void checkViews() {
        if (destroyed || views.isEmpty()) {
            return;
        }
        Map<View, T> visible = new HashMap<>();
        Map<View, T> hidden = new HashMap<>();
        for (Map.Entry<View, T> entry : views.entrySet()) {
            (isVisible(entry.getKey()) ? visible : hidden).put(entry.getKey(), entry.getValue());
        }
        if (listener != null) {
            listener.checkImpressions(visible, hidden);
        }
        schedule();
    }

    private boolean isVisible(View view) {
        long area = (long) view.getWidth() * view.getHeight();
        return view.isShown() && area > 0
                && view.getGlobalVisibleRect(rect) && (long) rect.width() * rect.height() * 2 >= area;
    }

    public interface Listener<T> {
        void checkImpressions(Map<View, T> visibleViews, Map<View, T> hiddenViews);

        void setCallback(Callback<Object> callback);
    }

    /**
     * What a listener's setCallback takes; the tracker hands none.
     */
    public interface Callback<T> {
    }
}
