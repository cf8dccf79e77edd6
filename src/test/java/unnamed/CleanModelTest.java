package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nox.clean.model.manager.junk.type.BaseJunkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProcessMemory.class)
public class CleanModelTest {
    private Context context;
    private File storage;
    private SQLiteDatabase db;
    private final CountDownLatch scanned = new CountDownLatch(1);
    private final CountDownLatch cleaned = new CountDownLatch(1);
    private long cleanedSize;

    /** The junk screen's side of the scan and the clean. */
    private final JunkViewCallback screen = new JunkViewCallback() {
        public void onLoadingStart() { }
        public void onLoadingEnd() { }
        public void onJunkItemFound(BaseJunkInfo junkInfo) { }
        public void onTotalSizeFound(long totalSize) { }
        public void onScanComplete() { }
        public void onCleanSizeUpdated(long cleanSize) { }
        public void onCleanStart() { }
        public void onCleanedSize(long size) { }
        public void onCleanComplete() { }
        public void onScannedSize(long scannedSize) { }
        public void onEmpty() { }
        public void onCategorySize(long catSize) { }
        public void onRamSize(long ramSize) { }
        public void onShowDialog() { }
        public void onHideDialog() { }

        public void onError() {
            scanned.countDown();
        }

        public void onCacheSize(long cacheSize) {
            cleanedSize = cacheSize;
            cleaned.countDown();
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        storage = TestDevice.externalStorage();
        db = TestDevice.junkDatabase();
    }

    private void insert(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        db.insert(table, null, values);
    }

    private File copyOldGameApk(File dir) throws Exception {
        File apk = new File(dir, "old_game.apk");
        dir.mkdirs();
        InputStream in = getClass().getResourceAsStream("old_game.apk");
        FileOutputStream out = new FileOutputStream(apk);
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.close();
        in.close();
        return apk;
    }

    @Test
    public void scanFindsAndSizesEachJunkTypeAndCleanDeletesOnlyTheSelected() throws Exception {
        File ad = TestDevice.write(storage, "adsdk/banner.dat", 300);
        insert("ad_cache", "ad_name", "Ad SDK", "ad_path", "/adsdk");
        TestDevice.install("com.example.game", "Game", false, null);
        File gameCache = TestDevice.write(storage, "GameData/img/a.png", 400);
        insert("app_cache", "app_name", "Game", "pkg_name", "com.example.game", "has_reg", "0", "app_cache_path", "[\"/GameData/img\"]");
        File otherAppCache = TestDevice.write(context.getExternalCacheDir().getParentFile(), "com.example.other/cache/blob", 500);
        File residual = TestDevice.write(storage, "OldApp/save.dat", 600);
        insert("residual_junks", "app_name", "OldApp", "pkg_names", "[\"com.example.gone\"]", "residual_junk_path", "/OldApp");
        File apk = copyOldGameApk(new File(storage, "Download"));
        long apkSize = apk.length();
        insert("apk", "apk_path", "/Download");
        File log = TestDevice.write(storage, "logs/run.log", 700);
        File tmp = TestDevice.write(storage, "logs/part.tmp", 800);
        File thumb = TestDevice.write(storage, "DCIM/.thumbnails/t.jpg", 900);
        db.close();
        ShadowProcessMemory.setAvailableMemory(500L * 1024 * 1024);
        ShadowProcessMemory.startProcess("com.example.game", 4242, 2048);

        CleanModel model = CleanModel.getInstance();
        model.startScan(context, screen);
        assertTrue(scanned.await(20, TimeUnit.SECONDS));

        assertEquals(300, model.sumSize(model.getAdCacheJunk()));
        assertEquals(400 + 500, model.sumSize(model.getAppCacheJunk()));
        assertEquals(600, model.sumSize(model.getResidualJunk()));
        assertEquals(apkSize, model.sumSize(model.getApkJunk()));
        assertEquals(700 + 800 + 900, model.sumSize(model.getTmpLogJunk()));
        assertEquals(2048 * 1024L, model.sumSize(model.getMemJunk()));

        // The user unticks the leftovers; the thumbnails start unticked
        model.getResidualJunk().get(0).setSelected(false);
        model.startCleanJunk(context);
        assertTrue(cleaned.await(20, TimeUnit.SECONDS));

        assertEquals(300 + 400 + 500 + apkSize + 700 + 800 + 2048 * 1024L, cleanedSize);
        assertFalse(ad.exists());
        assertFalse(gameCache.exists());
        assertFalse(otherAppCache.exists());
        assertFalse(apk.exists());
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(ShadowProcessMemory.isRunning("com.example.game"));
        assertTrue(residual.exists());
        assertTrue(thumb.exists());
    }

    @Test
    public void aScanThatFindsNothingStillReportsItsEnd() throws Exception {
        db.close();
        TestDevice.install("com.example.game", "Game", false, null);

        CleanModel model = CleanModel.getInstance();
        model.startScan(context, screen);

        assertTrue(scanned.await(20, TimeUnit.SECONDS));
        assertEquals(0, model.getTotalSize());
    }
}
