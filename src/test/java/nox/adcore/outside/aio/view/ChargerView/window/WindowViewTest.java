package nox.adcore.outside.aio.view.ChargerView.window;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import nox.clean.R;
import unnamed.ChargerLockerFragment;
import unnamed.LockerBlankFragment;
import unnamed.WindowFragmentPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WindowViewTest {

    @Test
    public void theOverlayRunsItsHostedPagesWithTheScreenAndShowsTheirDialogs() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(battery(64));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final WindowView window = new WindowView(activity, activity, new Bundle());
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.chargersdk_container);
        window.addView(pager);
        final List<Fragment> pages = Arrays.<Fragment>asList(LockerBlankFragment.newInstance(window.getArguments()),
                ChargerLockerFragment.newInstance(window.getArguments()));
        pager.setAdapter(new WindowFragmentPagerAdapter(window.getWindowFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.setCurrentItem(1);

        window.attachToWindow();
        idle();
        TextView level = (TextView) window.findViewById(R.id.chargersdk_battery_level);
        assertEquals("64%", level.getText().toString());

        // Screen off pauses the pages (the charging page stops following the battery), screen on resumes them.
        window.onScreenStateChanged(View.SCREEN_STATE_OFF);
        app.sendStickyBroadcast(battery(80));
        idle();
        assertEquals("64%", level.getText().toString());
        window.onScreenStateChanged(View.SCREEN_STATE_ON);
        assertEquals("80%", level.getText().toString());

        // A hosted page's dialog joins the window's host while it is up.
        window.findViewById(R.id.chargersdk_btn_tools).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(window.getWindowFragmentManager().findFragmentByTag("chargersdk_tools"));
        dialog.dismiss();
        idle();
        assertNull(window.getWindowFragmentManager().findFragmentByTag("chargersdk_tools"));

        window.detachFromWindow();
        idle();
        assertEquals(0, pager.getChildCount());
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
