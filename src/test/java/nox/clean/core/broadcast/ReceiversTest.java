package nox.clean.core.broadcast;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nox.clean.core.service.DownloadService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void finishedDownloadStopsTheDownloadService() {
        Robolectric.buildService(DownloadService.class).create();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void uninstallReachesTheRegisteredScreenButAnUpdateDoesNot() {
        final List<String> removed = new ArrayList<>();
        UninstallBroadcast.register(app, new UninstallBroadcast.UninstallListener() {
            @Override
            public void onAppUninstalled(String packageName) {
                removed.add(packageName);
            }
        });
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("com.example.old"), removed);
    }
}
