package nox.clean.view.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import nox.clean.R;
import nox.clean.core.activity.JunkFilesAnimActivity;
import nox.clean.core.service.AlarmService;
import unnamed.FileSizeFormatter;
import unnamed.PrefsHelper;
import unnamed.ShadowProcessMemory;
import unnamed.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The junk job as the user runs it, on junk made in external storage, the junk database and the
 * running apps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", shadows = ShadowProcessMemory.class)
public class JunkFilesScreenTest {
    private File storage;
    private File ad, appCache, residual, apk, log, tmp, thumb;

    @Before
    public void makeJunk() throws Exception {
        storage = TestDevice.externalStorage();
        TestDevice.shippedJunkDatabase();
        ad = TestDevice.write(storage, "GDTDOWNLOAD/banner.dat", 300);
        TestDevice.install("com.whatsapp", "WhatsApp", false, null);
        appCache = TestDevice.write(storage, "WhatsApp/.Shared/a.png", 400);
        residual = TestDevice.write(storage, "SHAREit/save.dat", 600);
        apk = copy("/unnamed/old_game.apk", new File(storage, "Download/old_game.apk"));
        log = TestDevice.write(storage, "logs/run.log", 700);
        tmp = TestDevice.write(storage, "logs/part.tmp", 800);
        thumb = TestDevice.write(storage, "DCIM/.thumbnails/t.jpg", 900);
        ShadowProcessMemory.setAvailableMemory(500L * 1024 * 1024);
        ShadowProcessMemory.startProcess("com.whatsapp", 4242, 2048);
    }

    @After
    public void release() {
        ShadowProcessMemory.holdMemoryLookups(null);
    }

    @Test
    public void junkFromHomeShowsEachTypeInItsRowAndCleansOnlyTheTickedItems() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.more_function_btn).performClick();
        MoreFunctionActivity more = start(home, MoreFunctionActivity.class);
        more.findViewById(R.id.junk_clean_btn).performClick();
        JunkFilesNewActivity junk = start(more, JunkFilesNewActivity.class);
        assertTrue(System.currentTimeMillis() - PrefsHelper.getLong(junk, "junk_clean_time_system") < 60000);
        scanned(junk);

        assertEquals(FileSizeFormatter.formatSize(400), text(junk, R.id.tv_size_cache));
        assertEquals(FileSizeFormatter.formatSize(300), text(junk, R.id.tv_size_ad));
        assertEquals(FileSizeFormatter.formatSize(apk.length()), text(junk, R.id.tv_size_apk));
        assertEquals(FileSizeFormatter.formatSize(600 + 700 + 800 + 900), text(junk, R.id.tv_size_junk));
        assertEquals(FileSizeFormatter.formatSize(2048 * 1024), text(junk, R.id.tv_size_ram));
        ExpandableListView list = junk.findViewById(R.id.expand_listview);
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(3));
        list.expandGroup(3);
        layout(junk);
        // rows: 0 cache, 1 ad, 2 apk, 3 junk, its children residual / temp / log / thumbnails, ...
        View residualRow = list.getChildAt(4);
        assertEquals("SHAREit", ((TextView) residualRow.findViewById(R.id.tv_name)).getText().toString());
        residualRow.findViewById(R.id.checkbox).performClick();
        screenshot(junk, "junk-before-clean.png");

        junk.findViewById(R.id.tv_junk_clean).performClick();
        JunkFilesAnimActivity cleaning = start(junk, JunkFilesAnimActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CompleteActivity result = start(cleaning, CompleteActivity.class);
        assertEquals(5, result.getIntent().getExtras().getInt("type"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        screenshot(result, "junk-after-clean.png");

        assertFalse(ad.exists() || appCache.exists() || apk.exists() || log.exists() || tmp.exists());
        assertTrue(residual.exists());
        assertTrue(thumb.exists());
        assertFalse(ShadowProcessMemory.isRunning("com.whatsapp"));
    }

    @Test
    public void junkNotificationOpensTheScanAndAScanLeftAndStartedAgainListsEachRunningAppOnce() throws Exception {
        Robolectric.buildService(AlarmService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(20).contentIntent).getSavedIntent();
        assertEquals(JunkFilesNewActivity.class.getName(), tapped.getComponent().getClassName());
        CountDownLatch hold = new CountDownLatch(1);
        ShadowProcessMemory.holdMemoryLookups(hold);
        ActivityController<JunkFilesNewActivity> first = Robolectric.buildActivity(JunkFilesNewActivity.class, tapped).setup();
        first.pause().stop().destroy();
        JunkFilesNewActivity again = Robolectric.buildActivity(JunkFilesNewActivity.class).setup().get();
        hold.countDown();
        scanned(again);

        ExpandableListView list = again.findViewById(R.id.expand_listview);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(4));
        assertEquals(FileSizeFormatter.formatSize(2048 * 1024), text(again, R.id.tv_size_ram));
    }

    private File copy(String resource, File to) throws Exception {
        to.getParentFile().mkdirs();
        InputStream in = getClass().getResourceAsStream(resource);
        FileOutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.close();
        in.close();
        return to;
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits, as the user does, until the list replaces the scanning rows. */
    private static void scanned(JunkFilesNewActivity junk) throws InterruptedException {
        View list = junk.findViewById(R.id.expand_listview);
        long end = System.currentTimeMillis() + 20000;
        while (list.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
