package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerAppsAdapterTest {

    @Test
    public void tappingTheCheckboxUnselectsTheAppAndRedrawsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AppItem> apps = new ArrayList<>();
        AppItem app = new AppItem("com.example.game", 10001, 42);
        app.appName = "Game";
        apps.add(app);
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(new CpuCoolerAppsAdapter(activity, apps));
        shadowOf(list).populateItems();

        View row = list.getChildAt(0);
        assertEquals("Game", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        ImageView checkbox = row.findViewById(R.id.checkbox);
        assertEquals(R.drawable.check_box, shadowOf(checkbox.getDrawable()).getCreatedFromResId());

        checkbox.performClick();
        shadowOf(list).populateItems();

        assertFalse(app.selected);
        ImageView redrawn = list.getChildAt(0).findViewById(R.id.checkbox);
        assertEquals(R.drawable.check_box_nomal, shadowOf(redrawn.getDrawable()).getCreatedFromResId());
    }
}
