package nox.clean.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import nox.clean.R;
import unnamed.ShortcutHelper;
import unnamed.AppContextHolder2;

public class LuncherMakeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            startForeground(2,createForegroundNotification());
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SystemClock.sleep(12*1000);
                    ShortcutHelper.createShortcut(AppContextHolder2.getContext());
                    SystemClock.sleep(5*1000);
                    stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

        return super.onStartCommand(intent, flags, startId);
    }

    private Notification createForegroundNotification() {
        NotificationManager mNM = null;String CHANNEL_ID = "channel_service_shoutcut";
        String CHANNEL_NAME ="channel_service_shoutcut" ;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_MIN);
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNM.createNotificationChannel(channel);
        Notification builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setTimeoutAfter(15*1000)
                .setSmallIcon(R.drawable.ic_launcher_small)
                .build();
        return  builder;
    }
}
