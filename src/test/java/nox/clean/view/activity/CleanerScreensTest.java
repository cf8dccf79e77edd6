package nox.clean.view.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nox.clean.R;
import nox.clean.core.activity.CpuCoolerAnimActivity;
import nox.clean.core.activity.DialogActivity;
import nox.clean.core.activity.JunkFilesAnimActivity;
import nox.clean.core.activity.VirusCompleteActivity;
import nox.clean.core.activity.VirusItemActivity;

import unnamed.AppItem;
import unnamed.ProcessManager;
import unnamed.ShadowRealSleep;
import unnamed.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each cleaner screen starts as the app starts it and shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerScreensTest {
    private Activity source;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
        source = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen the last one started, as the system would start it. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static View row(AbsListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void resultShowsItsTitleAfterTheAnimationThenTheAdPageShowsItToo() {
        CompleteActivity.start(source, 3, "Memory in use: 70%", "12 MB of memory freed");
        CompleteActivity result = next(source, CompleteActivity.class);
        assertEquals("Memory in use: 70%", text(result, R.id.result_title));
        idle(3000);
        assertEquals(View.VISIBLE, result.findViewById(R.id.result_title_layout).getVisibility());

        CompleteAdActivity ad = next(result, CompleteAdActivity.class);
        assertEquals("12 MB of memory freed", text(ad, R.id.result_subtitle));
    }

    @Test
    public void junkScanListsWhatItFoundAndCleaningShowsTheSizeThenTheResult() throws Exception {
        File storage = TestDevice.externalStorage();
        TestDevice.write(storage, "adsdk/banner.dat", 300);
        SQLiteDatabase db = TestDevice.junkDatabase();
        ContentValues ad = new ContentValues();
        ad.put("ad_name", "Ad SDK");
        ad.put("ad_path", "/adsdk");
        db.insert("ad_cache", null, ad);
        db.close();

        JunkFilesNewActivity junk = Robolectric.buildActivity(JunkFilesNewActivity.class).setup().visible().get();
        ExpandableListView list = junk.findViewById(R.id.expand_listview);
        for (int i = 0; i < 200 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("300", text(junk, R.id.tv_can_clean));
        assertEquals("300 Byte(s)", text(junk, R.id.tv_size_ad));
        assertEquals("Clean", text(junk, R.id.tv_junk_clean));
        list.expandGroup(1);
        assertEquals("300 Byte(s)", text(row(list, 1), R.id.tv_size));
        assertEquals("Ad SDK", text(row(list, 2), R.id.tv_name));

        JunkFilesAnimActivity.startWithTitle(source, "300 Byte(s)");
        JunkFilesAnimActivity cleaning = next(source, JunkFilesAnimActivity.class);
        assertEquals("Cleaning 300 Byte(s)", text(cleaning, R.id.clean_anim_text));
        idle(2000);
        CompleteActivity result = next(cleaning, CompleteActivity.class);
        assertEquals("300 Byte(s)", text(result, R.id.result_title));
    }

    @Test
    public void boostShowsTheMemoryInUseThenCountsBackFromItsPeak() {
        PhoneBoostActivity boost = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        assertTrue(text(boost, R.id.tv_residue).matches("\\d+%"));

        PhoneBoosterAnimActivity.launch(source, 10, 70, "12 MB");
        PhoneBoosterAnimActivity counting = next(source, PhoneBoosterAnimActivity.class);
        assertEquals("80%", text(counting, R.id.tv_residue));
    }

    @Test
    public void cpuCoolerScansThenListsTheAppsAndCools() {
        ActivityController<CpuCoolerActivity> scan = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
        idle(1200);
        assertEquals(View.VISIBLE, scan.get().findViewById(R.id.image_scan).getVisibility());
        scan.pause().stop().destroy();

        AppItem game = new AppItem("com.example.game", 10001, 42);
        game.appName = "Game";
        CpuCoolerCompleteActivity.start(source, new ArrayList<>(Arrays.asList(game)), ProcessManager.getInstance(source), 45);
        CpuCoolerCompleteActivity result = next(source, CpuCoolerCompleteActivity.class);
        assertEquals("45", text(result, R.id.result_temp));
        assertEquals("Game", text(row((AbsListView) result.findViewById(R.id.listview), 0), R.id.tv_name));

        result.findViewById(R.id.one_touch_battery_saver).performClick();
        CpuCoolerAnimActivity cooling = next(result, CpuCoolerAnimActivity.class);
        assertEquals("Cooling CPU from 45°C", text(cooling, R.id.clean_anim_text));
    }

    @Test
    public void batterySaverScansThenShowsTheAppsAndTheTimeGained() {
        ActivityController<BatterySaverActivity> scan = Robolectric.buildActivity(BatterySaverActivity.class).setup();
        idle(1200);
        assertEquals(View.VISIBLE, scan.get().findViewById(R.id.image_scan).getVisibility());
        scan.pause().stop().destroy();

        AppItem game = new AppItem("com.example.game", 10001, 42);
        game.appName = "Game";
        BatterySaverCompleteActivity.start(source, new ArrayList<>(Arrays.asList(game, game)), ProcessManager.getInstance(source));
        BatterySaverCompleteActivity result = next(source, BatterySaverCompleteActivity.class);
        assertEquals("Apps draining battery(1)", text(result, R.id.app_desc));
        assertTrue(text(result, R.id.result_desc).matches("3\\dmins"));
        assertEquals(1, ((AbsListView) result.findViewById(R.id.grid_view)).getCount());
    }

    @Test
    @Config(shadows = ShadowRealSleep.class)
    public void securityScanShowsItsFirstStageThenTheProblemsAndTheirScreens() {
        ScanSaverActivity scan = Robolectric.buildActivity(ScanSaverActivity.class).setup().get();
        assertEquals("Scanning threats…", text(scan, R.id.scanning_main_text));
        scan.onBackPressed();

        TestDevice.install("com.example.infected", "Infected", false, null);
        TestDevice.install("com.example.sms", "Messenger", false, null, "android.permission.SEND_SMS");
        List<String> viruses = new ArrayList<>(Arrays.asList("com.example.infected"));
        List<String> dangerApps = new ArrayList<>(Arrays.asList("com.example.sms"));
        ScanSaverCompleteActivity.launch(source, viruses, dangerApps, 1, 0, 2048);
        ScanSaverCompleteActivity result = next(source, ScanSaverCompleteActivity.class);
        assertEquals("Threats found", text(result, R.id.scan_result_title_text));
        AbsListView rows = result.findViewById(R.id.scan_result_recycleView);
        // protection off, the infected app, risky permissions, memory, clipboard, and "no virus" is absent
        assertEquals(5, rows.getCount());
        assertEquals("Infected", text(row(rows, 1), R.id.tv_name));
        assertEquals("Privacy permissions", text(row(rows, 2), R.id.tv_name));

        shadowOf(rows).performItemClick(2);
        VirusCompleteActivity flagged = next(result, VirusCompleteActivity.class);
        AbsListView apps = flagged.findViewById(R.id.virus_list_view);
        assertEquals("Messenger", text(row(apps, 0), R.id.tv_name));
        shadowOf(apps).performItemClick(0);
        VirusItemActivity app = next(flagged, VirusItemActivity.class);
        assertTrue(text(app, R.id.virus_item_permissions).startsWith("android.permission.SEND_SMS\nAllows an App to send SMS"));

        shadowOf(rows).performItemClick(4);
        DialogActivity dialog = next(result, DialogActivity.class);
        assertEquals("Clipboard", text(dialog, R.id.tv_name));
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals(11, shadowOf(dialog).getResultCode());
    }
}
