package nox.clean.core.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import nox.clean.R;
import nox.clean.view.activity.SecurityScanTest;
import nox.clean.view.activity.ShadowScanTicks;

import unnamed.ScanResultFragment;
import unnamed.ScanStartFragment;
import unnamed.StringSetStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanCompleteActivityTest {

    @Test
    @Config(shadows = ShadowScanTicks.class)
    public void fragmentScanStartedByItsIntentListsWhatItFoundInItsResultList() throws Exception {
        SecurityScanTest.setUpPhone();
        ScanCompleteActivity scan = Robolectric.buildActivity(ScanCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCompleteActivity.class)).setup().visible().get();
        assertTrue(scan.getFragmentManager().findFragmentByTag("scan_main") instanceof ScanStartFragment);
        assertEquals("Scanning threats…", ((TextView) scan.findViewById(R.id.scanning_main_text)).getText().toString());
        for (int i = 0; i < 1000 && scan.getFragmentManager().findFragmentByTag("scan_result") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AbsListView list = scan.findViewById(R.id.scan_result_recycleView);
        assertEquals(Arrays.asList("real_protect", SecurityScanTest.INFECTED, "permission", "clip", "browser"), SecurityScanTest.rows(list));

        SecurityScanTest.row(list, 1).findViewById(R.id.scan_item_ignore).performClick();
        assertTrue(StringSetStore.getStringSet(scan, "SP_VIRUS_APP_IGNORE_LIST").contains(SecurityScanTest.INFECTED));
        assertEquals(Arrays.asList("real_protect", "permission", "clip", "browser"), SecurityScanTest.rows(list));
    }

    @Test
    @Config(shadows = ShadowScanTicks.class)
    public void fragmentScanOfAPhoneWhoseOnlyProblemIsProtectionOffListsIt() throws Exception {
        ScanCompleteActivity scan = Robolectric.buildActivity(ScanCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanCompleteActivity.class)).setup().visible().get();
        for (int i = 0; i < 1000 && scan.getFragmentManager().findFragmentByTag("scan_result") == null
                && scan.getFragmentManager().findFragmentByTag("scan_anim") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(scan.getFragmentManager().findFragmentByTag("scan_result") instanceof ScanResultFragment);
        AbsListView list = scan.findViewById(R.id.scan_result_recycleView);
        assertEquals("real_protect", SecurityScanTest.rows(list).get(0));
    }
}
