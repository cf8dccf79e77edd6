package cn.valmedex.demo.myadlibrary.internal.utils;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import nox.clean.MyApp;
import unnamed.AdManager3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoBroadcastReceiverTest {

    @Test
    public void theBatteryBroadcastSetsTheAdEnginesPowerModeWithNoDialog() throws Exception {
        // A fresh engine, as in a new process, started by the app.
        Field instance = AdManager3.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        ((MyApp) app).onCreate();

        battery(app, 15, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("low", AdManager3.getInstance().getPowerMode());
        battery(app, 15, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("normal", AdManager3.getInstance().getPowerMode());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void battery(Application app, int level, int status) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("status", status));
        ShadowLooper.idleMainLooper();
    }
}
