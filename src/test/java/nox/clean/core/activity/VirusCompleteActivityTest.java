package nox.clean.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import nox.clean.R;
import nox.clean.model.manager.bean.AppInfo;

import unnamed.StringSetStore;
import unnamed.TestDevice;

import static nox.clean.view.activity.SecurityScanTest.next;
import static nox.clean.view.activity.SecurityScanTest.row;
import static nox.clean.view.activity.SecurityScanTest.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list of apps asking for risky permissions, as the scan result opens it (request 2).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirusCompleteActivityTest {
    private static final String SMS = "com.example.sms";
    private static final String DIALER = "com.example.dialer";
    private Activity source;

    @Before
    public void setUp() {
        source = Robolectric.buildActivity(Activity.class).setup().get();
        TestDevice.install(SMS, "Messenger", false, null, "android.permission.SEND_SMS");
        TestDevice.install(DIALER, "Dialer", false, null, "android.permission.CALL_PHONE");
    }

    private VirusCompleteActivity flagged(String... packages) throws Exception {
        VirusCompleteActivity.launchForResult(source, new ArrayList<>(Arrays.asList(packages)), 2);
        return next(source, VirusCompleteActivity.class);
    }

    @Test
    public void ignoresOrUninstallsTheSelectedAppsAndAnswersWhetherAnyWasHandled() throws Exception {
        VirusCompleteActivity flagged = flagged(SMS, DIALER);
        AbsListView apps = flagged.findViewById(R.id.virus_list_view);
        screenshot(flagged, "flagged-apps");
        row(apps, 1).findViewById(R.id.checkbox).performClick();
        flagged.findViewById(R.id.virus_ignore_layout).performClick();
        assertEquals(Collections.singleton(SMS), StringSetStore.getStringSet(flagged, "SP_DANGER_APP_IGNORE_LIST"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flagged).getResultCode());
        assertTrue(flagged.isFinishing());

        // nothing selected: nothing handled
        flagged = flagged(DIALER);
        row((AbsListView) flagged.findViewById(R.id.virus_list_view), 0).findViewById(R.id.checkbox).performClick();
        flagged.findViewById(R.id.virus_ignore_layout).performClick();
        assertEquals(10, shadowOf(flagged).getResultCode());

        flagged = flagged(SMS, DIALER);
        flagged.findViewById(R.id.virus_uninstall_layout).performClick();
        Set<String> uninstalled = new HashSet<>();
        uninstalled.add(shadowOf(flagged).getNextStartedActivity().getDataString());
        uninstalled.add(shadowOf(flagged).getNextStartedActivity().getDataString());
        assertEquals(new HashSet<>(Arrays.asList("package:" + SMS, "package:" + DIALER)), uninstalled);
        assertTrue(flagged.isFinishing());
    }

    @Test
    public void oneAppsScreenUninstallsItAndTheListDropsIt() throws Exception {
        VirusCompleteActivity flagged = flagged(SMS, DIALER);
        AbsListView apps = flagged.findViewById(R.id.virus_list_view);
        shadowOf(apps).performItemClick(0);
        VirusItemActivity app = next(flagged, VirusItemActivity.class);
        assertTrue(((TextView) app.findViewById(R.id.virus_item_permissions)).getText().toString().startsWith("android.permission.SEND_SMS"));

        app.findViewById(R.id.virus_item_uninstall).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(SMS);
        shadowOf(app).receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals(100, shadowOf(app).getResultCode());

        shadowOf(flagged).receiveResult(app.getIntent(), 100, null);
        assertEquals(1, apps.getCount());
        assertEquals(DIALER, ((AppInfo) apps.getItemAtPosition(0)).getPackageName());
        flagged.findViewById(R.id.virus_uninstall_layout).performClick();
        assertEquals("package:" + DIALER, shadowOf(flagged).getNextStartedActivity().getDataString());
        assertNull(shadowOf(flagged).getNextStartedActivity());
    }
}
