package nox.allfileremover.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nox.clean.R;
import unnamed.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The duplicate-file remover on files written into the external storage of the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DuplicateRemoverTest extends RemoverTestSupport {

    @Test
    public void stopDuringAScanGoesBackWithoutResults() throws Exception {
        final File first = fifo("Documents/first.txt");
        final File second = fifo("Documents/second.txt");
        HomeActivity home = startWithPermission();

        home.findViewById(R.id.document).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // the scan now waits on opening the pipes; Stop is tapped meanwhile, then they are let go
        home.findViewById(R.id.stopbtn).performClick();
        Thread firstWriter = openForWriting(first);
        Thread secondWriter = openForWriting(second);
        firstWriter.join(10000);
        secondWriter.join(10000);
        // a scan stopped before it reached a pipe never opens it: let its writer go
        if (firstWriter.isAlive()) {
            new java.io.FileInputStream(first).close();
        }
        if (secondWriter.isAlive()) {
            new java.io.FileInputStream(second).close();
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        assertEquals(0, pager.getCurrentItem());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void deletesTheCheckedFilesAndKeepsTheFirstOfEachGroup() throws Exception {
        write("DCIM/a.jpg", bytes(4000, 1));
        write("Download/a copy.jpg", bytes(4000, 1));
        write("Pictures/a again.jpg", bytes(4000, 1));
        write("DCIM/b.jpg", bytes(4000, 2));
        write("Download/b copy.jpg", bytes(4000, 2));
        HomeActivity home = startWithPermission();
        ResultActivity result = scan(home, R.id.images);
        List<File> kept = new ArrayList<>();
        List<File> checked = new ArrayList<>();
        RecyclerView list = shownFragmentView(result).findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.path) != null) {
                File file = new File(text(row, R.id.path));
                (((CompoundButton) row.findViewById(R.id.checked)).isChecked() ? checked : kept).add(file);
            }
        }
        assertEquals(2, kept.size());
        assertEquals(3, checked.size());

        shownFragmentView(result).findViewById(R.id.deleteNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        Dialog removed = awaitDialog(R.id.freeSpace);

        assertEquals("3\n File Removed", text(removed.getWindow().getDecorView(), R.id.freeSpace));
        for (File file : kept) assertTrue(file.exists());
        for (File file : checked) assertFalse(file.exists());
        removed.findViewById(R.id.okButton).performClick();
        assertTrue(result.isFinishing());
        shadowOf(home).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), null);
        awaitListed();
        assertTrue(home.getDuplicateGroups("jpg").isEmpty());
    }

    @Test
    public void nothingCheckedGivesAToast() throws Exception {
        write("DCIM/a.mp3", bytes(3000, 1));
        write("Download/a copy.mp3", bytes(3000, 1));
        HomeActivity home = startWithPermission();
        ResultActivity result = scan(home, R.id.audios);
        View tab = shownFragmentView(result);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            CompoundButton box = list.getChildAt(i).findViewById(R.id.checked);
            if (box != null && box.isChecked()) box.performClick();
        }
        assertEquals("(0 File(s), 0 Byte(s))", text(tab, R.id.fileCountAndSize));

        tab.findViewById(R.id.deleteNow).performClick();

        assertEquals("Cannot delete, all items are unchecked", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "Download/a copy.mp3").exists() && new File(root, "DCIM/a.mp3").exists());
    }

    /** A results screen on a device with a second volume mounted. */
    public static class TwoVolumeResultActivity extends ResultActivity {
        @Override
        public File[] getExternalFilesDirs(String type) {
            return new File[]{getExternalFilesDir(type), ShadowEnvironment.addExternalDir("sdcard1")};
        }
    }

    @Test
    public void grantingTheSdCardRootStoresItAndThenDeletes() throws Exception {
        File original = write("DCIM/a.jpg", bytes(100, 1));
        File copy = write("Download/a copy.jpg", bytes(100, 1));
        HomeActivity home = startWithPermission();
        ResultActivity result = scan(home, R.id.images, TwoVolumeResultActivity.class);

        shownFragmentView(result).findViewById(R.id.deleteNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_sd).performClick();
        Intent pick = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        Uri sdRoot = Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A");
        shadowOf(result).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(sdRoot));
        awaitDialog(R.id.freeSpace);

        assertEquals(sdRoot.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("sdCardUri", ""));
        assertTrue(original.exists() != copy.exists());
    }

    // --- rules ---

    @Test
    public void sameSizeFilesThatDifferAreNotDuplicates() throws Exception {
        byte[] small = bytes(1000, 1);
        write("Documents/small.txt", small);
        write("Documents/small other.txt", changed(small, 999));
        byte[] large = bytes(8000, 2);
        write("Documents/large.txt", large);
        write("Documents/large other end.txt", changed(large, 7999));
        byte[] binary = bytes(8000, 3);
        binary[0] = (byte) 0x80;
        write("Documents/binary.pdf", binary);
        byte[] otherBinary = binary.clone();
        otherBinary[0] = (byte) 0x81;
        write("Documents/binary other.pdf", otherBinary);
        HomeActivity home = startWithPermission();

        assertTrue(home.getDuplicateGroups("txt").isEmpty());
        assertTrue(home.getDuplicateGroups("pdf").isEmpty());
    }

    @Test
    public void twoDuplicateSetsOfOneSizeStayApart() throws Exception {
        write("Documents/a.txt", bytes(6000, 1));
        write("Download/a copy.txt", bytes(6000, 1));
        write("Documents/b.txt", bytes(6000, 2));
        write("Download/b copy.txt", bytes(6000, 2));
        HomeActivity home = startWithPermission();

        HashMap<Long, ArrayList<File>> groups = home.getDuplicateGroups("txt");
        assertEquals(2, groups.size());
        for (ArrayList<File> group : groups.values()) {
            assertEquals(2, group.size());
            assertEquals(group.get(0).getName().charAt(0), group.get(1).getName().charAt(0));
        }
    }

    @Test
    public void aCheckedFileAlreadyGoneIsNotCountedAsRemoved() throws Exception {
        write("DCIM/a.jpg", bytes(4000, 1));
        write("Download/a copy.jpg", bytes(4000, 1));
        write("Pictures/a again.jpg", bytes(4000, 1));
        HomeActivity home = startWithPermission();
        ResultActivity result = scan(home, R.id.images);
        RecyclerView list = shownFragmentView(result).findViewById(R.id.recyclerView);
        View lastRow = list.getChildAt(list.getChildCount() - 1);
        assertTrue(new File(text(lastRow, R.id.path)).delete());

        shownFragmentView(result).findViewById(R.id.deleteNow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();

        assertEquals("1\n File Removed", text(awaitDialog(R.id.freeSpace).getWindow().getDecorView(), R.id.freeSpace));
    }

    @Test
    public void storageIsListedWhenThePermissionIsGrantedOnTheSecondAsk() throws Exception {
        write("Documents/a.txt", bytes(100, 1));
        write("Download/a copy.txt", bytes(100, 1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (String permission : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answerPermissionRequest(home, PackageManager.PERMISSION_DENIED);

        shadowOf(app).grantPermissions(STORAGE);
        answerPermissionRequest(home, PackageManager.PERMISSION_GRANTED);
        awaitListed();

        assertEquals(1, home.getDuplicateGroups("txt").size());
    }

    @Test
    public void aStorageRootThatCannotBeListedEndsTheScan() throws Exception {
        // listFiles gives null for the root, as when the system denies listing it.
        ShadowEnvironment.setExternalStorageDirectory(new File(root, "unlistable").toPath());
        startWithPermission();
    }

    /** Answers the pending permission request the way the system does, through the activity's result. */
    private static void answerPermissionRequest(HomeActivity home, int result) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(home).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    @Test
    public void storageDeniedForGoodThenAllowedInTheAppSettingsIsListedOnReturn() throws Exception {
        write("Documents/a.txt", bytes(100, 1));
        write("Download/a copy.txt", bytes(100, 1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(first.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings;
        do {  // past the permission requests
            settings = shadowOf(home).getNextStartedActivityForResult();
        } while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction()));
        shadowOf(app).grantPermissions(STORAGE);
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        awaitListed();

        assertEquals(1, home.getDuplicateGroups("txt").size());
    }

    @Test
    public void drawerRowsRateShareContactAndOpenThePolicyPages() throws Exception {
        HomeActivity home = startWithPermission();
        RecyclerView rows = home.findViewById(R.id.recyclerview);

        tapRow(rows, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=nox.clean"), shadowOf(home).getNextStartedActivity().getData());
        tapRow(rows, 1);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tapRow(rows, 2);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Constants.SUPPORT_EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        tapRow(rows, 3);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapRow(rows, 4);
        assertEquals(TermsConditionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyPagesCloseFromTheirBackIcon() {
        TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = (ViewGroup) ((ViewGroup) terms.findViewById(R.id.layoutViewAdd)).getChildAt(0);
        assertEquals(Constants.BANNER_AD_UNIT_ID, ((TextView) banner.getChildAt(0)).getText().toString());
        terms.findViewById(R.id.ic_back).performClick();
        assertTrue(terms.isFinishing());

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        privacy.findViewById(R.id.ic_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void removerSplashOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void tapRow(RecyclerView rows, int position) {
        rows.getChildAt(position).findViewById(R.id.layoutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File fifo(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("mkfifo", file.getPath()).start().waitFor());
        return file;
    }

    private static Thread openForWriting(final File fifo) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new FileOutputStream(fifo).close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
