/*
 * Runs a repeating cycle that decides whether to post push notifications. Each start re-arms a
 * five-minute RTC alarm that starts this service again, so onStartCommand runs in a loop. Each
 * pass first moves the user out of the new-install state and resets the per-day counters. It then
 * runs six push checks (CPU, RAM, scan reminder, junk clean, clipboard, running-process cache) and
 * an upgrade check. The six push checks are gated by a shared daily cap and their own per-type
 * cap, all kept in PrefsHelper. A broadcast receiver is registered in onCreate and held until
 * onDestroy.
 */
package nox.clean.core.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import nox.clean.R;
import nox.clean.core.broadcast.ServiceReceiver;
import nox.clean.model.ConfigModle.data.UpgradeDTO;
import nox.clean.view.activity.CpuCoolerActivity;
import nox.clean.view.activity.JunkFilesNewActivity;
import nox.clean.view.activity.PhoneBoostActivity;

import unnamed.AppContextHolder2;
import unnamed.AppItem;
import unnamed.ClipboardHelper;
import unnamed.CpuUtil;
import com.google.gson.GsonBuilder;
import unnamed.IntentFactory;
import unnamed.MemoryUtil;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationHelper;
import unnamed.PrefsHelper;
import unnamed.ProcessListener;
import unnamed.ProcessManager;
import unnamed.RemoteConfigManager;

/**
 * 流程统一处理
 * 1、是否是新用户
 * 2、每天重置的时间
 * 3、检查CPU
 * 4、检查内存
 */
