package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.aio.activity.ChargerActivity;
import com.google.android.aio.activity.DefenderActivity;
import com.google.android.aio.activity.LockerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nox.adcore.ad.AdmobInterActivity;
import nox.adcore.ad.internal.sdkapp.AdPreloadService;
import nox.adcore.outside.aio.activity.CleanViewActivity;
import nox.adcore.outside.aio.charge.Charger;
import nox.adcore.outside.aio.charge.ChargerTestSupport;
import nox.clean.R;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen events from the running charger service drive the lock screen, the screen-off defender
 * and the auto-cleaner to their screens, within their limits; each screen is saved under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenEventControllersTest {
    private Application app;
    private ServiceController<Charger> service;

    @Before
    public void startTheServiceAsTheAppDoes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        freshSingletons();
        service = ChargerTestSupport.startFromApp(app);
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void theLockScreenShowsOnScreenOffWithItsAdAndASwipeToTheBlankPageUnlocks() throws Exception {
        ChargingSettings.setLockScreenEnabled(true);
        ChargerTestSupport.send(service, ChargerTestSupport.nextStarted(app));
        // The placement config the ad library's reload service fetches from the server.
        Robolectric.buildService(AdPreloadService.class, new Intent(app, AdPreloadService.class)
                .setAction(AdPreloadService.ACTION_LOAD_CONFIG)).create().startCommand(0, 1);
        ChargerTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper();
                return "2".equals(AdConfigLoader.getInstance(app).getConfig().version);
            }
        });

        Intent started = screenOff();
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LockerActivity> locker = Robolectric.buildActivity(LockerActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        screenshot(locker.get(), "locker.png");
        assertTrue(texts(locker.get().findViewById(R.id.chargersdk_layout_ad)).contains("facebook-00701"));
        ViewPager pager = (ViewPager) locker.get().findViewById(R.id.chargersdk_container);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertTrue(locker.get().isFinishing());
    }

    @Test
    public void theLockScreenKeepsItsIntervalSparesNewUsersAndGivesWayToACall() throws Exception {
        ChargingSettings.setLockScreenEnabled(true);
        ChargerTestSupport.send(service, ChargerTestSupport.nextStarted(app));
        ActivityController<LockerActivity> locker = Robolectric.buildActivity(LockerActivity.class, screenOff()).setup();
        ShadowLooper.idleMainLooper();

        // Screen on within a day of the first start: the new user is not kept behind the lock screen.
        Intent relaunch = screenOn();
        assertFalse(relaunch.getBooleanExtra("is_screen_off", true));
        locker.newIntent(relaunch);
        assertTrue(locker.get().isFinishing());

        // Within the interval the lock screen stays away and the defender takes the screen-off.
        assertEquals("interval", DefenderActivity.class.getName(), screenOff().getComponent().getClassName());
        ChargerTestSupport.moveBack(app, "charger_status", "last_time_show_locker", Duration.ofMinutes(11));
        ChargerTestSupport.moveBack(app, "app_prefs", "user_first_install_time", Duration.ofDays(2));
        locker = Robolectric.buildActivity(LockerActivity.class, screenOff()).setup();
        ShadowLooper.idleMainLooper();
        locker.newIntent(screenOn());
        assertFalse("an old user's lock screen stays", locker.get().isFinishing());

        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        ShadowLooper.idleMainLooper();
        assertTrue(locker.get().isFinishing());
        ChargerTestSupport.moveBack(app, "charger_status", "last_time_show_locker", Duration.ofMinutes(11));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull("call", screenOff());
    }

    @Test
    public void theDefenderShowsThePreloadedAdWhileTheScreenIsOffAndClosesOnScreenOn() throws Exception {
        Intent started = screenOff();
        assertEquals(DefenderActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DefenderActivity> defender = Robolectric.buildActivity(DefenderActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        screenshot(defender.get(), "defender.png");
        assertTrue(texts(defender.get().findViewById(R.id.chargersdk_layout_ad)).contains("facebook-00602"));

        screenOn();
        assertTrue(defender.get().isFinishing());
        assertNull("interval", screenOff());
    }

    @Test
    public void theDefenderGivesWayToACall() throws Exception {
        ActivityController<DefenderActivity> defender = Robolectric.buildActivity(DefenderActivity.class, screenOff()).setup();
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", TelephonyManager.EXTRA_STATE_OFFHOOK));
        ShadowLooper.idleMainLooper();
        assertTrue(defender.get().isFinishing());

        ChargerTestSupport.moveBack(app, "charger_status", "last_time_show_defender", Duration.ofHours(2));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(screenOff());
    }

    @Test
    public void theCleanerPopsUpOnUnlockAfterTheUnlockAdWithinItsInterval() throws Exception {
        AppPrefs.setAppClean(app, true);
        ChargerTestSupport.moveBack(app, "app_prefs", "clean_first_install_time", Duration.ofDays(4));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000L << 20;
        memory.availMem = 1000L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        // The first unlock of the day shows the unlock ad instead.
        screenOff();
        screenOn();
        assertEquals(AdmobInterActivity.class.getName(), userPresent().getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("cleaner_status", Context.MODE_PRIVATE).getInt("daily_show_unlock_ad_count", 0));

        ChargerTestSupport.moveBack(app, "cleaner_status", "last_time_load_unlock_ad", Duration.ofSeconds(2));
        Intent started = userPresent();
        assertEquals(CleanViewActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CleanViewActivity> cleaner = Robolectric.buildActivity(CleanViewActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        screenshot(cleaner.get(), "cleaner.png");
        assertEquals("Memory in use: 75%", ((TextView) cleaner.get().findViewById(R.id.chargersdk_clean_memory)).getText().toString());

        cleaner.get().finish();
        assertNull("interval", userPresent());
    }

    /**
     * The process-wide parts a new process would start without (other tests leave theirs behind).
     */
    public static void freshSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[]{AdConfigLoader.class, AdCacheHelper.class, CleanerManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // and no charger SDK screen is up
        for (Class<?> screen : new Class<?>[]{ChargerActivity.class, LockerActivity.class, DefenderActivity.class}) {
            Field instance = screen.getDeclaredField("instanceRef");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private Intent screenOff() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent screenOn() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent userPresent() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
