/*
 * A singleton around notification-listener access and the remote notification config. It checks
 * Settings.Secure's enabled_notification_listeners for this app's package and opens either the
 * system listener settings or GuidActivity. It also reads RemoteConfigManager's notify section:
 * notification_enable decides whether the guide applies and whether NotificationController is shut
 * down, and notification_priority_list is handed on as app names. registerNotificationListener
 * installs a callback that reports each notification's package name to AnalyticsReporter, then
 * applies the config.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.notificationlibrary.GuidActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import nox.clean.model.ConfigModle.data.Notify;
import nox.clean.model.ConfigModle.data.PojoConfig;

public class NotificationToolHelper {
    private static NotificationToolHelper instance;

    private NotificationToolHelper() {
    }

    /**
     * The instance is created lazily under the class lock. Reading it outside the lock is fine
     * afterwards, because it is never set back to null.
     */
    public static NotificationToolHelper getInstance() {
        synchronized (NotificationToolHelper.class) {
            if (instance == null) {
                instance = new NotificationToolHelper();
            }
        }

        return instance;
    }

    private boolean isNotificationDisabled(Context context) {
        // Starts as true, so a missing config or notify section counts as disabled. Only
        // notification_enable == 1 makes the result false.
        boolean shouldDisabled = true;

        PojoConfig config = RemoteConfigManager.getInstance(context).getConfig();
        if (config != null) {
            if (config.notify != null) {
                shouldDisabled = config.notify.notification_enable != 1;
            }
        }

        return shouldDisabled;
    }

    public boolean isListenerEnabled(Context context) {
        return isNotificationListenerEnabled(context);
    }

    public boolean shouldShowGuide(Context context) {
        // True when the remote flag is not 1 and the device runs API 19 or later.
        return isNotificationDisabled(context) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }

    public boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The setting is a ':'-separated list of flattened component names, such as
        // "com.example.app/.Listener:other.pkg/.Svc". A match needs only the package name, so any
        // listener service in this app counts.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }

        // A missing or empty setting, or no entry whose package matches, gives false.
        return false;
    }

    public void openListenerSettings(Context context) {
        boolean isNotificationEnabled = isNotificationListenerEnabled(context);
        // If access is already granted, GuidActivity is shown instead of the settings screen.
        if (isNotificationEnabled) {
            Intent intent = new Intent(context, GuidActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = null;

            try {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.logError("NotificationToolHelper", e.getMessage());
            }

        }
    }

    public void openGuideActivity(Context context) {
        Intent intent = new Intent(context, GuidActivity.class);
        context.startActivity(intent);
    }

    public void registerNotificationListener( final Context context) {
        NotificationController.getInstance().setListener(new NotificationListener() {
            @Override
            public void onNotification(String packageName, String key, String value) {
                // Only the package name is reported; key and value are ignored.
                AnalyticsReporter.getInstance().reportBaseEvent(context,"NotificationToolHelper",packageName);
            }
        });
        syncNotificationConfig( context);
    }

    public void syncNotificationConfig(Context context) {
        Vector<String> list = null;
        PojoConfig config = RemoteConfigManager.getInstance(context).getConfig();
        if (config == null) {
            // With no config or no notify section, the controller is left untouched and
            // setAppNames is not called.
            return;
        }

        Notify notify = config.notify;
        if (notify == null) {
            return;
        }

        list = notify.notification_priority_list;
        // Any notification_enable other than 0, including 1, calls shutSdk; only 0 leaves the
        // controller running.
        boolean isNotificationDisabled = notify.notification_enable != 0;
        if (isNotificationDisabled) {
            NotificationController.getInstance().shutSdk(context);
        }

        List<String> apps = new ArrayList<>();
        // A null priority list becomes an empty list, so setAppNames always receives a non-null
        // list copied from the Vector.
        if (list != null) {
            apps.addAll(list);
        }

        NotificationController.getInstance().setAppNames(apps);
    }
}
