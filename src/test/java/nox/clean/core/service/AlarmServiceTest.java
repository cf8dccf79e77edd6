package nox.clean.core.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nox.clean.view.activity.BatterySaverActivity;
import nox.clean.view.activity.CpuCoolerActivity;
import nox.clean.view.activity.JunkFilesNewActivity;
import nox.clean.view.activity.PhoneBoostActivity;
import nox.clean.view.activity.SplashActivity;
import unnamed.CpuUtil;
import unnamed.PrefsHelper;
import unnamed.ProcessManager;
import unnamed.RemoteConfigManager;
import unnamed.ShadowProcessMemory;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class AlarmServiceTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
    }

    @Test
    public void alarmPostsEachNotificationPastItsThresholdWithItsScreenAndReArmsItself() throws Exception {
        phone(45, 70, "secret", 400);
        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":2,\"version_name\":\"1.1\",\"activity_title\":\"New\",\"activity_message\":\"Version ### is ready\",\"gp_link\":\"market://details?id=nox.clean\"}");
        long start = System.currentTimeMillis();
        run();

        Map<Integer, String> opens = posted();
        assertEquals(CpuCoolerActivity.class.getName(), opens.get(12));
        assertEquals(PhoneBoostActivity.class.getName(), opens.get(13));
        assertEquals(SplashActivity.class.getName(), opens.get(10));
        assertEquals(JunkFilesNewActivity.class.getName(), opens.get(20));
        assertEquals(SplashActivity.class.getName(), opens.get(15));
        assertEquals(JunkFilesNewActivity.class.getName(), opens.get(16));
        assertEquals("market://details?id=nox.clean", opens.get(10000));
        assertEquals("Version 1.1 is ready", shadowOf(notifications).getNotification(10000).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(7, opens.size());
        assertTrue(PrefsHelper.getBoolean("memory_need_scan", false));

        ShadowAlarmManager.ScheduledAlarm next = alarmFor(AlarmService.class);
        assertTrue(Math.abs(next.triggerAtTime - start - 5 * 60 * 1000) < 60 * 1000);
        assertTrue(started().contains(InstallService.class.getName()));
    }

    @Test
    public void nothingIsPostedBelowTheThresholds() throws Exception {
        phone(35, 50, null, 100);
        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":1,\"gp_link\":\"market://details?id=nox.clean\"}");
        long now = System.currentTimeMillis();
        PrefsHelper.putLong(app, "scan_time_system", now - 23 * HOUR);
        PrefsHelper.putLong(app, "junk_clean_time_system", now - 11 * HOUR);
        run();

        assertEquals(0, posted().size());
    }

    @Test
    public void capsHoldThroughTheDayAndTheCountersResetAfter24Hours() throws Exception {
        phone(35, 50, "secret", 100);
        // The no-scan and junk pushes share the day's cap of 3; the clipboard push (priority 0) has only its own cap of 2.
        PrefsHelper.putInt(app, "scan_priority", 1);
        PrefsHelper.putInt(app, "junkclean_priority", 1);
        PrefsHelper.putInt(app, "config_push_old_user_day_max_times", 3);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            runDueAgain(counts);
        }
        assertEquals(2, (int) counts.get(15));
        assertEquals(3, counts.get(10) + counts.get(20));

        PrefsHelper.putLong(app, "init_is_new_day", System.currentTimeMillis() - 24 * HOUR - 60000);
        runDueAgain(counts);
        assertEquals(3, (int) counts.get(15));
        assertEquals(5, counts.get(10) + counts.get(20));
    }

    @Test
    public void aNewInstallGetsNoPrioritisedPushUntilItIsADayOld() throws Exception {
        phone(45, 50, null, 100);
        PrefsHelper.putInt(app, "cpucooler_priority", 1);
        PrefsHelper.putInt(app, "config_push_old_user_day_max_times", 3);
        PrefsHelper.putBoolean("init_is_new_install", true);
        PrefsHelper.putLong("init_install_system_time", System.currentTimeMillis() - 23 * HOUR);
        run();
        assertFalse(posted().containsKey(12));

        PrefsHelper.putLong("init_install_system_time", System.currentTimeMillis() - 25 * HOUR);
        run();
        assertTrue(posted().containsKey(12));
    }

    @Test
    public void configIsRefetchedOnceItsIntervalHasPassed() throws Exception {
        StandInServer.start();
        try {
            ReflectionHelpers.setStaticField(RemoteConfigManager.class, "instance", null);
            PrefsHelper.putLong(app, "update_system_time", System.currentTimeMillis() - 21 * 60 * 1000);
            run();
            for (int i = 0; i < 250 && PrefsHelper.getString(app, "config_upgrade").isEmpty(); i++) {
                Thread.sleep(20);
            }
            assertTrue(PrefsHelper.getString(app, "config_upgrade").contains("version_code"));
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void installServiceFlagsAScanOnceAnAppWasInstalledSinceItsLastRun() {
        Robolectric.buildService(InstallService.class).create().startCommand(0, 1);
        Robolectric.buildService(InstallService.class).create().startCommand(0, 2);
        assertFalse(PrefsHelper.getBoolean("problem_need_scan", false));
        install("com.example.new");
        Robolectric.buildService(InstallService.class).create().startCommand(0, 3);
        assertTrue(PrefsHelper.getBoolean("problem_need_scan", false));
    }

    @Test
    public void batteryLowWhileTheServiceRunsPostsTheBatterySaverNotification() {
        Robolectric.buildService(AlarmService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BatterySaverActivity.class.getName(), posted().get(11));
    }

    /** Moves the last pushes' times back a day, runs the service and counts what it posts. */
    private void runDueAgain(Map<Integer, Integer> counts) throws InterruptedException {
        long dayAgo = System.currentTimeMillis() - 25 * HOUR;
        for (String key : new String[]{"scan_time_system", "junk_clean_time_system", "privacycleannotice_check_clipboard_time_system"}) {
            PrefsHelper.putLong(app, key, dayAgo);
        }
        notifications.cancelAll();
        run();
        for (Integer id : posted().keySet()) {
            counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
        }
    }

    /** CPU temperature (battery reading), percent of memory used, clipboard text, megabytes held by a running app. */
    private void phone(int celsius, int memoryPercent, String clip, int appMegabytes) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, celsius * 10));
        // On a host with a kernel thermal zone its reading comes first: the default 40 is moved by the difference.
        PrefsHelper.putInt(app, "cpucooler_threshold", 40 + CpuUtil.getCpuTemperature() - celsius);
        install("com.example.game");
        ShadowProcessMemory.startProcess("com.example.game", 4242, appMegabytes * 1024);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000L * 1024 * 1024;
        memory.availMem = memory.totalMem * (100 - memoryPercent) / 100;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        if (clip != null) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clip", clip));
        }
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the service as its alarm does and waits for its app scan. */
    private void run() throws InterruptedException {
        Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        Thread scan = ReflectionHelpers.getField(ProcessManager.getInstance(app), "scanThread");
        scan.join(10000);
    }

    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (service.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    static List<String> started() {
        List<String> services = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(next.getComponent().getClassName());
        }
        return services;
    }

    /** Posted notification ids, each with the screen (or link) its tap opens. */
    private Map<Integer, String> posted() {
        Map<Integer, String> opens = new HashMap<>();
        for (android.service.notification.StatusBarNotification n : notifications.getActiveNotifications()) {
            Intent tap = shadowOf(n.getNotification().contentIntent).getSavedIntent();
            opens.put(n.getId(), tap.getComponent() != null ? tap.getComponent().getClassName() : tap.getDataString());
        }
        return opens;
    }
}
