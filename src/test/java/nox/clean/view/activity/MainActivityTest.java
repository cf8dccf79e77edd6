package nox.clean.view.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import nox.clean.R;
import nox.clean.core.activity.QuitActivity;
import nox.clean.core.activity.SettingsActivity;
import nox.clean.core.activity.ShoutCutSplashActivity;
import nox.clean.core.activity.UpgradeActivity;
import nox.clean.core.service.AlarmService;
import nox.clean.model.ConfigModle.data.UpgradeDTO;
import server.StandInServer;
import unnamed.MemoryUtil;
import unnamed.NotificationGuideDialog;
import unnamed.PrefsHelper;
import unnamed.RemoteConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    @After
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = RemoteConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartWritesPrefsAsksPermissionsFetchesConfigChecksUpgradeArmsAlarmAndShowsBanner() throws Exception {
        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":1000,\"version_name\":\"9\"}");
        StandInServer.start();
        try {
            MainActivity main = start();

            assertTrue(PrefsHelper.getBoolean("init_is_new_user", false));
            assertEquals(MemoryUtil.getVersionCode(app), PrefsHelper.getInt("init_version_code", 0));
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(1, request.requestCode);
            assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
            Intent upgrade = shadowOf(app).getNextStartedActivity();
            assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
            assertEquals(1000, ((UpgradeDTO) upgrade.getSerializableExtra("extra_upgrade")).version_code);

            ShadowAlarmManager.ScheduledAlarm alarm = null;
            for (ShadowAlarmManager.ScheduledAlarm armed : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                if (AlarmService.class.getName().equals(shadowOf(armed.operation).getSavedIntent().getComponent().getClassName())) {
                    alarm = armed;
                }
            }
            assertEquals(10000, alarm.triggerAtTime - System.currentTimeMillis(), 1000);
            assertTrue(texts(main.findViewById(R.id.rl_ad)).contains("30011"));

            RemoteConfigManager config = RemoteConfigManager.getInstance(app);
            for (int i = 0; i < 250 && config.getConfig() == null; i++) {
                Thread.sleep(20);
            }
            assertEquals("1,3,7", config.getConfig().notify.notification_dialog_interval);
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void grantedStorageIsNotAskedForAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void stateBandScoreAndBackgroundFollowTheScanFlags() {
        long now = System.currentTimeMillis();
        Object[][] cases = {
                {0L, false, R.string.message_never, 40, 60, R.drawable.shape_main_activity_danger_bg},
                {now - 25 * 3600 * 1000L, false, R.string.message_tiem_12, 60, 80, R.drawable.shape_main_activity_risk_bg},
                {now, true, R.string.message_top_danger, 20, 40, R.drawable.shape_main_activity_danger_bg},
                {now, false, R.string.message_title_secure, 95, 100, R.drawable.shape_main_activity_safe_bg},
        };
        for (Object[] c : cases) {
            app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear()
                    .putLong("scan_system_time", (Long) c[0]).putBoolean("memory_need_scan", (Boolean) c[1]).commit();
            MainActivity main = start();
            assertEquals(main.getString((Integer) c[2]), ((TextView) main.findViewById(R.id.tv_state)).getText().toString());
            int score = Integer.parseInt(((TextView) main.findViewById(R.id.scanning_score_text)).getText().toString());
            assertTrue(score + " in " + c[3] + ".." + c[4], score >= (Integer) c[3] && score <= (Integer) c[4]);
            assertEquals((int) (Integer) c[5], shadowOf(main.findViewById(R.id.layout_top).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void eachButtonOpensItsTool() {
        MainActivity main = start();
        Object[][] buttons = {{R.id.battery_saver_btn, BatterySaverActivity.class}, {R.id.cpu_cooler_btn, CpuCoolerActivity.class},
                {R.id.more_function_btn, MoreFunctionActivity.class}, {R.id.ball, ScanSaverActivity.class}};
        for (Object[] b : buttons) {
            click(main, (Integer) b[0]);
            assertEquals(((Class<?>) b[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = start();
        Thread.sleep(500); // a stand-in server of another run may answer the start's config fetch
        PrefsHelper.putBoolean("show_exit_ad_activity", false);
        // other keys (volume) neither hint nor exit
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertEquals(main.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogShowsItsAdAndQuitClosesBothWhileCancelAndOutsideCloseOnlyTheDialog() {
        PrefsHelper.putBoolean("show_exit_ad_activity", true);
        int[] buttons = {R.id.exit_quit_button, R.id.exit_cancel_button, R.id.exit_dialog_layout};
        for (int button : buttons) {
            MainActivity main = start();
            back(main);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(QuitActivity.class.getName(), intent.getComponent().getClassName());
            QuitActivity quit = Robolectric.buildActivity(QuitActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(quit.findViewById(R.id.exit_ad_container_layout)).contains("30002"));
            quit.findViewById(button).performClick();
            assertTrue(quit.isFinishing());
            assertEquals(button == R.id.exit_quit_button, main.isFinishing());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        MainActivity main = start();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        Object[][] items = {{R.id.navigation_setting_layout, SettingsActivity.class.getName()},
                {R.id.navigation_feedback_layout, FeedbackActivity.class.getName()},
                {R.id.ima3, FeedbackActivity.class.getName()},
                {R.id.ima5, "market://details?id=nox.clean"},
                {R.id.navigation_likeUs_layout, "market://details?id=nox.clean"},
                {R.id.navigation_share_layout, Intent.ACTION_SEND}};
        for (Object[] item : items) {
            drawer.openDrawer(android.view.Gravity.START);
            click(main, (Integer) item[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            String got = next.getComponent() != null ? next.getComponent().getClassName()
                    : next.getData() != null ? next.getData().toString()
                    : ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
            assertEquals(item[1], got);
            assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        }
        assertNotNull(((ImageView) main.findViewById(R.id.ima3)).getDrawable());
        assertEquals(R.drawable.navigation_star_1, shadowOf(((ImageView) main.findViewById(R.id.ima3)).getDrawable()).getCreatedFromResId());

        click(main, R.id.navigation_shortCut_layout);
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(ShoutCutSplashActivity.class.getName(), shortcut.getComponent().getClassName());
    }

    @Test
    public void updateItemOpensUpgradeForAHigherVersionAndToastsForALowerOne() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":2,\"version_name\":\"1.1\"}");
        click(main, R.id.navigation_update_layout);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PrefsHelper.getInt("current_version_times_max", 0));

        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":1,\"version_name\":\"1.0\"}");
        click(main, R.id.navigation_update_layout);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(main.getString(R.string.upgrade_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutIsPinnedOnTheFourthOpenUnlessMadeBefore() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        for (int open = 1; open <= 3; open++) {
            start();
        }
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
        start();
        assertEquals("app shout cut", shortcuts.getPinnedShortcuts().get(0).getId());

        ShadowShortcutManager.reset();
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        PrefsHelper.putInt("is_first_time_open", 6);
        PrefsHelper.putBoolean("SP_HAVE_CREATE_SHOUT_CUT", true);
        start();
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    }

    @Test
    public void notificationGuideShowsOnceWhileAccessIsOffAndOkOpensTheAccessSettings() {
        MainActivity main = start();
        NotificationGuideDialog dialog = (NotificationGuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        PrefsHelper.put(app, "permission_dialog_show_count", 0);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "nox.clean/com.android.notificationlibrary.NotificationMonitor");
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
