package nox.clean.core.broadcast;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nox.clean.R;
import nox.clean.view.activity.BatterySaverActivity;

import unnamed.NotificationHelper;
import unnamed.PrefsHelper;

/**
 * AlarmService在运行时注册的系统广播：电量低时推送省电通知，与其他推送共用每日次数限制
 */
public class ServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            return;
        }
        int priority = PrefsHelper.getInt(context, "batterysaver_priority");
        if (PrefsHelper.getBoolean(context, "init_is_new_install", false) && priority != 0) {
            return;
        }
        if (PrefsHelper.getInt(context, "config_push_current_day_times", 0) >= PrefsHelper.getInt(context, "config_push_current_max_day_times", 0) && priority != 0) {
            return;
        }
        int times = PrefsHelper.getInt(context, "batterysaver_push_day_current_times", 0);
        if (PrefsHelper.getInt(context, "batterysaver_push_day_max_times", 2) <= times) {
            return;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, BatterySaverActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationHelper.showNotification(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE),
                context.getString(R.string.battery_low_notification_title), context.getString(R.string.battery_low_notification_body), 11, contentIntent);
        PrefsHelper.putInt(context, "batterysaver_push_day_current_times", times + 1);
        if (priority != 0) {
            PrefsHelper.putInt(context, "config_push_current_day_times", PrefsHelper.getInt(context, "config_push_current_day_times", 0) + 1);
        }
    }
}
