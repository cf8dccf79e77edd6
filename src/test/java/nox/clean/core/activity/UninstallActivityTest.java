package nox.clean.core.activity;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import nox.clean.R;
import nox.clean.core.service.InstallService;

import unnamed.AppPrefs;
import unnamed.StringSetStore;
import unnamed.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The uninstall prompt the alarm's install check opens for a flagged new app.
 */
@RunWith(RobolectricTestRunner.class)
public class UninstallActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs an app whose APK holds the given bytes, runs the install check as AlarmService starts it and returns the screen it opened. */
    private Intent installThenAlarmRun(String packageName, String apk) throws Exception {
        File file = new File(app.getFilesDir(), packageName + ".apk");
        FileOutputStream out = new FileOutputStream(file);
        out.write(apk.getBytes("UTF-8"));
        out.close();
        TestDevice.install(packageName, packageName, false, file.getPath());
        Robolectric.buildService(InstallService.class).create().startCommand(0, 1);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void withProtectionOnAFlaggedNewInstallOpensThePromptWhoseOkUninstallsIt() throws Exception {
        SQLiteDatabase db = TestDevice.junkDatabase();
        ContentValues virus = new ContentValues();
        // md5 of "infected apk"
        virus.put("md5", "FF8A6C54B7DC73AE7A083732FD11265E");
        db.insert("viruses", null, virus);
        db.close();
        Robolectric.buildService(InstallService.class).create().startCommand(0, 1);
        assertNull(installThenAlarmRun("com.example.infected", "infected apk"));
        AppPrefs.setAppProtected(app, true);
        assertNull(installThenAlarmRun("com.example.clean", "clean apk"));

        Intent prompt = installThenAlarmRun("com.example.worm", "infected apk");
        assertEquals(UninstallActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("com.example.worm", prompt.getStringExtra("name"));
        assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        UninstallActivity uninstall = Robolectric.buildActivity(UninstallActivity.class, prompt).setup().get();
        uninstall.findViewById(R.id.tv_uninstall).performClick();
        Intent delete = shadowOf(uninstall).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.worm", delete.getDataString());
        assertTrue(uninstall.isFinishing());
    }

    @Test
    public void ignoringTwoAppsKeepsBothAcrossARestart() throws Exception {
        for (String name : new String[]{"com.example.worm", "com.example.trojan"}) {
            Intent intent = new Intent(app, UninstallActivity.class).putExtra("name", name);
            UninstallActivity prompt = Robolectric.buildActivity(UninstallActivity.class, intent).setup().get();
            prompt.findViewById(R.id.tv_cancle).performClick();
            assertTrue(prompt.isFinishing());
        }
        // a restart: the prefs are read back from their file
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        assertEquals(new HashSet<>(Arrays.asList("com.example.worm", "com.example.trojan")),
                StringSetStore.getStringSet(app, "SP_VIRUS_APP_IGNORE_LIST"));
    }
}
