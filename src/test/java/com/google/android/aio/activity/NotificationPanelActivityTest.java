package com.google.android.aio.activity;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import nox.clean.R;
import unnamed.AppConfig;
import unnamed.LockerConfig;
import unnamed.ScreenEventControllersTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationPanelActivityTest {

    @Test
    public void thePanelShowsOneNativeAdWithTheConfiguredCloseButtonAndBackOrAClickOnTheAdDismisses() throws Exception {
        ScreenEventControllersTest.freshSingletons();
        Application app = RuntimeEnvironment.getApplication();
        AppConfig configInfo = new AppConfig();
        configInfo.fromJson(new JSONObject("{\"notification\":{\"show_close_button\":0,\"back_dismiss\":1}}"));
        BaseActivity.launch(NotificationPanelActivity.class, app, "notification", "30012", new LockerConfig(), configInfo);
        Intent started = shadowOf(app).getNextStartedActivity();

        ActivityController<NotificationPanelActivity> panel = Robolectric.buildActivity(NotificationPanelActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        ScreenEventControllersTest.screenshot(panel.get(), "notification_panel.png");
        assertEquals(View.GONE, panel.get().findViewById(R.id.chargersdk_btn_close).getVisibility());
        assertTrue(ScreenEventControllersTest.texts(panel.get().findViewById(R.id.chargersdk_layout_ad)).contains("facebook-30012"));

        panel.get().onBackPressed();
        assertTrue(panel.get().isFinishing());

        // over the lock screen a click on the ad asks to dismiss it and closes the panel
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        panel = Robolectric.buildActivity(NotificationPanelActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        panel.get().findViewById(R.id.calltoaction_text).performClick();
        assertTrue(panel.get().isFinishing());
    }
}
