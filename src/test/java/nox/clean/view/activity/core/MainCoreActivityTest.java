package nox.clean.view.activity.core;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import nox.clean.core.broadcast.SystemLuncherReceiver;
import nox.clean.core.service.AlarmService;
import nox.clean.core.service.AlarmServiceTest;
import nox.clean.core.service.LuncherMakeService;
import nox.clean.view.activity.MainActivity;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainCoreActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unlockReArmsTheAlarmServiceAndTheHomeKeyIsReported() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(PendingIntent.getService(app, 0, new Intent(app, AlarmService.class), PendingIntent.FLAG_NO_CREATE));
        assertNull(AlarmServiceTest.alarmFor(AlarmService.class));

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AlarmServiceTest.alarmFor(AlarmService.class));
        assertTrue(FirebaseAnalytics.getInstance(app).events.contains("SCP_MAIN_HOME_KEY"));
    }

    @Test
    public void firstOpenStartsTheShortcutServiceWhichPinsTheShortcutAndNotesIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (LuncherMakeService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
        }
        assertNotNull(start);
        LuncherMakeService service = Robolectric.buildService(LuncherMakeService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        for (int i = 0; i < 250 && pinned.isEmpty(); i++) {
            Thread.sleep(20);
            pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        }
        assertEquals("app shout cut", pinned.get(0).getId());
        // The launcher confirms the pin through the callback the request carried.
        PendingIntent.getBroadcast(app, 0, new Intent(app, SystemLuncherReceiver.class), PendingIntent.FLAG_NO_CREATE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.getBoolean("SP_HAVE_CREATE_SHOUT_CUT", false));
    }
}
