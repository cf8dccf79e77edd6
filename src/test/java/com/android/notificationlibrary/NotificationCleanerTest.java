package com.android.notificationlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppListManager;
import unnamed.NotificationController;
import unnamed.NotificationListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {

    private Context context;
    private SharedPreferences prefs;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationMonitor.cachedNotifications.clear();
        NotificationMonitor.selectedIndex = -1;
        NotificationController.appNames.clear();
        install("com.spam", "Spam");
        install("com.friend", "Friend");
        prefs.edit().putBoolean("isFirstStartApp", false).putString("appname", "aa,aa,Spam").commit();
    }

    @Test
    public void guideOpensAccessSettingsAndMovesOnOnceGranted() {
        ActivityController<GuidActivity> controller = Robolectric.buildActivity(GuidActivity.class).setup();
        GuidActivity guide = controller.get();
        guide.findViewById(R.id.guide_text).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(guide).getNextStartedActivity().getAction());
        assertFalse(guide.isFinishing());

        grantAccess();
        controller.pause().resume();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void settingsWithoutAccessSendToTheGuide() {
        NotificationActivity settings = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(GuidActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void stoppedAppIsCancelledKeptAndCountedOthersPass() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        StatusBarNotification spam = post(monitor, "com.spam", 1, "Sale", "Buy now", 1000);
        StatusBarNotification friend = post(monitor, "com.friend", 2, "Hi", "Lunch?", 2000);

        assertFalse(isActive(monitor, spam));
        assertTrue(isActive(monitor, friend));
        assertEquals(1, NotificationMonitor.cachedNotifications.size());
        HistoryBean bean = NotificationMonitor.cachedNotifications.get(0);
        assertEquals("com.spam", bean.packname);
        assertEquals("Sale", bean.title);
        assertEquals("Buy now", bean.content);
        assertEquals(0, NotificationMonitor.selectedIndex);
        assertEquals("notificition.come", shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().get(0).getAction());
        Notification ongoing = shadowOf(notificationManager).getNotification(1111);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        // The newest comes first.
        post(monitor, "com.spam", 3, "Later", "", 3000);
        assertEquals("Later", NotificationMonitor.cachedNotifications.get(0).title);
    }

    @Test
    public void settingsToggleAndStopList() throws Exception {
        grantAccess();
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        post(monitor, "com.spam", 1, "Sale", "Buy now", 1000);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity settings = controller.get();
        ListView list = (ListView) settings.findViewById(R.id.notification_listview);
        waitForRows(list, 3);

        // Toggle off: 1111 goes, the list is covered and a stopped app's notification passes.
        View toggle = settings.findViewById(R.id.toggle);
        toggle.performClick();
        assertFalse(prefs.getBoolean("notification_toggle", true));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cover_view).getVisibility());
        assertNull(shadowOf(notificationManager).getNotification(1111));
        StatusBarNotification passed = post(monitor, "com.spam", 2, "Again", "", 2000);
        assertTrue(isActive(monitor, passed));
        assertEquals(1, NotificationMonitor.cachedNotifications.size());

        toggle.performClick();
        assertTrue(prefs.getBoolean("notification_toggle", false));
        assertNotNull(shadowOf(notificationManager).getNotification(1111));

        // Stopped apps come first; un-stopping drops the app's kept notifications.
        assertEquals("Spam", appName(list, 0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.app_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getString("appname", "").contains("Spam"));
        assertTrue(NotificationMonitor.cachedNotifications.isEmpty());
        int friend = 1;
        while (!"Friend".equals(appName(list, friend))) {
            friend++;
        }
        list.getAdapter().getView(friend, null, list).findViewById(R.id.app_stop).performClick();
        assertTrue(prefs.getString("appname", "").endsWith(",Friend"));
    }

    @Test
    public void theAppListIsReportedOnceWholeWithAListedSystemAppInstalledLast() throws Exception {
        install("com.android.vending", "Store");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.android.vending")
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        AppListManager.getInstance().setCallback(apps -> reports.add(String.valueOf(apps.size()) + apps.get(apps.size() - 1).appName));
        AppListManager.getInstance().loadAppList(context);
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals(Collections.singletonList("4Store"), reports);
    }

    @Test
    public void historyTapOpensSwipeDeletesClearAllEmpties() throws Exception {
        grantAccess();
        final ArrayList<String> events = new ArrayList<String>();
        NotificationController.getInstance().setListener(new NotificationListener() {
            @Override
            public void onNotification(String app, String title, String content) {
                events.add(app);
            }
        });
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        for (int i = 1; i <= 3; i++) {
            post(monitor, "com.spam", i, "Sale " + i, "", i * 1000);
        }
        Intent open = shadowOf(shadowOf(notificationManager).getNotification(1111).contentIntent).getSavedIntent();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().visible().get();
        ListView list = (ListView) history.findViewById(R.id.history_listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Click_Notification_Open", events.get(0));

        // A tap sends the notification's own intent and removes it.
        gesture(list.getChildAt(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sale 3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, NotificationMonitor.cachedNotifications.size());

        // A swipe deletes the row under it.
        gesture(list.getChildAt(1), 140);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NotificationMonitor.cachedNotifications.size());
        assertEquals("Sale 2", NotificationMonitor.cachedNotifications.get(0).title);

        history.findViewById(R.id.clear_all_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(NotificationMonitor.cachedNotifications.isEmpty());
        assertNull(shadowOf(notificationManager).getNotification(1111));
        assertEquals(View.VISIBLE, history.findViewById(R.id.great_state).getVisibility());

        // Once the empty state has played, the ad page opens once, its ad area growing from the state image.
        Intent adPage = null;
        for (int i = 0; i < 200 && adPage == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            adPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AdActivity.class.getName(), adPage.getComponent().getClassName());
        View state = history.findViewById(R.id.mnmn_no_notification_state1);
        EasyTransitionOptions.ViewAttrs from = adPage.<EasyTransitionOptions.ViewAttrs>getParcelableArrayListExtra("easy_transition_options").get(0);
        assertEquals(R.id.ad_layout, from.id);
        assertArrayEquals(new float[]{state.getWidth(), state.getHeight()}, new float[]{from.width, from.height}, 0);
        AdActivity page = Robolectric.buildActivity(AdActivity.class, adPage).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ad_layout)).getChildCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A notification kept later shows in the open list again.
        post(monitor, "com.spam", 4, "Sale 4", "", 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_listview_layout).getVisibility());
    }

    @Test
    public void historyOpenedWithoutAccessShowsTheKeptListOnceAccessIsGranted() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        post(monitor, "com.spam", 1, "Sale", "", 1000);
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = controller.get();
        assertEquals(View.GONE, history.findViewById(R.id.history_listview_layout).getVisibility());

        grantAccess();
        controller.pause().resume();
        assertEquals(View.GONE, history.findViewById(R.id.great_state).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_listview_layout).getVisibility());
        assertEquals(1, ((ListView) history.findViewById(R.id.history_listview)).getAdapter().getCount());
    }

    @Test
    public void installedAppJoinsTheStopListAndAPriorityAppTakesOver() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        install("com.game", "Game");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getString("appname", "").endsWith(",Game"));

        post(monitor, "com.spam", 1, "Sale", "", 1000);
        ArrayList<String> priority = new ArrayList<String>();
        priority.add("com.partner");
        NotificationController.getInstance().setAppNames(priority);
        install("com.partner", "Partner");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.partner")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notificationManager).getNotification(1111));
        assertTrue(NotificationMonitor.cachedNotifications.isEmpty());
        assertEquals(-1, NotificationMonitor.selectedIndex);
        assertFalse(prefs.getString("appname", "").contains("Partner"));
    }

    @Test
    public void shutSdkTurnsTheToolOff() {
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        post(monitor, "com.spam", 1, "Sale", "", 1000);
        NotificationController.getInstance().shutSdk(context);
        assertNull(shadowOf(notificationManager).getNotification(1111));
        assertTrue(NotificationMonitor.cachedNotifications.isEmpty());
        assertTrue(isActive(monitor, post(monitor, "com.spam", 2, "Sale", "", 2000)));
    }

    @Test
    public void adPageOpenedWithoutATransitionShowsTheAd() {
        AdActivity page = Robolectric.buildActivity(AdActivity.class).setup().get();
        ViewGroup adLayout = (ViewGroup) page.findViewById(R.id.ad_layout);
        assertEquals(1, adLayout.getChildCount());

        page.findViewById(R.id.notification_setting).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, adLayout.getChildCount());
        assertTrue(page.isFinishing());
    }

    private void grantAccess() {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                "nox.clean/com.android.notificationlibrary.NotificationMonitor");
    }

    private static void install(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Posts as the system does: the notification is active, then the listener hears of it.
     */
    private StatusBarNotification post(NotificationMonitor monitor, String packageName, int id,
                                       String title, String text, long postTime) {
        Intent target = new Intent(Intent.ACTION_VIEW).putExtra("title", title);
        Notification notification = new Notification.Builder(context, "c")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.star_on)
                .setContentIntent(PendingIntent.getActivity(context, id, target, PendingIntent.FLAG_IMMUTABLE))
                .build();
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 0, 0,
                notification, Process.myUserHandle(), null, postTime);
        ((ShadowNotificationListenerService) Shadow.extract(monitor)).addActiveNotification(sbn);
        monitor.onNotificationPosted(sbn);
        return sbn;
    }

    private static boolean isActive(NotificationMonitor monitor, StatusBarNotification sbn) {
        for (StatusBarNotification active : monitor.getActiveNotifications()) {
            if (active.getKey().equals(sbn.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger put down on the row and lifted dx pixels to the right.
     */
    private static void gesture(View row, int dx) {
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
    }

    private static String appName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.app_name)).getText().toString();
    }

    /**
     * AppListManager loads on its own thread and hands each result to the main thread.
     */
    private static void waitForRows(ListView list, int rows) throws InterruptedException {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < rows); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
    }
}
