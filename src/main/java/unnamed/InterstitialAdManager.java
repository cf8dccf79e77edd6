package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.ArrayList;

import nox.adcore.ad.internal.ad.bean.AdPlacementConfig;
import nox.adcore.ad.internal.sdkapp.AdPreloadService;

/**
 * Keeps the interstitial slots of the config's InterAd_Config loaded: an alarm every
 * interval_time minutes preloads each of them into NativeAdCache.
 */
public class InterstitialAdManager {

    public static void startAdmobAlarmManager(Context context) {
        AdPlacementConfig.InterAdConfig config = AdConfigLoader.getInstance(context).getInterAdConfig();
        if (config == null || !config.enable || config.intervalTime <= 0) {
            AdLog.debug(AdLog.defaultTag, "interstitial preload is off");
            return;
        }
        Intent intent = new Intent(context, AdPreloadService.class);
        intent.setAction(AdPreloadService.ACTION_LOAD_INTERSTITIAL);
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long interval = config.intervalTime * 60000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
        preloadInterstitials(context);
    }

    public static void preloadInterstitials(Context context) {
        AdPlacementConfig.InterAdConfig config = AdConfigLoader.getInstance(context).getInterAdConfig();
        if (config == null || config.interFlow == null) {
            return;
        }
        for (ArrayList<AdPlacementConfig.InterSlot> group : config.interFlow) {
            for (AdPlacementConfig.InterSlot slot : group) {
                NativeAdCache.getInstance(context).preloadNativeAd(slot.slotId);
            }
        }
    }
}
