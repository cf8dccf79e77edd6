package nox.clean.view.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nox.clean.R;
import nox.clean.core.activity.DialogActivity;
import nox.clean.core.activity.VirusCompleteActivity;
import nox.clean.model.manager.bean.DangerListItem;

import unnamed.AppPrefs;
import unnamed.PrefsHelper;
import unnamed.ProcessManager;
import unnamed.StringSetStore;
import unnamed.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The security scan as a user runs it, on a phone with an infected app, an app asking to send
 * SMS, text on the clipboard and browser history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowScanTicks.class)
public class SecurityScanTest {
    public static final String INFECTED = "com.example.infected";
    public static final String SMS = "com.example.sms";
    private Context context;
    private Activity source;

    /** The legacy browser provider: bookmarks (bookmark=1) and history rows, and searches. */
    public static class Browser extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static int searchesCleared;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"title", "url", "bookmark"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (uri.getPath().equals("/searches")) {
                searchesCleared++;
                return 0;
            }
            assertEquals("bookmark!=1", selection);
            int before = rows.size();
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (!rows.get(i)[2].equals(1)) {
                    rows.remove(i);
                }
            }
            return before - rows.size();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        source = Robolectric.buildActivity(Activity.class).setup().get();
        setUpPhone();
    }

    /** The infected app (its APK's md5 in the viruses table), the SMS app, clipboard and browser data. */
    public static void setUpPhone() throws Exception {
        ReflectionHelpers.setStaticField(ProcessManager.class, "instance", null);
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "infected.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write("infected apk".getBytes("UTF-8"));
        out.close();
        TestDevice.install(INFECTED, "Infected", false, apk.getPath());
        TestDevice.install(SMS, "Messenger", false, null, "android.permission.SEND_SMS");
        SQLiteDatabase db = TestDevice.junkDatabase();
        ContentValues virus = new ContentValues();
        virus.put("md5", "FF8A6C54B7DC73AE7A083732FD11265E");
        db.insert("viruses", null, virus);
        db.close();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("note", "card 4111 1111"));
        Browser.rows.clear();
        Browser.rows.add(new Object[]{"News", "https://news.example", 1});
        Browser.rows.add(new Object[]{"Bank", "https://bank.example/login", 0});
        Browser.searchesCleared = 0;
        Robolectric.setupContentProvider(Browser.class, "browser");
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Runs the main looper until the activity starts another screen, as the system would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 1000 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    public static List<String> rows(AbsListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            DangerListItem item = (DangerListItem) list.getItemAtPosition(i);
            ids.add(item.getSubTitle() != null && item.getId().equals("virus_item") ? item.getSubTitle() : item.getId());
        }
        return ids;
    }

    public static View row(AbsListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen as drawn, into target/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private AbsListView resultList(ScanSaverCompleteActivity result) {
        return result.findViewById(R.id.scan_result_recycleView);
    }

    @Test
    public void scanFromTheHomeBallShowsItsStagesAndListsWhatItFound() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen opens by itself
        }
        home.findViewById(R.id.ball).performClick();
        ScanSaverActivity scan = next(home, ScanSaverActivity.class);
        assertEquals("Scanning threats…", text(scan, R.id.scanning_main_text));
        assertTrue(PrefsHelper.getLong(context, "scan_time_system", 0L) > 0);

        ScanSaverCompleteActivity result = next(scan, ScanSaverCompleteActivity.class);
        // the stages: infected app plus protection off, one app with a risky permission
        assertEquals("2", text(scan, R.id.scan_threat_text));
        assertEquals("1", text(scan, R.id.scan_privacy_text));
        assertTrue(PrefsHelper.getBoolean(context, "problem_need_scan", false));
        assertFalse(AppPrefs.isAppFirstScan(context));
        assertEquals("Threats found", text(result, R.id.scan_result_title_text));
        assertEquals(Arrays.asList("real_protect", INFECTED, "permission", "clip", "browser"), rows(resultList(result)));
        screenshot(result, "scan-result");
    }

    @Test
    public void scanFromMoreFunctionsRunsOnlyOutsideTheRecentScanWindow() throws Exception {
        // as Clean all leaves it: nothing pending, scanned just now
        AppPrefs.setAppFirstScan(context, false);
        AppPrefs.setAppNeedScan(context, false);
        AppPrefs.recordAppScanTime(context);
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        more.findViewById(R.id.scan_function_btn).performClick();
        ScanSaverCompleteActivity result = next(next(more, ScanSaverActivity.class), ScanSaverCompleteActivity.class);
        assertFalse(rows(resultList(result)).contains(INFECTED));

        AppPrefs.setAppNeedScan(context, false);
        PrefsHelper.putLong(context, "app_last_scan_time", System.currentTimeMillis() - 18000);
        more.findViewById(R.id.scan_function_btn).performClick();
        result = next(next(more, ScanSaverActivity.class), ScanSaverCompleteActivity.class);
        assertTrue(rows(resultList(result)).contains(INFECTED));
    }
    private ScanSaverCompleteActivity result(List<String> viruses, int browser, int memory) throws Exception {
        ScanSaverCompleteActivity.launch(source, new ArrayList<>(viruses), new ArrayList<>(Arrays.asList(SMS)), 1, browser, memory);
        return next(source, ScanSaverCompleteActivity.class);
    }

    private void removePackage(String packageName) {
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void protectionAndVirusRowsDoWhatTheyOffer() throws Exception {
        // with nothing flagged the header shows no count, and a removal leaves it so
        ScanSaverCompleteActivity.launch(source, new ArrayList<String>(), new ArrayList<String>(), 0, 0, 0);
        ScanSaverCompleteActivity optimizable = next(source, ScanSaverCompleteActivity.class);
        row(resultList(optimizable), 0).findViewById(R.id.scan_item_enable).performClick();
        assertEquals("", text(optimizable, R.id.scan_result_problems_num));
        AppPrefs.setAppProtected(context, false);

        TestDevice.install("com.example.worm", "Worm", false, null);
        TestDevice.install("com.example.trojan", "Trojan", false, null);
        ScanSaverCompleteActivity result = result(Arrays.asList(INFECTED, "com.example.worm", "com.example.trojan"), 0, 0);
        AbsListView list = resultList(result);
        assertEquals("6 ", text(result, R.id.scan_result_problems_num));

        row(list, 0).findViewById(R.id.scan_item_enable).performClick();
        assertTrue(AppPrefs.isAppProtected(context));
        assertEquals("5 ", text(result, R.id.scan_result_problems_num));
        // the next result, like the scan, reads protection from the same store
        assertFalse(rows(resultList(result(Arrays.<String>asList(), 0, 0))).contains("real_protect"));

        row(list, 0).findViewById(R.id.scan_item_ignore).performClick();
        assertTrue(StringSetStore.getStringSet(context, "SP_VIRUS_APP_IGNORE_LIST").contains(INFECTED));
        assertEquals(Arrays.asList("com.example.worm", "com.example.trojan", "permission", "clip"), rows(list));
        assertEquals("4 ", text(result, R.id.scan_result_problems_num));

        row(list, 0).findViewById(R.id.scan_item_uninstall).performClick();
        Intent uninstall = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.worm", uninstall.getDataString());
        removePackage("com.example.worm");
        assertEquals(Arrays.asList("com.example.trojan", "permission", "clip"), rows(list));
        assertEquals("3 ", text(result, R.id.scan_result_problems_num));
        // another app's removal leaves the trojan to Clean all, which uninstalls it and keeps its row
        removePackage("com.example.other");
        result.findViewById(R.id.scan_clean_button).performClick();
        assertEquals(Arrays.asList("com.example.trojan"), rows(list));
        assertEquals("package:com.example.trojan", shadowOf(result).getNextStartedActivity().getDataString());
        removePackage("com.example.trojan");
        assertEquals(0, list.getCount());
    }

    @Test
    public void privacyRowsOpenTheirDialogsThenCleanAllClearsTheRest() throws Exception {
        ScanSaverCompleteActivity result = result(Arrays.<String>asList(), 2, 2048);
        AbsListView list = resultList(result);
        assertEquals(Arrays.asList("real_protect", "permission", "memory", "clip", "browser", "virus"), rows(list));

        shadowOf(list).performItemClick(4);
        DialogActivity dialog = next(result, DialogActivity.class);
        assertEquals("Browsing records", text(dialog, R.id.tv_name));
        dialog.findViewById(R.id.dialog_ok).performClick();
        // searches and history gone, bookmarks kept
        assertEquals(1, Browser.searchesCleared);
        assertEquals(1, Browser.rows.size());
        shadowOf(result).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);
        assertEquals(Arrays.asList("real_protect", "permission", "memory", "clip", "virus"), rows(list));
        assertEquals("4 ", text(result, R.id.scan_result_problems_num));

        shadowOf(list).performItemClick(3);
        dialog = next(result, DialogActivity.class);
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(result).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);

        shadowOf(list).performItemClick(2);
        dialog = next(result, DialogActivity.class);
        dialog.findViewById(R.id.dialog_cancel).performClick();
        shadowOf(result).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);
        assertEquals(Arrays.asList("real_protect", "permission", "memory", "virus"), rows(list));
        shadowOf(list).performItemClick(2);
        dialog = next(result, DialogActivity.class);
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertNotNull(shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        shadowOf(result).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), null);

        shadowOf(list).performItemClick(1);
        VirusCompleteActivity flagged = next(result, VirusCompleteActivity.class);
        flagged.findViewById(R.id.virus_ignore_layout).performClick();
        shadowOf(result).receiveResult(flagged.getIntent(), shadowOf(flagged).getResultCode(), null);
        assertEquals(Arrays.asList("real_protect", "virus"), rows(list));
        assertTrue(StringSetStore.getStringSet(context, "SP_DANGER_APP_IGNORE_LIST").contains(SMS));

        result.findViewById(R.id.scan_clean_button).performClick();
        assertEquals(0, list.getCount());
        next(result, CompleteActivity.class);
        assertTrue(AppPrefs.isAppProtected(context));
        assertFalse(PrefsHelper.getBoolean(context, "problem_need_scan", true));
        assertTrue(PrefsHelper.getLong(context, "scan_system_time", 0L) > 0);
        // the recent-scan window starts now
        assertFalse(AppPrefs.isAppNeedScan(context));
        assertTrue(System.currentTimeMillis() - AppPrefs.getAppLastScanTime(context) < 5000);
    }
}
