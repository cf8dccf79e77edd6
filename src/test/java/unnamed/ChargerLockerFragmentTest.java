package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.aio.activity.ChargerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import nox.adcore.outside.aio.view.CleanerView.TouchBlockableFrameLayout;
import nox.clean.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charging page's small views: the nebula while charging, the torch, and the buttons that a
 * swipe cannot press.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerLockerFragmentTest {

    @Test
    public void theNebulaRunsWhileChargingTheTorchSwitchesAndASwipePressesNoButton() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_PLUGGED_USB));
        ChargerActivity activity = Robolectric.buildActivity(ChargerActivity.class, new Intent(app, ChargerActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ChargerLockerFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChargerLockerFragment) {
                page = (ChargerLockerFragment) fragment;
            }
        }

        assertNotNull(page.animator);
        app.sendStickyBroadcast(battery(0));
        ShadowLooper.idleMainLooper();
        assertNull(page.animator);

        View torch = activity.findViewById(R.id.chargersdk_btn_torch);
        torch.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0") && torch.isSelected());
        torch.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        TouchBlockableFrameLayout buttons = (TouchBlockableFrameLayout) activity.findViewById(R.id.chargersdk_buttons);
        View root = page.getView();
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40));
        assertFalse(buttons.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 41)));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200));
        assertTrue(buttons.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 200)));
    }

    private static Intent battery(int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 300, 0);
    }
}
