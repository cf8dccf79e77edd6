package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.aio.activity.ChargerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import nox.adcore.outside.aio.charge.Charger;
import nox.adcore.outside.aio.charge.ChargerTestSupport;
import nox.clean.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs the charging page's buttons open, each switching its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerDialogsTest {
    private Application app;
    private ServiceController<Charger> service;
    private ChargerActivity activity;

    @Before
    public void openTheChargingScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = ChargerTestSupport.startFromApp(app);
        activity = Robolectric.buildActivity(ChargerActivity.class, new Intent(app, ChargerActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private Dialog open(int button) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSettingsDialogTurnsTheChargingScreenOff() throws Exception {
        CheckBox checkBox = (CheckBox) open(R.id.chargersdk_btn_settings).findViewById(R.id.chargersdk_cbx_charging);
        assertTrue(checkBox.isChecked());

        checkBox.performClick();
        ChargerTestSupport.send(service, ChargerTestSupport.nextStarted(app));
        assertFalse(ChargingSettings.isChargingEnabled());
        assertFalse(Charger.getConfig(app).isChargerEnabled());
    }

    @Test
    public void theAnimationDialogSwitchesTheChargingAnimation() {
        Dialog dialog = open(R.id.chargersdk_btn_animation);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.chargersdk_cbx_charging);
        checkBox.performClick();
        assertFalse(ChargingSettings.isChargingAnimationEnabled());

        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        checkBox = (CheckBox) open(R.id.chargersdk_btn_animation).findViewById(R.id.chargersdk_cbx_charging);
        assertFalse(checkBox.isChecked());
        checkBox.performClick();
        assertTrue(ChargingSettings.isChargingAnimationEnabled());
    }

    @Test
    public void theToolsDialogSwitchesEachToolAndOpensTheCalculator() {
        View buttons = activity.findViewById(R.id.chargersdk_buttons_row);
        Dialog dialog = open(R.id.chargersdk_btn_tools);
        assertEquals(View.INVISIBLE, buttons.getVisibility());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        boolean wifiOn = wifi.isWifiEnabled();
        View wifiIcon = dialog.findViewById(R.id.chargersdk_ic_wifi);
        assertEquals(wifiOn, wifiIcon.isSelected());
        wifiIcon.performClick();
        assertEquals(!wifiOn, wifi.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(!wifiOn, wifiIcon.isSelected());

        boolean bluetoothOn = BluetoothAdapter.getDefaultAdapter().isEnabled();
        dialog.findViewById(R.id.chargersdk_ic_bluetooth).performClick();
        assertEquals(!bluetoothOn, BluetoothAdapter.getDefaultAdapter().isEnabled());

        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        dialog.findViewById(R.id.chargersdk_ic_screen_off_timeout).performClick();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        dialog.findViewById(R.id.chargersdk_ic_ringtone).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        Settings.System.putInt(app.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0);
        dialog.findViewById(R.id.chargersdk_ic_vibrate).performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0));

        dialog.findViewById(R.id.chargersdk_ic_calculator).performClick();
        ShadowLooper.idleMainLooper();
        Intent calculator = shadowOf(app).getNextStartedActivity();
        assertTrue(calculator.getSelector().hasCategory(Intent.CATEGORY_APP_CALCULATOR));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
