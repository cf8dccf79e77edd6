package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.android.notificationlibrary.NotificationMonitor;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import nox.clean.core.activity.UpgradeActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    private Context context;

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        Field instance = RemoteConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void fetchedConfigLeavesANewerUpgradeBlockAndTheSettingsInThePrefs() throws Exception {
        RemoteConfigManager manager = RemoteConfigManager.getInstance(context);
        manager.fetchConfig();
        awaitConfig(manager);

        UpgradeDTO upgrade = new Gson().fromJson(PrefsHelper.getString(context, "config_upgrade"), UpgradeDTO.class);
        assertTrue(upgrade.version_code > MemoryUtil.getVersionCode(context));
        assertEquals("Nox Cleaner", upgrade.title.getText());
        assertEquals(4, PrefsHelper.getInt(context, "config_push_old_user_day_max_times"));
        assertEquals(40, PrefsHelper.getInt("cpucooler_threshold", 0));
        assertEquals(3600000L, (long) PrefsHelper.get(context, "show_splash_interval", 0L));
        assertTrue(PrefsHelper.getBoolean("show_exit_ad_activity", false));
        assertEquals(0, manager.getConfig().notify.notification_enable);
    }

    @Test
    public void aPriorityAppOfTheFetchedConfigInstalledTheSameDayStaysOffTheStopList() throws Exception {
        NotificationController.appNames.clear();
        Robolectric.buildService(NotificationMonitor.class).create();
        RemoteConfigManager.getInstance(context).fetchConfig();
        for (int i = 0; i < 250 && NotificationController.appNames.isEmpty(); i++) {
            Thread.sleep(20);
        }

        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.whatsapp";
        app.nonLocalizedLabel = "WhatsApp";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.whatsapp")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE).getString("appname", "").contains("WhatsApp"));
    }

    @Test
    public void upgradeCheckAfterTheFetchOpensTheUpgradeScreen() throws Exception {
        RemoteConfigManager manager = RemoteConfigManager.getInstance(context);
        manager.fetchConfigAndCheckUpgrade();
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(UpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, ((UpgradeDTO) started.getSerializableExtra("extra_upgrade")).version_code);
    }

    private static void awaitConfig(RemoteConfigManager manager) throws InterruptedException {
        for (int i = 0; i < 250 && manager.getConfig() == null; i++) {
            Thread.sleep(20);
        }
    }
}
