package nox.clean.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import nox.clean.R;
import nox.clean.core.activity.CpuCoolerAnimActivity;
import unnamed.ProcessManager;
import unnamed.ShadowProcessMemory;
import unnamed.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone boost, CPU cooler and battery saver, started as the user starts them, over two running user
 * apps holding 30 MB and a running system app; each run again at once meets its 5-minute cooldown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class BoostJobsTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
        TestDevice.install("com.example.game", "Game", false, null);
        TestDevice.install("com.example.chat", "Chat", false, null);
        TestDevice.install("com.example.system", "System tool", true, null);
        ShadowProcessMemory.setAvailableMemory(500L * 1024 * 1024);
        ShadowProcessMemory.startProcess("com.example.game", 4242, 20480);
        ShadowProcessMemory.startProcess("com.example.chat", 4343, 10240);
        ShadowProcessMemory.startProcess("com.example.system", 4444, 1024);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        screens.add(controller);
        return controller.get();
    }

    /** Waits for the screen `from` opens (scans run on their own threads), starts it and ends the finished ones. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        for (int i = 0; i < 400 && (intent == null || intent.getComponent() == null
                || intent.getComponent().getClassName().equals(CompleteAdActivity.class.getName())); i++) {
            // a system screen (the home screen's permission request) is passed over, and so is an
            // earlier result's ad page, which a slow scan lets open first
            idle(50);
            Thread.sleep(50);
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = start(type, intent);
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertReleased() {
        assertFalse(ShadowProcessMemory.isRunning("com.example.game"));
        assertFalse(ShadowProcessMemory.isRunning("com.example.chat"));
        assertTrue(ShadowProcessMemory.isRunning("com.example.system"));
    }

    @Test
    public void phoneBoostReleasesTheAppsCountsDownAndShowsTheMemoryFreedThenNotAgainForFiveMinutes() throws Exception {
        MoreFunctionActivity more = start(MoreFunctionActivity.class, null);
        more.findViewById(R.id.phone_booster_btn).performClick();
        PhoneBoostActivity boost = next(more, PhoneBoostActivity.class);
        assertEquals("75%", text(boost, R.id.tv_residue));

        // the countdown's first value, read when onCreate ends (its timer ticks after a real second)
        final String[] first = new String[1];
        ActivityLifecycleCallback created = (activity, stage) -> {
            if (stage == Stage.CREATED && activity instanceof PhoneBoosterAnimActivity) {
                first[0] = text(activity, R.id.tv_residue);
            }
        };
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created);
        PhoneBoosterAnimActivity counting = next(boost, PhoneBoosterAnimActivity.class);
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created);
        assertNotNull(((ImageView) boost.findViewById(R.id.iv_1)).getDrawable());
        assertReleased();
        int peak = Integer.parseInt(first[0].replace("%", ""));
        assertTrue(peak >= 83 && peak <= 87);
        // its 1 s done animation has closed the screen, and the countdown's timer stops with it
        assertTrue(counting.isDestroyed());
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(counting, R.id.tv_residue);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, text(counting, R.id.tv_residue));

        idle(3000);
        CompleteActivity result = next(counting, CompleteActivity.class);
        assertEquals("Memory in use: 75%", text(result, R.id.result_title));
        assertEquals("30 MB of memory freed", text(result, R.id.result_subtitle));

        more.findViewById(R.id.phone_booster_btn).performClick();
        result = next(more, CompleteActivity.class);
        assertEquals("Your phone is already boosted", text(result, R.id.result_title));
    }

    @Test
    public void cpuCoolerShowsTheHotBandListsTheAppsCoolsThemThenNotAgainForFiveMinutes() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 520);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.cpu_cooler_btn).performClick();
        CpuCoolerActivity scan = next(home, CpuCoolerActivity.class);

        CpuCoolerCompleteActivity list = next(scan, CpuCoolerCompleteActivity.class);
        idle(1000);
        assertEquals(R.drawable.shape_danger_vertical_bg,
                shadowOf(scan.findViewById(R.id.layout_top).getBackground()).getCreatedFromResId());
        assertEquals("52", text(list, R.id.result_temp));
        assertEquals(2, ((AbsListView) list.findViewById(R.id.listview)).getCount());

        list.findViewById(R.id.one_touch_battery_saver).performClick();
        assertReleased();
        CpuCoolerAnimActivity cooling = next(list, CpuCoolerAnimActivity.class);
        idle(3000);
        CompleteActivity result = next(cooling, CompleteActivity.class);
        assertEquals("CPU cooled down", text(result, R.id.result_title));

        home.findViewById(R.id.cpu_cooler_btn).performClick();
        scan = next(home, CpuCoolerActivity.class);
        result = next(scan, CompleteActivity.class);
        assertEquals("CPU cooled down", text(result, R.id.result_title));
    }

    @Test
    public void cpuCoolerShowsTheResultWhenTheScanDoesNotAnswerInFifteenSeconds() throws Exception {
        // another scan (the alarm service's) holds the process manager, so this one is dropped
        ReflectionHelpers.setField(ProcessManager.getInstance(RuntimeEnvironment.getApplication()), "scanning", true);
        CpuCoolerActivity scan = start(CpuCoolerActivity.class, null);
        idle(1200);
        Thread.sleep(12000);
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());

        CompleteActivity result = next(scan, CompleteActivity.class);
        assertEquals("CPU cooled down", text(result, R.id.result_title));
        assertTrue(ShadowProcessMemory.isRunning("com.example.game"));
    }

    @Test
    public void boostCoolerAndSaverScreensDestroyedDuringTheirOpeningAnimationStartNoScan() {
        ActivityController<PhoneBoostActivity> boost = Robolectric.buildActivity(PhoneBoostActivity.class).create().start().resume();
        ActivityController<CpuCoolerActivity> cooler = Robolectric.buildActivity(CpuCoolerActivity.class).create().start().resume();
        ActivityController<BatterySaverActivity> saver = Robolectric.buildActivity(BatterySaverActivity.class).create().start().resume();
        boost.pause().stop().destroy();
        cooler.pause().stop().destroy();
        saver.pause().stop().destroy();
        idle(3000);
        assertNull(ReflectionHelpers.getField(boost.get(), "percentTimer"));
        assertNull(ReflectionHelpers.getField(cooler.get(), "timer"));
        assertNull(ReflectionHelpers.getField(saver.get(), "timer"));
    }

    @Test
    public void batterySaverResultBackWithoutItsScanStillReleasesTheApps() throws Exception {
        // as after the process was killed: the screen comes back without what start() handed over
        ReflectionHelpers.setStaticField(BatterySaverCompleteActivity.class, "batteryManager", null);
        ReflectionHelpers.setStaticField(BatterySaverCompleteActivity.class, "scanResults", null);
        BatterySaverCompleteActivity grid = start(BatterySaverCompleteActivity.class, null);
        grid.findViewById(R.id.one_touch_battery_saver).performClick();
        assertReleased();
        next(grid, CompleteActivity.class);
    }

    @Test
    public void batterySaverShowsTheAppsAndTimeGainedSavesThenIsFullForFiveMinutes() throws Exception {
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.battery_saver_btn).performClick();
        BatterySaverActivity scan = next(home, BatterySaverActivity.class);
        BatterySaverCompleteActivity grid = next(scan, BatterySaverCompleteActivity.class);
        assertEquals("Apps draining battery(2)", text(grid, R.id.app_desc));
        assertEquals(2, ((AbsListView) grid.findViewById(R.id.grid_view)).getCount());
        String time = text(grid, R.id.result_desc);
        assertTrue(time, time.matches("3\\dmins"));

        grid.findViewById(R.id.one_touch_battery_saver).performClick();
        assertReleased();
        CompleteActivity result = next(grid, CompleteActivity.class);
        assertEquals(time + " of battery time gained", text(result, R.id.result_title));

        home.findViewById(R.id.battery_saver_btn).performClick();
        scan = next(home, BatterySaverActivity.class);
        result = next(scan, CompleteActivity.class);
        assertEquals("Battery is optimized", text(result, R.id.result_title));
    }
}
