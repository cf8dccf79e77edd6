package nox.clean.core.service;

import android.app.AlarmManager;
import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import nox.clean.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DotServiceTest {

    @Test
    public void mainScreenArmsTheHeartbeatAndEachBeatIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm beat = AlarmServiceTest.alarmFor(DotService.class);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, beat.type);
        assertEquals(120 * 1000, beat.interval);

        Robolectric.buildService(DotService.class, shadowOf(beat.operation).getSavedIntent()).create().startCommand(0, 1);
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("SCP_HEART_RATE_DOT"));
    }
}
