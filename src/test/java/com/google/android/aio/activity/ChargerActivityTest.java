package com.google.android.aio.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import mobi.android.adlibrary.R;
import nox.adcore.outside.aio.charge.Charger;
import unnamed.AdCacheHelper;
import unnamed.AdConfigLoader;
import unnamed.AdViewCache;
import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.ConfigFormatter;
import unnamed.LockerConfig;
import unnamed.NativeAdCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargerActivityTest {

    @Test
    public void theChargingScreenShowsTheBatteryAndItsAdOverItsBackgroundCountsTheShowAndClosesOnASwipe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ad engine as a fresh process has it: the placement config shipped with the app.
        for (Class<?> singleton : new Class<?>[]{AdConfigLoader.class, AdCacheHelper.class, AdViewCache.class, NativeAdCache.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The config as synced from the stand-in server, with the background the service downloaded.
        AppConfig configInfo = new AppConfig();
        configInfo.fromJson(new org.json.JSONObject(new String(Files.readAllBytes(new File("stubs/charger/config.json").toPath()), "UTF-8"))
                .getJSONObject("data"));
        File background = Charger.getResourceFile(app, configInfo.getUi().getBatteryBackgroundUrl());
        background.getParentFile().mkdirs();
        Files.copy(new File("stubs/charger/charger_background.png").toPath(), background.toPath());
        Bundle args = new Bundle();
        ArgsReader.putArgs(args, "power_connected", new LockerConfig().getSlotId(), new LockerConfig(), configInfo, null);
        args.putBoolean("show_ad", true);

        ChargerActivity activity = Robolectric.buildActivity(ChargerActivity.class,
                new Intent(app, ChargerActivity.class).putExtras(args)).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        FileOutputStream out = new FileOutputStream("target/screenshots/charger_activity.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        assertEquals("64%", ((TextView) activity.findViewById(R.id.chargersdk_battery_level)).getText().toString());
        assertEquals("Charging", ((TextView) activity.findViewById(R.id.chargersdk_charging_state)).getText().toString());
        assertEquals(0xFF0B7A75, bitmap.getPixel(5, 400));
        assertTrue(((ViewGroup) activity.findViewById(R.id.chargersdk_layout_ad)).getChildCount() > 0);
        assertEquals(1, app.getSharedPreferences("charger_status", 0).getInt("daily_show_charger_count", 0));
        assertTrue(ChargerActivity.getInstance() == activity);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.chargersdk_container);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        pager.setCurrentItem(0);
        assertTrue(activity.isFinishing());
    }
}
