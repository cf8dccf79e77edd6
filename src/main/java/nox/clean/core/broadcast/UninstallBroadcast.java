package nox.clean.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听应用卸载，把被卸载的包名交给注册它的界面
 */
public class UninstallBroadcast extends BroadcastReceiver {

    private static final Map<Context, UninstallBroadcast> receivers = new HashMap<Context, UninstallBroadcast>();
    private final UninstallListener listener;

    private UninstallBroadcast(UninstallListener listener) {
        this.listener = listener;
    }

    public static void register(Context context, UninstallListener listener) {
        unregister(context);
        UninstallBroadcast receiver = new UninstallBroadcast(listener);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        receivers.put(context, receiver);
    }

    public static void unregister(Context context) {
        UninstallBroadcast receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            listener.onAppUninstalled(intent.getData().getSchemeSpecificPart());
        }
    }

    public interface UninstallListener {
        void onAppUninstalled(String packageName);
    }
}
