package unnamed;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nox.clean.model.manager.bean.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class ProcessManagerTest {
    private final List<String> installedApps = new ArrayList<>();
    private final List<AppItem> runningApps = new ArrayList<>();
    private final CountDownLatch scanned = new CountDownLatch(1);
    private long freed = -1;

    private final ProcessListener listener = new ProcessListener() {
        @Override
        public void onAppReleased() {
        }

        @Override
        public void onAppsLoaded(List<AppItem> apps) {
            runningApps.addAll(apps);
            scanned.countDown();
        }

        @Override
        public void onMemoryFreed(long released) {
            freed = released;
        }

        @Override
        public void onScanFinished() {
        }

        @Override
        public void onScanStarted() {
        }
    };

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
        TestDevice.install("com.example.game", "Game", false, null);
        TestDevice.install("com.example.system", "System tool", true, null);
        ShadowProcessMemory.setAvailableMemory(500L * 1024 * 1024);
        ShadowProcessMemory.startProcess("com.example.game", 4242, 2048);
        ShadowProcessMemory.startProcess("com.example.system", 4343, 1024);
    }

    @Test
    public void boostListsTheUserAppsThenReleaseKillsThemAndReportsTheMemoryFreed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProcessManager manager = ProcessManager.getInstance(context);
        manager.scanWithAppList(listener, new InstalledAppsCallback() {
            @Override
            public void onAppsLoaded(ArrayList<AppInfo> apps) {
                for (AppInfo app : apps) {
                    installedApps.add(app.getPackageName());
                }
            }
        });
        assertTrue(scanned.await(10, TimeUnit.SECONDS));

        assertTrue(installedApps.contains("com.example.game"));
        assertFalse(installedApps.contains("com.example.system"));
        assertEquals(1, runningApps.size());
        assertEquals("Game", runningApps.get(0).appName);
        assertEquals(2048 * 1024L, runningApps.get(0).cacheSize);

        manager.releaseMemory(listener);

        assertFalse(ShadowProcessMemory.isRunning("com.example.game"));
        assertTrue(ShadowProcessMemory.isRunning("com.example.system"));
        assertEquals(2048 * 1024L, freed);
    }
}
