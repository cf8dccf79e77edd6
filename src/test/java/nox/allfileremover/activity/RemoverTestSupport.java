package nox.allfileremover.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nox.clean.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Files written into the external storage of a test, and the steps a user takes through the
 * duplicate-file remover.
 */
abstract class RemoverTestSupport {

    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    Application app;
    File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
    }

    File write(String path, byte[] content) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
        return file;
    }

    static byte[] bytes(int length, int seed) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) b[i] = (byte) (i * 31 + seed);
        return b;
    }

    static byte[] changed(byte[] content, int index) {
        byte[] copy = content.clone();
        copy[index]++;
        return copy;
    }

    HomeActivity startWithPermission() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitListed();
        return home;
    }

    static void awaitListed() throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    static Dialog awaitDialog(final int id) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog.isShowing() && dialog.findViewById(id) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a category tile and opens the results screen the scan asks for. */
    static ResultActivity scan(HomeActivity home, int tile) throws Exception {
        return scan(home, tile, ResultActivity.class);
    }

    static ResultActivity scan(final HomeActivity home, int tile, Class<? extends ResultActivity> screen) throws Exception {
        home.findViewById(tile).performClick();
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() != null
                        && ResultActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    started[0] = next.intent;
                }
                return started[0] != null;
            }
        });
        Intent intent = started[0];
        ResultActivity result = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static View shownFragmentView(ResultActivity result) {
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getUserVisibleHint()) return fragment.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /** The file names under each group header of the shown tab; the first of each is unchecked. */
    static List<List<String>> groups(ResultActivity result) {
        List<List<String>> groups = new ArrayList<>();
        RecyclerView list = shownFragmentView(result).findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.groupNumber) != null) {
                assertEquals("Group " + (groups.size() + 1), text(row, R.id.groupNumber));
                groups.add(new ArrayList<String>());
            } else {
                List<String> group = groups.get(groups.size() - 1);
                assertEquals(!group.isEmpty(), ((CompoundButton) row.findViewById(R.id.checked)).isChecked());
                group.add(text(row, R.id.name));
            }
        }
        return groups;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
