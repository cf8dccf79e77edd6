/*
 * Sends a periodic analytics heartbeat. startHeartRateAlarm arms a repeating elapsed-time wakeup
 * alarm that starts this service. Every start reports a HEART_RATE_DOT event through
 * AnalyticsReporter. When more than 24 minutes have passed since REPORT_SDK_SWITCH_TIME, a start
 * also calls the two cleanup methods and stores the new time.
 */
package nox.clean.core.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AnalyticsReporter;
import unnamed.Logger;
import unnamed.PrefsHelper;

public class DotService extends Service {
    /**
     * The runtime simple class name, passed to AnalyticsReporter as the event source.
     */
    protected final String className = this.getClass().getSimpleName();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static  void startHeartRateAlarm(Context context){
        Logger.log("DotService","startPreloadService");
        Intent intent2 = new Intent(context, DotService.class);
        intent2.setAction("DOT_HEART_RATE");
        // Request code 1 with FLAG_UPDATE_CURRENT returns the same PendingIntent on every call, so
        // calling again replaces the existing repeating alarm instead of adding another.
        PendingIntent pendingIntent2 = PendingIntent.getService(context, 1, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        int triggerAtTime = (int)(SystemClock.elapsedRealtime() + 5 * 1000);
        final long PERIOD = 60 * 1000;
        long mInterval = PrefsHelper.getLong(context, "report_sdk_switch_interval");
        // Intervals below 60 s fall back to 120 s. For example, a stored 30,000 becomes 120,000,
        // while 300,000 is kept.
        if (mInterval < PERIOD) {
            mInterval = 120 * 1000;
        }
        Logger.log("DotService","repeatTime:"+mInterval);
        // ELAPSED_REALTIME_WAKEUP counts from boot, so wall-clock changes do not matter and the
        // alarm wakes the device. The first run comes 5 s after this call.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, mInterval,
                pendingIntent2);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AnalyticsReporter.getInstance().reportBaseEvent(this,className,"HEART_RATE_DOT");
        long reportSDKSwitchTime  = PrefsHelper.getLong(this, "REPORT_SDK_SWITCH_TIME", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // 24 * 60 * 1000 is 1,440,000 ms, which is 24 minutes. With no stored time the default is
        // 0, so the first start always passes.
        if (currentTimeMillis - reportSDKSwitchTime > 24 * 60 * 1000) {
           cleanSdkSwitchCache();
            Logger.log("DotService","DotService:dotCleanSdkSwitch");
        cleanSdkSwitchData();
            PrefsHelper.putLong(this, "REPORT_SDK_SWITCH_TIME", currentTimeMillis);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void cleanSdkSwitchData() {
}

    private void cleanSdkSwitchCache() {

        }
   }
