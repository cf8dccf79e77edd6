package nox.clean.core.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import nox.clean.R;
import nox.clean.core.service.DownloadService;
import nox.clean.model.ConfigModle.data.UpgradeDTO;
import server.StandInServer;
import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private UpgradeActivity open(String gpLink, boolean cancelUpdate) {
        UpgradeDTO dto = new UpgradeDTO();
        dto.version_code = 2;
        dto.version_name = "1.1";
        dto.activity_title = "New version";
        dto.activity_message = "Version ### is ready";
        dto.gp_link = gpLink;
        dto.download_url = "http://127.0.0.1:18931/config/app.apk";
        dto.cancel_update = cancelUpdate;
        Intent intent = new Intent(app, UpgradeActivity.class).putExtra("extra_upgrade", dto);
        return Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
    }

    @Test
    public void promptShowsTheVersionOpensTheStoreLinkAndCancelCloses() {
        UpgradeActivity upgrade = open("market://details?id=nox.clean", true);
        assertEquals("Version 1.1 is ready", ((TextView) upgrade.findViewById(R.id.tv_version_name)).getText().toString());
        upgrade.findViewById(R.id.tv_uninstall).performClick();
        assertEquals("market://details?id=nox.clean", shadowOf(upgrade).getNextStartedActivity().getDataString());
        upgrade.findViewById(R.id.tv_cancle).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void withoutCancelUpdateCancelIsHiddenAndBackIgnored() {
        UpgradeActivity upgrade = open("", false);
        assertEquals(View.INVISIBLE, upgrade.findViewById(R.id.tv_cancle).getVisibility());
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());
    }

    /** The service's download finishes; the download provider reports every byte, which the service checks on its Timer thread. */
    private void finishDownload(int request) throws Exception {
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < 250 && downloads.getRequestCount() == request; i++) {
            Thread.sleep(20);
        }
        shadowOf(downloads.getRequest(request)).setTotalSize(10);
        shadowOf(downloads.getRequest(request)).setBytesSoFar(10);
    }

    private static void assertOpensUnknownSourcesSetting(Intent setting) {
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        assertEquals("package:nox.clean", setting.getDataString());
        assertTrue((setting.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aFinishedDownloadWithoutInstallPermissionAsksForItAndOkOpensItsSetting() throws Exception {
        PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":2,\"download_url\":\"http://127.0.0.1:18931/config/app.apk\","
                + "\"title\":{\"text\":\"Nox\"},\"message\":{\"text\":\"v###\"}}");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // "display over other apps" off, as on a new phone: no window, the setting opens directly
        ShadowSettings.setCanDrawOverlays(false);
        finishDownload(0);
        Intent setting = null;
        for (int i = 0; i < 100 && setting == null; i++) {
            Thread.sleep(20);
            setting = shadowOf(app).getNextStartedActivity();
        }
        assertOpensUnknownSourcesSetting(setting);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        ShadowSettings.setCanDrawOverlays(true);
        finishDownload(1);
        AlertDialog prompt = null;
        for (int i = 0; i < 100 && prompt == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            prompt = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertTrue(prompt.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, prompt.getWindow().getAttributes().type);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensUnknownSourcesSetting(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutStoreLinkTheServedApkDownloadsWithProgressOnScreenThenInstalls() throws Exception {
        StandInServer.start();
        try {
            PrefsHelper.putString(app, "config_upgrade", "{\"version_code\":2,\"version_name\":\"1.1\","
                    + "\"download_url\":\"http://127.0.0.1:18931/config/app.apk\",\"title\":{\"text\":\"Nox\"},\"message\":{\"text\":\"v###\"}}");
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            // One external storage root, as on a device (Robolectric gives the public dirs another one).
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            UpgradeActivity upgrade = open("", true);
            upgrade.findViewById(R.id.tv_uninstall).performClick();
            assertEquals(View.VISIBLE, upgrade.findViewById(R.id.ll_pb).getVisibility());
            Intent start = shadowOf(upgrade).getNextStartedService();
            while (!start.getComponent().getClassName().equals(DownloadService.class.getName())) {
                start = shadowOf(upgrade).getNextStartedService();
            }
            DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();

            // The system's download provider: fetch what the request names into its destination.
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            for (int i = 0; i < 250 && downloads.getRequestCount() == 0; i++) {
                Thread.sleep(20);
            }
            android.database.Cursor enqueued = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
            enqueued.moveToFirst();
            DownloadManager.Request request = downloads.getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID)));
            ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
            InputStream in = new URL(shadowRequest.getUri().toString()).openStream();
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0; b = in.read()) {
                apk.write(b);
            }
            in.close();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SuperFastBooster.apk");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(apk.toByteArray());
            out.close();
            shadowRequest.setTotalSize(apk.size());
            shadowRequest.setBytesSoFar(apk.size() / 2);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(apk.size() / 2 * 100 / apk.size(), ((ProgressBar) upgrade.findViewById(R.id.pb_update)).getProgress());
            assertEquals(apk.size() / 2 * 100 / apk.size() + "%", ((TextView) upgrade.findViewById(R.id.tv_update)).getText().toString());

            shadowRequest.setBytesSoFar(apk.size());
            Intent install = null;
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(app).getNextStartedActivity();
            }
            assertTrue(upgrade.isFinishing());
            assertEquals("application/vnd.android.package-archive", install.getType());
            InputStream installed = app.getContentResolver().openInputStream(install.getData());
            assertEquals(apk.toByteArray()[0], installed.read());
            installed.close();
        } finally {
            StandInServer.stop();
        }
    }
}
