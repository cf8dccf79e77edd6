/*
 * Builds the charger SDK's pop-up dialogs and shows dialog fragments through whichever host owns
 * the calling fragment. The three create methods share one setup sequence. They remove the title
 * before setting the content, inflate a layout, let outside taps cancel the dialog, and centre the
 * window at full width. Each then wires its views to ChargerSettings, SystemToggles or ViewBinder,
 * so a tap writes its setting at once. showDialogFragment picks between a HostedFragment's
 * HostContext and the ordinary FragmentManager, and does nothing when a fragment with the same tag
 * already exists. It relies on hideViewDuringDialog to hide a view while the dialog is up.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mobi.android.adlibrary.R;

/**
 * Static helpers with no state of their own; the create methods return the Dialog without calling
 * show(), so the caller decides when to display it.
 */
public class DialogUtils {
    /**
     * Returns an unshown settings dialog whose checkbox mirrors and writes the charging-screen
     * flag. lockerConfig may be null, in which case the name and description views keep the text
     * from the layout.
     */
    public static Dialog createChargingSettingsDialog(Context context, LockerConfig lockerConfig) {
        final Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar);

        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_settings);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The gravity and width are edited on the window's attribute object, and setAttributes is
        // what pushes those edits to the window.
        window.setAttributes(windowLayoutParams);

        final CheckBox checkBox = (CheckBox)dialog.findViewById(R.id.chargersdk_cbx_charging);
        // The box is set from the stored value before the listener is attached, so this setChecked
        // does not write the setting back.
        checkBox.setChecked(ChargerSettings.isChargingScreenEnabled());
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChargerSettings.setChargingScreenEnabled(isChecked);
            }
        });

        if (lockerConfig != null) {
            // A resource id above zero counts as set; zero or below skips the view. Any exception
            // from finding the view or setting the text, such as an id with no matching resource,
            // is caught so the dialog is still returned.
            if (lockerConfig.getChargerNameResId() > 0) {
                try {
                    final TextView nameTextView = (TextView) dialog.findViewById(R.id.chargersdk_name);
                    nameTextView.setText(lockerConfig.getChargerNameResId());
                } catch (Exception e) {
                }
            }
            if (lockerConfig.getChargerDescResId() > 0) {
                try {
                    final TextView descTextView = (TextView) dialog.findViewById(R.id.chargersdk_desc);
                    descTextView.setText(lockerConfig.getChargerDescResId());
                } catch (Exception e) {
                }
            }
        }

        return dialog;
    }

    /**
     * Same layout and window setup as the settings dialog but with the dim-disabled theme. The
     * checkbox is bound to the lock-screen charging flag instead, and the name and description
     * views are left as inflated.
     */
    public static Dialog createChargingDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_settings);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParams);

        final CheckBox checkBox = (CheckBox)dialog.findViewById(R.id.chargersdk_cbx_charging);
        checkBox.setChecked(ChargerSettings.isLockScreenChargingEnabled());
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ChargerSettings.setLockScreenChargingEnabled(isChecked);
            }
        });

        return dialog;
    }

    /**
     * Builds the quick-tools panel: a calculator shortcut plus toggle icons for Wi-Fi, Bluetooth,
     * screen-off timeout, ringtone and vibrate. showCharge may be null; when set, it runs after
     * the calculator has been opened.
     */
    public static Dialog createToolsDialog(final Context context, final Runnable showCharge) {
        final Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_locker_tool);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParams);

        // All click handlers read and write system state through this application context taken
        // from the dialog.
        final Context appContext = dialog.getContext().getApplicationContext();
        final ImageView imageView_calculator = (ImageView)dialog.findViewById(R.id.chargersdk_ic_calculator);
        imageView_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiverUtils.openCalculator(appContext);
                if (showCharge != null) {
                    showCharge.run();
                }
            }
        });

        final ImageView imageView_wifi = (ImageView)dialog.findViewById(R.id.chargersdk_ic_wifi);
        // Each icon is bound to a state source so its drawable can follow the current value. The
        // click handlers never touch the drawable themselves, so any icon change comes through the
        // binding.
        ViewBinder.bind(imageView_wifi, SystemStateSources.getWifiState(context), new ChargerBindings.WifiIcon<ImageView>(R.drawable.chargersdk_tool_wifi_on, R.drawable.chargersdk_tool_wifi_off));
        imageView_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value and writes its negation, so each tap flips it: on
                // becomes off and off becomes on.
                SystemToggles.setWifiEnabled(appContext, !SystemToggles.isWifiEnabled(appContext));
            }
        });

        final ImageView imageView_bluetooth = (ImageView)dialog.findViewById(R.id.chargersdk_ic_bluetooth);
        // Bluetooth, timeout, ringtone and vibrate all bind to the shared system-state source,
        // while Wi-Fi binds to its own.
        ViewBinder.bind(imageView_bluetooth, SystemStateSources.getSystemState(context), new ChargerBindings.BluetoothIcon<ImageView>(context, R.drawable.chargersdk_tool_bluetooth_on, R.drawable.chargersdk_tool_bluetooth_off));
        imageView_bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemToggles.setBluetoothEnabled(appContext, !SystemToggles.isBluetoothEnabled(appContext));
            }
        });

        final ImageView imageView_screenOffTimeout = (ImageView)dialog.findViewById(R.id.chargersdk_ic_screen_off_timeout);
        ViewBinder.bind(imageView_screenOffTimeout, SystemStateSources.getSystemState(context), new ChargerBindings.ScreenTimeoutIcon<ImageView>(context));
        imageView_screenOffTimeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycle to the next screen-off timeout value
                SystemToggles.setScreenOffTimeout(appContext, SystemToggles.nextScreenOffTimeout(appContext, SystemToggles.getScreenOffTimeout(appContext)));
            }
        });

        final ImageView imageView_ringtone = (ImageView)dialog.findViewById(R.id.chargersdk_ic_ringtone);
        ViewBinder.bind(imageView_ringtone, SystemStateSources.getSystemState(context), new ChargerBindings.RingtoneIcon<ImageView>(context, R.drawable.chargersdk_tool_ringtone_on, R.drawable.chargersdk_tool_ringtone_off));
        imageView_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemToggles.setRingtoneEnabled(appContext, !SystemToggles.isRingtoneEnabled(appContext));
            }
        });

        final ImageView imageView_vibrate = (ImageView)dialog.findViewById(R.id.chargersdk_ic_vibrate);
        ViewBinder.bind(imageView_vibrate, SystemStateSources.getSystemState(context), new ChargerBindings.VibrateIcon<ImageView>(context, R.drawable.chargersdk_tool_vibrate_on, R.drawable.chargersdk_tool_vibrate_off));
        imageView_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemToggles.setVibrateEnabled(appContext, !SystemToggles.isVibrateEnabled(appContext));
            }
        });

        return dialog;
    }

    @SuppressWarnings({"TryWithIdenticalCatches", "deprecation"})
    public static void showDialogFragment(final Fragment fragment, final Class<? extends ChargerDialogBase> cls1, final Class<? extends DialogFragmentBase> cls2, final String tag, View hideView) {
        // A hosted fragment routes both the tag lookup and the show through its HostContext
        // instead of getFragmentManager().
        if (fragment instanceof HostedFragment && ((HostedFragment)fragment).isHosted()) {
            if (((HostedFragment)fragment).getHostContext().findFragmentByTag(tag) != null) {
                return;
            }
            try {
                final DialogFragmentBase newDialogFragment = cls2.newInstance();
                // Listeners are registered before the show call so the view is already hidden on
                // the first onShow.
                if (hideView != null) {
                    hideViewDuringDialog(newDialogFragment, hideView);
                }
                newDialogFragment.showInHost(((HostedFragment)fragment).getHostContext(), tag);
            } catch (Exception e) {
            }
            return;
        }

        if (fragment.getFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        try {
            final ChargerDialogBase newDialogFragment = cls1.newInstance();
            if (hideView != null) {
                hideViewDuringDialog(newDialogFragment, hideView);
            }
            newDialogFragment.show(fragment.getFragmentManager(), tag);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("deprecation")
    public static void hideViewDuringDialog(Fragment fragment, final View hideView) {
        if (fragment instanceof ChargerDialogBase) {
            ChargerDialogBase newDialogFragment = (ChargerDialogBase) fragment;
            newDialogFragment.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // INVISIBLE rather than GONE keeps the view's layout space, so the content
                    // behind the dialog does not shift.
                    hideView.setVisibility(View.INVISIBLE);
                }
            });
            newDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Both dismiss and cancel restore the view, so it reappears however the dialog
                    // closes. If both fire, setting VISIBLE twice has no further effect.
                    hideView.setVisibility(View.VISIBLE);
                }
            });
            newDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hideView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Same wiring for the host-driven dialog base, which is shown through showInHost rather
        // than a FragmentManager.
        if (fragment instanceof DialogFragmentBase) {
            DialogFragmentBase newDialogFragment = (DialogFragmentBase) fragment;
            newDialogFragment.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    hideView.setVisibility(View.INVISIBLE);
                }
            });
            newDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideView.setVisibility(View.VISIBLE);
                }
            });
            newDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hideView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
