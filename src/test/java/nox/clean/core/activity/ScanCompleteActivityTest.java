package nox.clean.core.activity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import nox.clean.R;

import unnamed.ScanStartFragment;
import unnamed.ShadowRealSleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanCompleteActivityTest {

    @Test
    @Config(shadows = ShadowRealSleep.class)
    public void fragmentScanShowsTheScanningPage() {
        ActivityController<ScanCompleteActivity> controller = Robolectric.buildActivity(ScanCompleteActivity.class).setup();
        ScanCompleteActivity scan = controller.get();

        assertTrue(scan.getFragmentManager().findFragmentByTag("scan_main") instanceof ScanStartFragment);
        assertEquals("Scanning threats…", ((TextView) scan.findViewById(R.id.scanning_main_text)).getText().toString());
        controller.pause().stop().destroy();
    }
}
