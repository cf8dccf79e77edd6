package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;

import nox.clean.R;

/**
 * The icons of the charger's tools: each source shows its tool's state on an ImageView and names
 * what announces a change of that state (a broadcast or a system setting).
 */
public class ToolIconSources {

    public abstract static class IconSource<V extends ImageView> {
        abstract void show(V view, boolean on);

        abstract boolean isOn(Context context);

        IntentFilter getChangeFilter() {
            return null;
        }

        Uri getChangeUri() {
            return null;
        }
    }

    abstract static class SwitchIconSource<V extends ImageView> extends IconSource<V> {
        final int onIcon;
        final int offIcon;

        SwitchIconSource(int onIcon, int offIcon) {
            this.onIcon = onIcon;
            this.offIcon = offIcon;
        }

        @Override
        void show(V view, boolean on) {
            view.setImageResource(on ? onIcon : offIcon);
            view.setSelected(on);
        }
    }

    public static class WifiIconSource<V extends ImageView> extends SwitchIconSource<V> {
        public WifiIconSource(int onIcon, int offIcon) {
            super(onIcon, offIcon);
        }

        @Override
        boolean isOn(Context context) {
            return ToolToggles.isWifiEnabled(context);
        }

        @Override
        IntentFilter getChangeFilter() {
            return new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        }
    }

    public static class BluetoothIconSource<V extends ImageView> extends SwitchIconSource<V> {
        public BluetoothIconSource(Context context, int onIcon, int offIcon) {
            super(onIcon, offIcon);
        }

        @Override
        boolean isOn(Context context) {
            return ToolToggles.isBluetoothEnabled(context);
        }

        @Override
        IntentFilter getChangeFilter() {
            return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        }
    }

    public static class RingtoneIconSource<V extends ImageView> extends SwitchIconSource<V> {
        public RingtoneIconSource(Context context, int onIcon, int offIcon) {
            super(onIcon, offIcon);
        }

        @Override
        boolean isOn(Context context) {
            return ToolToggles.isRingtoneEnabled(context);
        }

        @Override
        IntentFilter getChangeFilter() {
            return new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
        }
    }

    public static class VibrateIconSource<V extends ImageView> extends SwitchIconSource<V> {
        public VibrateIconSource(Context context, int onIcon, int offIcon) {
            super(onIcon, offIcon);
        }

        @Override
        boolean isOn(Context context) {
            return ToolToggles.isVibrateEnabled(context);
        }

        @Override
        Uri getChangeUri() {
            return Settings.System.getUriFor(Settings.System.VIBRATE_WHEN_RINGING);
        }
    }

    /**
     * Shows the screen-off timeout: the icon's level and description are its seconds.
     */
    public static class ScreenTimeoutIconSource<V extends ImageView> extends IconSource<V> {
        public ScreenTimeoutIconSource(Context context) {
        }

        @Override
        void show(V view, boolean on) {
            int seconds = ToolToggles.getScreenTimeout(view.getContext()) / 1000;
            view.setImageResource(R.drawable.chargersdk_tool_screen_timeout);
            view.setImageLevel(seconds);
            view.setContentDescription(seconds + " s");
        }

        @Override
        boolean isOn(Context context) {
            return true;
        }

        @Override
        Uri getChangeUri() {
            return Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT);
        }
    }
}
