package nox.adcore.outside.aio.charge;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.google.android.aio.activity.ChargerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

import nox.adcore.ad.internal.sdkapp.AdPreloadService;
import nox.clean.R;
import server.StandInServer;
import unnamed.AdConfigLoader;
import unnamed.AppConfig;
import unnamed.ChargingSettings;
import unnamed.ConfigFormatter;
import unnamed.ScreenEventControllersTest;

import static nox.adcore.outside.aio.charge.ChargerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    private Application app;
    private ServiceController<Charger> service;

    @Before
    public void startTheServiceAsTheAppDoes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        service = ChargerTestSupport.startFromApp(app);
    }

    @Test
    public void theServiceSyncsItsConfigFromTheServerAndDownloadsTheImagesItNames() throws Exception {
        assertEquals("http://127.0.0.1:18931/charger/config.json?app=nox.clean", Charger.getConfig(app).getConfigUrl());

        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");

        final AppConfig configInfo = Charger.getConfigInfo(app);
        assertEquals(3, configInfo.getCharge().getShow().getMax());
        assertEquals("1", ConfigFormatter.load(app, "charger_config", "config_info", AppConfig.class).getFileVer());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Charger.getResourceFile(app, configInfo.getUi().getBatteryBackgroundUrl()).isFile()
                        && Charger.getResourceFile(app, configInfo.getLocker().getBackgroundUrl()).isFile()
                        && Charger.getResourceFile(app, configInfo.getDefender().getBackgroundUrl()).isFile()
                        && Charger.getResourceFile(app, configInfo.getUi().getGifUrl()).isFile();
            }
        });
        boolean broadcast = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= "com.df.qingli.dashi.CONFIG_UPDATED".equals(intent.getAction()) && intent.hasExtra("config_info");
        }
        assertTrue(broadcast);
    }

    @Test
    public void aSecondSyncOfTheUnchangedConfigIsAnsweredUnchangedAndKeepsTheStoredConfig() throws Exception {
        Callable<Boolean> synced = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Charger.getSyncCache(app).shouldSync();
            }
        };
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");
        // The sync stores its time after the config.
        await(synced);
        AppConfig stored = Charger.getConfigInfo(app);

        // Three hours on, the next hourly poll syncs again with the file_ver it has: only an answered
        // request stores a new sync time, and only an "unchanged" answer keeps the stored config.
        ChargerTestSupport.moveBack(app, "charger_config", "last_sync_config_info_success_time", Duration.ofHours(3).plusMinutes(1));
        assertFalse(synced.call());
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        await(synced);
        assertSame("answered unchanged", stored, Charger.getConfigInfo(app));
    }

    @Test
    public void switchesTheUserTurnedOffComeBackByTheEnforceRules() throws Exception {
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");
        ChargingSettings.setChargingEnabled(false);
        ChargerTestSupport.send(service, ChargerTestSupport.nextStarted(app));
        assertFalse(ChargingSettings.isChargingEnabled());

        // Too soon: the charger comes back two days after the user turned it off.
        ChargerTestSupport.send(service, new Intent(app, Charger.class).setAction("com.df.qingli.dashi.SCHEDULE"));
        assertFalse(ChargingSettings.isChargingEnabled());
        assertFalse(ChargingSettings.isLockScreenEnabled());

        // Two days later a config raising the locker's enforce count turns the lock screen on too.
        ChargerTestSupport.moveBack(app, "charger_config", "last_time_user_disable_charger", Duration.ofDays(2).plusMinutes(1));
        ChargerTestSupport.moveBack(app, "charger_config", "last_sync_config_info_success_time", Duration.ofDays(2).plusMinutes(1));
        StandInServer.answer("/charger/config.json", 200, "{\"code\":0,\"data\":{\"file_ver\":\"2\",\"locker\":{\"enforce_count\":2}}}");
        try {
            ChargerTestSupport.syncAfter(app, Duration.ofHours(1), "2");
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ChargingSettings.isChargingEnabled() && ChargingSettings.isLockScreenEnabled();
                }
            });
        } finally {
            StandInServer.unmount("/charger/config.json");
        }
    }

    @Test
    public void powerConnectedOpensTheChargingScreenWithItsAdWithinItsIntervalAndDailyLimit() throws Exception {
        ScreenEventControllersTest.freshSingletons();
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");
        // The placement config the ad library's reload service fetches from the server.
        Robolectric.buildService(AdPreloadService.class, new Intent(app, AdPreloadService.class)
                .setAction(AdPreloadService.ACTION_LOAD_CONFIG)).create().startCommand(0, 1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper();
                return "2".equals(AdConfigLoader.getInstance(app).getConfig().version);
            }
        });

        for (int show = 0; show < 3; show++) {
            Intent started = powerConnected();
            assertEquals(ChargerActivity.class.getName(), started.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(ChargerActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(ScreenEventControllersTest.texts(activity.findViewById(R.id.chargersdk_layout_ad)).contains("facebook-00101"));
            assertNull("interval", powerConnected());
            ChargerTestSupport.moveBack(app, "charger_status", "last_time_show_charger", Duration.ofMinutes(11));
        }
        assertNull("daily limit", powerConnected());
    }

    @Test
    public void screenOffOpensTheChargingScreenOnlyWhilePlugged() throws Exception {
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");

        assertNull(screenOff(0));
        Intent started = screenOff(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(ChargerActivity.class.getName(), started.getComponent().getClassName());
        assertNull("one launch", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCallClosesTheChargingScreenAndKeepsItShut() throws Exception {
        ChargerTestSupport.syncAfter(app, Duration.ofSeconds(1), "1");
        Intent started = powerConnected();
        assertNotNull(started);
        Activity activity = Robolectric.buildActivity(ChargerActivity.class, started).setup().get();

        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        ChargerTestSupport.moveBack(app, "charger_status", "last_time_show_charger", Duration.ofMinutes(11));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(powerConnected());
    }

    private Intent powerConnected() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent screenOff(int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }
}
