/*
 * Builds three ready-to-show dialogs for the charger screen, and opens dialog fragments without
 * showing the same one twice. Each create method gives its layout the same window setup: no title,
 * centered, full width, and closed by a touch outside. It then wires the controls: checkboxes read
 * and write ChargingSettings, and tool icons are bound to their current state and change it
 * through ToolToggles on click. showDialogFragment picks a support or framework dialog fragment
 * depending on whether the calling fragment is hosted. bindDialogVisibility hides a caller's view
 * while that dialog is on screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nox.clean.R;

public class ChargerDialogs {

    /**
     * The checkbox starts from the stored charging flag and writes each change straight back, so
     * the dialog holds no state of its own. config may be null, in which case the layout's own
     * name and description stay.
     */
    public static Dialog createSettingsDialog(Context context, LockerConfig config) {
        Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_settings);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The attributes are changed after setContentView, and setAttributes is what pushes the
        // new gravity and width to the window.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        CheckBox chargerCheckBox = dialog.findViewById(R.id.chargersdk_cbx_charging);
        // Setting the initial value before the listener is attached keeps this first setChecked
        // from writing the same value back to ChargingSettings.
        chargerCheckBox.setChecked(ChargingSettings.isChargingEnabled());
        chargerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ChargingSettings.setChargingEnabled(b);
            }
        });
        // A resource id of 0 or less counts as absent. Any failure to find or set the text view is
        // swallowed, so the dialog still opens with the layout's text.
        if (config != null && config.getNameResId() > 0) {
            try {
                ((TextView) dialog.findViewById(R.id.chargersdk_name)).setText(config.getNameResId());
            } catch (Exception ignore) {
            }
        }
        // Same rule as the name: ids of 0 or less are skipped and errors are dropped.
        if (config != null && config.getDescResId() > 0) {
            try {
                ((TextView) dialog.findViewById(R.id.chargersdk_desc)).setText(config.getDescResId());
            } catch (Exception ignore) {
            }
        }
        return dialog;
    }

    /**
     * Uses the settings layout with the dim-disabled theme, but binds its checkbox to the charging
     * animation flag rather than the charging flag.
     */
    public static Dialog createChargingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_settings);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        CheckBox chargerCheckBox = dialog.findViewById(R.id.chargersdk_cbx_charging);
        chargerCheckBox.setChecked(ChargingSettings.isChargingAnimationEnabled());
        chargerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ChargingSettings.setChargingAnimationEnabled(b);
            }
        });
        return dialog;
    }

    /**
     * onCalculatorClick may be null; when given, it runs after the calculator launch call returns.
     */
    public static Dialog createToolsDialog(final Context context, final Runnable onCalculatorClick) {
        Dialog dialog = new Dialog(context, R.style.ChargerSdk_Theme_AppCompat_Dialog_NoActionBar_DimDisable);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chargersdk_fragment_locker_tool);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Click handlers keep the application context rather than the dialog's own context. The
        // icons' initial state is still read with the caller's context.
        final Context appContext = dialog.getContext().getApplicationContext();
        ((ImageView) dialog.findViewById(R.id.chargersdk_ic_calculator)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalculatorLauncher.launch(appContext);
                if (onCalculatorClick != null) {
                    onCalculatorClick.run();
                }
            }
        });

        ImageView imageView = dialog.findViewById(R.id.chargersdk_ic_wifi);
        // Wi-Fi's icon state comes from NetworkUtil.isWifiOn, while the tools below pass the
        // NetworkUtil.canWriteSettings result. Each click reads the current value through
        // ToolToggles and writes its inverse.
        ToolIconBinder.bind(imageView,
                NetworkUtil.isWifiOn(context),
                new ToolIconSources.WifiIconSource<>(R.drawable.chargersdk_tool_wifi_on, R.drawable.chargersdk_tool_wifi_off));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolToggles.setWifiEnabled(appContext, !ToolToggles.isWifiEnabled(appContext));
            }
        });

        imageView = dialog.findViewById(R.id.chargersdk_ic_bluetooth);
        ToolIconBinder.bind(imageView,
                NetworkUtil.canWriteSettings(context),
                new ToolIconSources.BluetoothIconSource<>(context, R.drawable.chargersdk_tool_bluetooth_on, R.drawable.chargersdk_tool_bluetooth_off));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolToggles.setBluetoothEnabled(appContext, !ToolToggles.isBluetoothEnabled(appContext));
            }
        });

        // This icon source takes no drawable pair. A click advances the timeout through
        // nextScreenTimeout, starting from the current value, instead of inverting a flag.
        imageView = dialog.findViewById(R.id.chargersdk_ic_screen_off_timeout);
        ToolIconBinder.bind(imageView, NetworkUtil.canWriteSettings(context), new ToolIconSources.ScreenTimeoutIconSource<>(context));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles to the next screen-off timeout
                ToolToggles.setScreenTimeout(appContext, ToolToggles.nextScreenTimeout(appContext, ToolToggles.getScreenTimeout(appContext)));
            }
        });

        imageView = dialog.findViewById(R.id.chargersdk_ic_ringtone);
        ToolIconBinder.bind(imageView,
                NetworkUtil.canWriteSettings(context),
                new ToolIconSources.RingtoneIconSource<>(context, R.drawable.chargersdk_tool_ringtone_on, R.drawable.chargersdk_tool_ringtone_off));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolToggles.setRingtoneEnabled(appContext, !ToolToggles.isRingtoneEnabled(appContext));
            }
        });

        imageView = dialog.findViewById(R.id.chargersdk_ic_vibrate);
        ToolIconBinder.bind(imageView,
                NetworkUtil.canWriteSettings(context),
                new ToolIconSources.VibrateIconSource<>(context, R.drawable.chargersdk_tool_vibrate_on, R.drawable.chargersdk_tool_vibrate_off));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolToggles.setVibrateEnabled(appContext, !ToolToggles.isVibrateEnabled(appContext));
            }
        });

        return dialog;
    }

    /**
     * Shows the dialog under tag unless the relevant fragment manager already holds a fragment
     * with that tag, so repeated calls open it once. A hosted fragment gets a clzSupport instance
     * shown through its host context; otherwise clz is shown through the fragment's own fragment
     * manager. Both classes need a public no-argument constructor for newInstance, and any failure
     * there or in show is dropped silently.
     */
    public static void showDialogFragment(Fragment fragment,
                                          Class<? extends ChargerBaseDialogFragment> clz,
                                          Class<? extends ChargerBaseDialogSupportFragment> clzSupport,
                                          String tag, final View viewToHide) {

        if (fragment instanceof HostedFragment) {
            HostedFragment settingsFragment = (HostedFragment) fragment;
            if (settingsFragment.isHosted()) {
                if (settingsFragment.getHostContext().findFragmentByTag(tag) == null) {
                    try {
                        ChargerBaseDialogSupportFragment dialogFragment = clzSupport.newInstance();
                        if (viewToHide != null) {
                            bindDialogVisibility(dialogFragment, viewToHide);
                        }
                        dialogFragment.show(settingsFragment.getHostContext(), tag);
                    } catch (Exception e) {
                    }
                }
                // Returning here keeps a hosted fragment from also reaching the framework path
                // below, even when its tag was already present.
                return;
            }
        }

        if (fragment.getFragmentManager().findFragmentByTag(tag) == null) {
            try {
                ChargerBaseDialogFragment dialogFragment = clz.newInstance();
                if (viewToHide != null) {
                    bindDialogVisibility(dialogFragment, viewToHide);
                }
                dialogFragment.show(fragment.getFragmentManager(), tag);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the given view while the dialog fragment is showing.
     */
    public static void bindDialogVisibility(Fragment dialogFragment, final View viewToHide) {
        // The two branches handle the framework and support base classes separately; a fragment of
        // neither type gets no listeners. INVISIBLE rather than GONE keeps the hidden view's
        // space, so the layout around it does not shift.
        if (dialogFragment instanceof ChargerBaseDialogFragment) {
            ChargerBaseDialogFragment dialogFragment1 = (ChargerBaseDialogFragment) dialogFragment;
            dialogFragment1.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    viewToHide.setVisibility(View.INVISIBLE);
                }
            });
            dialogFragment1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    viewToHide.setVisibility(View.VISIBLE);
                }
            });
            // Cancel is handled as well as dismiss, so the view comes back whichever way the
            // dialog goes away.
            dialogFragment1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    viewToHide.setVisibility(View.VISIBLE);
                }
            });
        }

        // Same three listeners for the support variant, since it shares no base type with the
        // framework class here.
        if (dialogFragment instanceof ChargerBaseDialogSupportFragment) {
            ChargerBaseDialogSupportFragment dialogFragment1 = (ChargerBaseDialogSupportFragment) dialogFragment;
            dialogFragment1.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    viewToHide.setVisibility(View.INVISIBLE);
                }
            });
            dialogFragment1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    viewToHide.setVisibility(View.VISIBLE);
                }
            });
            dialogFragment1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    viewToHide.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