public class AlarmService extends Service {
    /**
     * Set in onCreate and used only by checkMemoryCleanPush, which starts an asynchronous app scan
     * through it.
     */
    private ProcessManager processScanner;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a field because onDestroy must unregister this same instance.
        receiver = new ServiceReceiver();
        registerReceiver(receiver, buildActionFilter());
        processScanner = ProcessManager.getInstance(AppContextHolder2.getContext());
    }

    /**
     * Battery, headset and screen on/off actions all go to ServiceReceiver. ACTION_BATTERY_CHANGED
     * is sticky, so the receiver also gets the last battery state right after it registers.
     */
    private IntentFilter buildActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        return filter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding returns null, so clients cannot bind.
        return null;
    }

    ServiceReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The order matters. checkNewUserPush may rewrite config_push_current_max_day_times, which
        // the push checks read. resetDailyCounters must zero the counts before any check compares
        // against them. The alarm is armed before the checks run, so the next pass is scheduled
        // even if a later check throws.
        checkNewUserPush();
        resetDailyCounters();
        startService(new Intent(this, InstallService.class));
        scheduleAlarm();
        checkCpuCoolerPush();
        checkRamAcceleratePush();
        checkScanPush();
        checkJunkCleanPush();
        checkClipboardPush();
        checkMemoryCleanPush();
        checkUpgradeNotice();
        // Returns the Service default, which is START_STICKY for current target SDKs, so the
        // system may restart the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }
    /**
     * Runs two timers that do not depend on each other. The very first call only stamps
     * update_system_time. After that, the remote config is fetched again once more than
     * service_request_time minutes have passed. Separately, a notice attempt is made when
     * notic_time is older than service_notic_time minutes and fewer than notic_day_max_time
     * attempts have run today. With the defaults 20/20/3 that means at most three attempts, each
     * more than 20 minutes apart, until resetDailyCounters zeroes the count.
     */
    public void checkUpgradeNotice(){
        int serviceRequestTime = 20,serviceNoticTime = 20;
        int noticDayMaxTime=3;
        // Zero means the stamp was never written. On that first call the cached config is not
        // read, so the notice gate below uses the defaults 20 and 3.
        if (PrefsHelper.getLong(AppContextHolder2.getContext(),"update_system_time",0L)==0) {
            PrefsHelper.putLong(AppContextHolder2.getContext(),"update_system_time",System.currentTimeMillis());
        }else{
            String configContent = PrefsHelper.getString(AppContextHolder2.getContext(), "config_upgrade");
            if (!TextUtils.isEmpty(configContent)) {
                // config_upgrade holds the upgrade config as JSON. Its three timing fields replace
                // the local defaults only on this branch.
                UpgradeDTO dto = new GsonBuilder().create().fromJson(configContent, UpgradeDTO.class);
                serviceRequestTime=dto.service_request_time;
                serviceNoticTime=dto.service_notic_time;
                noticDayMaxTime=dto.notic_day_max_time;
            }
            // Converts minutes to milliseconds, for example 20 → 1,200,000 ms.
            int millis=serviceRequestTime*60*1000;
            if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(),"update_system_time",0L)>millis) {
                PrefsHelper.putLong(AppContextHolder2.getContext(),"update_system_time",System.currentTimeMillis());
                //需要更新配置
                RemoteConfigManager.getInstance(this).fetchConfigAndCheckUpgrade();
            }
        }
        int millis1=serviceNoticTime*60*1000;
        // notic_time defaults to 0, so the time test passes on the first attempt. The daily count
        // is read without a context, through the same overload used by resetDailyCounters.
        if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(),"notic_time",0L)>millis1&&
                PrefsHelper.getInt("notic_day_max_time",0)<noticDayMaxTime) {
            // The count and the stamp advance before checkVersionUpgrade runs. An attempt
            // therefore uses up a daily slot even when no newer version exists and nothing is
            // shown.
            PrefsHelper.putInt("notic_day_max_time",PrefsHelper.getInt("notic_day_max_time",0)+1);
            PrefsHelper.putLong(AppContextHolder2.getContext(),"notic_time",System.currentTimeMillis());
            checkVersionUpgrade();

        }
    }

    /**
     * Reads the cached upgrade config and posts a notice only when its version_code is strictly
     * greater than the installed version code. An empty config does nothing.
     */
    private void checkVersionUpgrade() {
        String configContent = PrefsHelper.getString(AppContextHolder2.getContext(), "config_upgrade");
        if (!TextUtils.isEmpty(configContent)) {
            UpgradeDTO dto = new GsonBuilder().create().fromJson(configContent, UpgradeDTO.class);
            if (dto.version_code>MemoryUtil.getVersionCode(AppContextHolder2.getContext())) {
                //升级
                showUpgradeNotification(dto);
            }
        }
    }
    /**
     * Picks the click target in priority order. A non-empty gp_link opens with ACTION_VIEW.
     * Otherwise a non-empty download_url starts DownloadService with the URL in the "url" extra.
     * Otherwise the intent comes from IntentFactory.createUpgradeServiceIntent.
     */
    private void showUpgradeNotification(UpgradeDTO dto) {
        NotificationManager notificationManager =
                (NotificationManager) (AppContextHolder2.getContext().getSystemService(
                        Context.NOTIFICATION_SERVICE));
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(AppContextHolder2.getContext());
        builder.setContentTitle(dto.activity_title);
        // Fills the version into the message, for example "Update to ###" with version_name "2.1"
        // gives "Update to 2.1".
        String content=dto.activity_message.replace("###", dto.version_name);
        PendingIntent contentIntent;
        if (TextUtils.isEmpty(dto.gp_link)) {
            if (!TextUtils.isEmpty(dto.download_url)) {
                Intent intent=new Intent(AppContextHolder2.getContext(), DownloadService.class);
                intent.putExtra("url", dto.download_url);
                // PendingIntent matching ignores extras. FLAG_CANCEL_CURRENT drops any earlier
                // PendingIntent for this same service intent, so the new "url" extra is the one
                // delivered.
                contentIntent = PendingIntent.getService(AppContextHolder2.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }else {
                Intent it = IntentFactory.createUpgradeServiceIntent(AppContextHolder2.getContext());
                contentIntent = PendingIntent.getService(
                        AppContextHolder2.getContext(),
                        0,
                        it,
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dto.gp_link));
            contentIntent = PendingIntent.getActivity(AppContextHolder2.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        NotificationHelper.showNotification(this, notificationManager, dto.activity_title, content, 10000, contentIntent);
    }

    /**
     * Once more than 24 hours have passed since init_install_system_time, this clears the
     * new-install and new-user flags, which lifts the new-install guard in every push check. Once
     * the install is older than config_push_new_user_day days, it copies the old-user daily
     * maximum into the shared cap.
     */
    public void checkNewUserPush() {
        long newUserTime=System.currentTimeMillis()-PrefsHelper.getLong(AppContextHolder2.getContext(),"init_install_system_time");
        if (newUserTime>24 * 60 * 60 * 1000) {
            PrefsHelper.putBoolean("init_is_new_install",false);
            PrefsHelper.putBoolean("init_is_new_user",false);
        }

        //新用户变老用户
        long day = 24 * 60 * 60 * 1000;
        // day is a long, so the product is computed in long. For example, 3 days gives 259,200,000
        // ms.
        long duration = day *PrefsHelper.getInt(AppContextHolder2.getContext(),"config_push_new_user_day");
        long newUserDuration=System.currentTimeMillis() -PrefsHelper.getLong(AppContextHolder2.getContext(),"init_install_system_time");
        if (newUserDuration> duration) {
            // Runs on every pass once past the threshold, so a changed old-user maximum takes
            // effect on the next pass.
            PrefsHelper.putInt("config_push_current_max_day_times", PrefsHelper.getInt(AppContextHolder2.getContext(),"config_push_old_user_day_max_times"));
        }
    }

    /**
     * A "day" here is 24 hours since the last reset stamp, not a calendar day. With no stamp the
     * default is 0, so the first call resets everything at once. The reset zeroes each per-type
     * push count, the shared count, the splash counters, and the upgrade-notice and update counts.
     */
    public void resetDailyCounters(){
        if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(),"init_is_new_day",0L) > 24 * 60 * 60 * 1000) {
            PrefsHelper.putLong(AppContextHolder2.getContext(),"init_is_new_day",System.currentTimeMillis());
            PrefsHelper.putInt(AppContextHolder2.getContext(),"cpucooler_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"ramaccelerate_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"scan_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"batterysaver_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"junkclean_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"privacycleannotice_push_day_current_times",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"memorycleannotice_push_day_current_times",0);
            PrefsHelper.putLong(AppContextHolder2.getContext(),"SP_SPLASH_SHOW_LAST_TIME",0L);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"SP_SPLASH_SHOW_SUM",0);
            PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",0);
            PrefsHelper.putInt("update_day_times_max",0);
            PrefsHelper.putInt("notic_day_max_time",0);
        }

        // The stored version defaults to 1. When the installed code is higher, the per-version
        // count is reset and the new code is stored, so this runs once per version change.
        if (PrefsHelper.getInt("version_code",1)< MemoryUtil.getVersionCode(AppContextHolder2.getContext())) {
            PrefsHelper.putInt("current_version_times_max",0);
            PrefsHelper.putInt("version_code",MemoryUtil.getVersionCode(AppContextHolder2.getContext()));
        }
    }

    /**
     * Same three guards as the other checks. A new install blocks it only when its priority is
     * nonzero. Reaching the shared cap also requires a nonzero priority. The per-type cap stops the
     * push once the count reaches max. These caps are enforced later, inside
     * the asynchronous scan callback.
     */
    private void checkMemoryCleanPush() {
        if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"memorycleannotice_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"memorycleannotice_priority")!=0) {
            return;
        }
        // The per-type cap defaults to 2 pushes a day, and it applies even when the priority is 0.
        if (PrefsHelper.getInt( "memorycleannotice_push_day_max_times",2)<= PrefsHelper.getInt("memorycleannotice_push_day_current_times",0)) {
            return;
        }
        // The three guards above run before the scan starts. The counts they compare are raised
        // only inside onAppsLoaded, after the cache total crosses the threshold.
        processScanner.startScan(new ProcessListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onAppReleased() {
            }

            @Override
            public void onMemoryFreed(long v) {
            }

            @Override
            public void onAppsLoaded(List<AppItem> list) {

                // Sums cacheSize over the returned apps. An empty list gives 0, so nothing is
                // pushed.
                long totalMemory = 0;
                for (AppItem source : list) {
                    totalMemory += source.cacheSize;
                }
                int m=PrefsHelper.getInt("memorycleannotice_threshold",300);
                // The threshold is in megabytes, for example 300 → 314,572,800 bytes.
                if (totalMemory > m * 1024 * 1024) {
                    // Sets memory_need_scan when scan_system_time is more than 3 hours old.
                    // Nothing in this class reads that flag.
                    if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(),"scan_system_time") > 3 * 60 * 60 * 1000) {
                        PrefsHelper.putBoolean("memory_need_scan",true);
                    }
                    // The "key" stamp limits this notification to once per hour. The counters
                    // below still rise on every call above the threshold, including calls where
                    // this hourly gate suppressed the notification.
                    if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "key",0L) > 60 * 60 * 1000) {
                        PrefsHelper.putLong(AppContextHolder2.getContext(), "key", System.currentTimeMillis());
                        showRunningProcessNotification();
                    }
                    PrefsHelper.putInt("memorycleannotice_push_day_current_times",PrefsHelper.getInt("memorycleannotice_push_day_current_times",0) + 1);
                    // Only nonzero-priority pushes count toward the shared daily cap. Priority 0
                    // pushes use only their own per-type cap.
                    if (PrefsHelper.getInt(AppContextHolder2.getContext(),"memorycleannotice_priority")!=0) {
                        PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
                    }
                }
            }

            @Override
            public void onScanFinished() {
            }
        });
    }


    /**
     * There is one RTC alarm, ending five minutes from now. RTC does not wake the device, so the
     * alarm fires when the device is next awake. FLAG_CANCEL_CURRENT replaces the earlier
     * PendingIntent, which keeps exactly one pending restart.
     */
    private void scheduleAlarm() {
        AlarmManager alarmManager = (AlarmManager)getSystemService(
                Context.ALARM_SERVICE);
        Intent intent2 = new Intent(this, AlarmService.class);
        PendingIntent pendingIntent2 = PendingIntent.getService(this,
                0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
        long triggerAtTime = System.currentTimeMillis() + 5 * 60 * 1000;
        // From KitKat on, set() may be batched and delayed, so setExact is used to keep the
        // five-minute spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置精确闹钟
            alarmManager.setExact(AlarmManager.RTC, triggerAtTime, pendingIntent2);
        } else {
            alarmManager.set(AlarmManager.RTC, triggerAtTime, pendingIntent2);
        }
    }

    /**
     * Uses the same guards as checkMemoryCleanPush, then pushes when the memory usage percentage
     * reaches ramaccelerate_threshold (default 60). It also needs more than
     * memory_clean_notification_custom_time hours (default 4) since the last RAM push.
     */
    private void checkRamAcceleratePush(){
        if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"ramaccelerate_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"ramaccelerate_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("ramaccelerate_push_day_max_times",2)<= PrefsHelper.getInt("ramaccelerate_push_day_current_times",0)) {
            return;
        }
        long totalMemory = MemoryUtil.getTotalMemory(this);
        // Used memory is derived as total minus available, both from MemoryUtil.
        long usedMemory = totalMemory- MemoryUtil.getAvailableMemory(this);
        int ratio = MemoryUtil.getUsagePercent(usedMemory, totalMemory);
        int time=PrefsHelper.getInt(AppContextHolder2.getContext(), "memory_clean_notification_custom_time",4);
        int m=PrefsHelper.getInt("ramaccelerate_threshold",60);
        if (ratio >= m
                && System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "memory_clean_notification_custom_system_time",0L) > time * 60 * 60 * 1000) {
            // The stamp is written before the notification is shown, which starts the next
            // interval right away.
            PrefsHelper.putLong(AppContextHolder2.getContext(), "memory_clean_notification_custom_system_time",
                    System.currentTimeMillis());
            showMemoryNotification(ratio);
            PrefsHelper.putInt("ramaccelerate_push_day_current_times",PrefsHelper.getInt("ramaccelerate_push_day_current_times",0) + 1);
            if (PrefsHelper.getInt(AppContextHolder2.getContext(),"ramaccelerate_priority")!=0) {
                PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
            }
        }
    }

    /**
     * Uses the same guards, then pushes when CpuUtil's temperature reading is at least
     * cpucooler_threshold (default 40). It also needs more than
     * cpucooler_cpu_notification_custom_time hours (default 3) since the last CPU push.
     */
    private void checkCpuCoolerPush() {
        if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"cpucooler_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"cpucooler_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("cpucooler_push_day_max_times",2)<= PrefsHelper.getInt("cpucooler_push_day_current_times",0)) {
            return;
        }

        int cpuTemp = CpuUtil.getCpuTemperature();
        int time=PrefsHelper.getInt(
                "cpucooler_cpu_notification_custom_time",3);
        int m=PrefsHelper.getInt("cpucooler_threshold",40);
        if (cpuTemp >= m
                && System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "cpucooler_cpu_notification_system_time",0L) > time * 60 * 60 * 1000) {
            PrefsHelper.putLong(AppContextHolder2.getContext(), "cpucooler_cpu_notification_system_time",
                    System.currentTimeMillis());
            showCpuNotification(cpuTemp);
            PrefsHelper.putInt("cpucooler_push_day_current_times",PrefsHelper.getInt("cpucooler_push_day_current_times",0) + 1);
            if (PrefsHelper.getInt(AppContextHolder2.getContext(),"cpucooler_priority")!=0) {
                PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
            }
        }
    }


    /**
     * Time-only reminder with no device reading. It pushes each time scan_time_system is more than
     * scan_threshold hours old (default 24), and the first check with no stamp fires at once.
     */
    private void checkScanPush(){
        if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"scan_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"scan_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("scan_push_day_max_times",2)<= PrefsHelper.getInt("scan_push_day_current_times",0)) {
            return;
        }
        int m=PrefsHelper.getInt("scan_threshold",24);

        if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "scan_time_system",0L) > m * 60 * 60 * 1000) {
            // The stamp is written here through the context-less PrefsHelper overload, while the
            // read above passes a context.
            PrefsHelper.putLong("scan_time_system", System.currentTimeMillis());
            showNoScanNotification();
            PrefsHelper.putInt("scan_push_day_current_times",PrefsHelper.getInt("scan_push_day_current_times",0) + 1);
            if (PrefsHelper.getInt(AppContextHolder2.getContext(),"scan_priority")!=0) {
                PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
            }
        }
    }



    /**
     * Time-only like checkScanPush, but stamped in junk_clean_time_system, with a
     * junkclean_threshold interval of 12 hours by default.
     */
    private void checkJunkCleanPush(){
        if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"junkclean_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"junkclean_priority")!=0) {
            return;
        }
        if (PrefsHelper.getInt("junkclean_push_day_max_times",2)<= PrefsHelper.getInt("junkclean_push_day_current_times",0)) {
            return;
        }
        int m=PrefsHelper.getInt("junkclean_threshold",12);
        if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "junk_clean_time_system",0L) > m * 60 * 60 * 1000) {
            PrefsHelper.putLong("junk_clean_time_system",
                    System.currentTimeMillis());
            showJunkCleanNotification();
            PrefsHelper.putInt("junkclean_push_day_current_times",PrefsHelper.getInt("junkclean_push_day_current_times",0) + 1);
            if (PrefsHelper.getInt(AppContextHolder2.getContext(),"junkclean_priority")!=0) {
                PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
            }
        }
    }


    /**
     * The guards and the timer are reached only when ClipboardHelper reports a content type above
     * 0. An empty or unrecognised clipboard skips the whole check without touching any counters.
     */
    private void checkClipboardPush(){
        if (ClipboardHelper.getClipboardContentType(AppContextHolder2.getContext())>0) {
            if (PrefsHelper.getBoolean(AppContextHolder2.getContext(),"init_is_new_install")&&PrefsHelper.getInt(AppContextHolder2.getContext(),"privacycleannotice_priority")!=0) {
                return;
            }
            if (PrefsHelper.getInt("config_push_current_day_times",0)>= PrefsHelper.getInt("config_push_current_max_day_times",0)&&PrefsHelper.getInt(AppContextHolder2.getContext(),"privacycleannotice_priority")!=0) {
                return;
            }
            if (PrefsHelper.getInt( "privacycleannotice_push_day_max_times",2)<= PrefsHelper.getInt("privacycleannotice_push_day_current_times",0)) {
                return;
            }

            // Interval in hours, 12 by default, measured from
            // privacycleannotice_check_clipboard_time_system.
            int m=PrefsHelper.getInt(AppContextHolder2.getContext(), "privacycleannotice_check_clipboard",12);
            if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "privacycleannotice_check_clipboard_time_system",0L) > m * 60 * 60 * 1000) {
                PrefsHelper.putLong(AppContextHolder2.getContext(), "privacycleannotice_check_clipboard_time_system", System.currentTimeMillis());
                showClipboardNotification();
                PrefsHelper.putInt("privacycleannotice_push_day_current_times",PrefsHelper.getInt("privacycleannotice_push_day_current_times",0) + 1);
                if (PrefsHelper.getInt(AppContextHolder2.getContext(),"privacycleannotice_priority")!=0) {
                    PrefsHelper.putInt(AppContextHolder2.getContext(),"config_push_current_day_times",PrefsHelper.getInt("config_push_current_day_times",0) + 1);
                }
            }
        }
    }


    /**
     * The title is the configured threshold number joined to the title string, for example 300
     * followed by running_process_notification_title.
     */
    private void showRunningProcessNotification() {
        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));

        // This opens the same activity as showJunkCleanNotification. PendingIntent matching
        // ignores extras, so request code 1 here (0 there) keeps the two PendingIntents apart. If
        // the codes were the same, FLAG_CANCEL_CURRENT would cancel the other notification's
        // intent and the "from" extra would be lost.
        Intent it=new Intent(this, JunkFilesNewActivity.class);
        it.putExtra("from","RunningProcessNotification");
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                1, it,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationHelper.showNotification(this,notificationManager,PrefsHelper.getInt("memorycleannotice_threshold", 300) + getString(R.string.running_process_notification_title),
                getString(R.string.running_process_notification_body),16,contentIntent);
    }

    private void showClipboardNotification() {
        String title=getString(R.string.clip_board_notification_title);
        String content=getString(R.string.clip_board_notification_body);

        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));

        // If IntentFactory returns matching launch intents, the request codes 0 here and 1 in
        // showNoScanNotification are what keep these two PendingIntents separate.
        Intent it=IntentFactory.createLaunchIntent(this);

        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0, it,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationHelper.showNotification(this,notificationManager,title,
                content,15,contentIntent);
    }

    private void showJunkCleanNotification() {
        String title=getString(R.string.junk_clean_notification_title);
        String content=getString(R.string.junk_clean_notification_body);

        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));

        Intent intent = new Intent(this, JunkFilesNewActivity.class);
        intent.putExtra("from", "JunkCleanNotification");
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationHelper.showNotification(this,notificationManager,title,
                content,20,contentIntent);
    }


    private void showNoScanNotification() {
        String title=getString(R.string.no_scan_notification_title);
        String content=getString(R.string.no_scan_notification_body);

        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));

        Intent it=IntentFactory.createLaunchIntent(this);

        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                1, it,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationHelper.showNotification(this,notificationManager,title,
                content,10,contentIntent);
    }

    private void showCpuNotification(int cpuTemp) {
        String title = getString(R.string.card_cpu_title);

        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));
        Intent intent = new Intent(this, CpuCoolerActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
       // Posted with an empty body. Only the title resource is shown.
       NotificationHelper.showNotification(this,notificationManager,title,
               "",12,contentIntent);
    }
    private void showMemoryNotification(int ratio) {
        // The usage percentage fills the memory_use format string, for example 72 becomes "72%".
        String title = getString(R.string.memory_use, ratio + "%");
        String content = getString(R.string.memory_use_body);

        NotificationManager notificationManager =
                (NotificationManager) (getSystemService(
                        Context.NOTIFICATION_SERVICE));
        Intent it = new Intent(this, PhoneBoostActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                    this,
                    0, it,
                    PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationHelper.showNotification(this,notificationManager,title,
                content,13,contentIntent);

    }
}
