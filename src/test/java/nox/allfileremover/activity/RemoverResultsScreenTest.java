package nox.allfileremover.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import nox.clean.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remover's first job on files in external storage, drawn: listing on the permission answer, a
 * tapped category scanned, its duplicates shown by group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class RemoverResultsScreenTest extends RemoverTestSupport {

    @Test
    public void listsStorageOnThePermissionAnswerAndShowsTheDuplicatesOfTheTappedCategory() throws Exception {
        write("Music/a.mp3", bytes(2000, 1));
        write("Download/a copy.mp3", bytes(2000, 1));
        write("Music/b.ogg", bytes(5000, 2));
        write("Download/b copy.ogg", bytes(5000, 2));
        write("Music/c.ogg", bytes(5000, 3));
        write("DCIM/a.jpg", bytes(4000, 4));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        awaitListed();

        ResultActivity result = scan(home, R.id.audios);
        ViewPager pager = result.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        screenshot(result, "remover-results.png");
        List<List<String>> groups = groups(result);
        assertEquals(2, groups.size());
        assertEquals(new HashSet<>(Arrays.asList("a.mp3", "a copy.mp3")), new HashSet<>(groups.get(0)));
        assertEquals(new HashSet<>(Arrays.asList("b.ogg", "b copy.ogg")), new HashSet<>(groups.get(1)));
        assertEquals("(2 File(s), 6.84 KB)", text(shownFragmentView(result), R.id.fileCountAndSize));
        RecyclerView list = shownFragmentView(result).findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();
        Intent open = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", open.getData().getScheme());
        assertEquals("audio/*", open.getType());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shownFragmentView(result).findViewById(R.id.noDuplicatesLayout).getVisibility());
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
