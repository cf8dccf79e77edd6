package nox.adcore.ad.internal.sdkapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import unnamed.AdManager3;
import unnamed.InterstitialAdManager;

/**
 * Runs the ad library's scheduled work: the placement-config reload (action_load_config) and the
 * interstitial preload (action_load_interstitial), each on the main thread.
 */
public class AdPreloadService extends Service {
    public static final String ACTION_LOAD_CONFIG = "action_load_config";
    public static final String ACTION_LOAD_INTERSTITIAL = "action_load_interstitial";
    private static Handler handler;

    public static void initHandler(Context context) {
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("ad_preload", "Ads", NotificationManager.IMPORTANCE_MIN));
            startForeground(1001, new Notification.Builder(this, "ad_preload")
                    .setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        initHandler(this);
        final String action = intent != null ? intent.getAction() : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ACTION_LOAD_CONFIG.equals(action)) {
                    AdManager3.getInstance().loadConfig();
                } else if (ACTION_LOAD_INTERSTITIAL.equals(action)) {
                    InterstitialAdManager.preloadInterstitials(AdPreloadService.this);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
