package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class ToolIconBinder {

    /**
     * Shows the tool's icon: on when enabled (the app may change the tool) and the tool is on.
     * While the view is attached, every change its source announces shows the tool's new state.
     */
    public static <V extends ImageView> void bind(final V view, boolean enabled, final ToolIconSources.IconSource<V> source) {
        final Context context = view.getContext().getApplicationContext();
        source.show(view, enabled && source.isOn(context));
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                source.show(view, source.isOn(context));
            }
        };
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh.run();
            }
        };
        final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                refresh.run();
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (source.getChangeFilter() != null) {
                    CalculatorLauncher.registerReceiver(context, receiver, source.getChangeFilter());
                }
                if (source.getChangeUri() != null) {
                    context.getContentResolver().registerContentObserver(source.getChangeUri(), false, observer);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (source.getChangeFilter() != null) {
                    CalculatorLauncher.unregisterReceiver(context, receiver);
                }
                if (source.getChangeUri() != null) {
                    context.getContentResolver().unregisterContentObserver(observer);
                }
            }
        });
    }
}
