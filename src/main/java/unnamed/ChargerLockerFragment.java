package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.aio.activity.BaseActivity;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.adcore.outside.aio.charge.Charger;
import nox.adcore.outside.aio.view.CleanerView.CollectTouchLinearLayout;
import nox.adcore.outside.aio.view.CleanerView.NebulaAnimationLayout;
import nox.adcore.outside.aio.view.CleanerView.TouchBlockableFrameLayout;
import nox.clean.R;

/**
 * The charging page: clock, battery level and state, the nebula animation while charging (when
 * switched on), and the torch, tools, animation and settings buttons. Runs in an activity or,
 * hosted, in the overlay window.
 */
public class ChargerLockerFragment extends HostedFragment {
    NebulaAnimationLayout nebula;
    ValueAnimator animator;
    TextView levelText;
    TextView stateText;
    TouchBlockableFrameLayout buttons;
    TorchController torch;
    boolean torchOn;
    boolean charging;

    final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    public static ChargerLockerFragment newInstance(Bundle args) {
        ChargerLockerFragment fragment = new ChargerLockerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.chargersdk_fragment_charger, container, false);
        nebula = (NebulaAnimationLayout) view.findViewById(R.id.chargersdk_nebula);
        levelText = (TextView) view.findViewById(R.id.chargersdk_battery_level);
        stateText = (TextView) view.findViewById(R.id.chargersdk_charging_state);
        buttons = (TouchBlockableFrameLayout) view.findViewById(R.id.chargersdk_buttons);
        final View toolsRow = view.findViewById(R.id.chargersdk_buttons_row);

        // A gesture that turns into a swipe (the pager closing the screen) must not press a button.
        final int touchSlop = ViewConfiguration.get(inflater.getContext()).getScaledTouchSlop();
        ((CollectTouchLinearLayout) view).setTouchCollector(new View.OnTouchListener() {
            float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    buttons.setBlockTouch(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
                    buttons.setBlockTouch(true);
                }
                return false;
            }
        });

        view.findViewById(R.id.chargersdk_btn_torch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                if (torch == null) {
                    torch = new TorchController(v.getContext());
                }
                torchOn = !torchOn;
                torch.setTorch(torchOn);
                v.setSelected(torchOn);
            }
        });
        view.findViewById(R.id.chargersdk_btn_tools).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargerDialogs.showDialogFragment(ChargerLockerFragment.this, ToolsDialog.class, ToolsDialogSupport.class,
                        "chargersdk_tools", toolsRow);
            }
        });
        view.findViewById(R.id.chargersdk_btn_animation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargerDialogs.showDialogFragment(ChargerLockerFragment.this, ChargingDialog.class, ChargingDialogSupport.class,
                        "chargersdk_charging", null);
            }
        });
        view.findViewById(R.id.chargersdk_btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargerDialogs.showDialogFragment(ChargerLockerFragment.this, SettingsDialog.class, SettingsDialogSupport.class,
                        "chargersdk_settings", null);
            }
        });
        Bundle args = getArguments();
        if (args != null && args.getBoolean("show_ad") && !StringUtil.isEmpty(ArgsReader.getSlotId(args))) {
            loadAd((ViewGroup) view.findViewById(R.id.chargersdk_layout_ad), ArgsReader.getSlotId(args));
        }
        // The animation switch may change in the dialog; the page looks again when it has the focus back.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    showAnimation();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent battery = getContext().getApplicationContext().registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            showBattery(battery);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getContext().getApplicationContext().unregisterReceiver(batteryReceiver);
        stopAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (torchOn) {
            torch.setTorch(false);
            torchOn = false;
        }
    }

    /**
     * The page's ad (when ChargerStarter or the lock screen asked for one), drawn by the engine
     * into its container.
     */
    void loadAd(ViewGroup adLayout, String slotId) {
        Context appContext = adLayout.getContext().getApplicationContext();
        AdLoader2 loader = new AdLoader2.Builder(appContext, slotId).setContainer(adLayout).setCacheFirst(false).build();
        AdManager3.getInstance().loadAd(appContext, loader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                ad.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String key, String platform) {
                        AdMonitor.reportAdClick(key, platform);
                    }
                });
            }

            @Override
            public void onAdError(NamedValue error) {
                AdLog.info(AdLog.defaultTag, "charger ad " + error);
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }

    void showBattery(Intent battery) {
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        levelText.setText(levelText.getContext().getString(R.string.chargersdk_battery_level, scale > 0 ? level * 100 / scale : level));
        stateText.setText(status == BatteryManager.BATTERY_STATUS_FULL ? R.string.chargersdk_charged
                : charging ? R.string.chargersdk_charging : R.string.chargersdk_not_charging);
        showAnimation();
    }

    /**
     * The nebula runs while charging, when the charging animation is switched on.
     */
    void showAnimation() {
        if (charging && ChargingSettings.isChargingAnimationEnabled()) {
            if (animator == null) {
                animator = nebula.createAnimator(3000L);
                animator.start();
            }
        } else {
            stopAnimation();
        }
    }

    void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public static class SettingsDialog extends ChargerBaseDialogFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createSettingsDialog(context, Charger.getConfig(context));
        }
    }

    public static class SettingsDialogSupport extends ChargerBaseDialogSupportFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createSettingsDialog(context, Charger.getConfig(context));
        }
    }

    public static class ChargingDialog extends ChargerBaseDialogFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createChargingDialog(context);
        }
    }

    public static class ChargingDialogSupport extends ChargerBaseDialogSupportFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createChargingDialog(context);
        }
    }

    /**
     * Opening the calculator closes the tools and the charging screen, so the calculator is seen.
     */
    public static class ToolsDialog extends ChargerBaseDialogFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createToolsDialog(context, new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    BaseActivity.dismiss(getActivity());
                }
            });
        }
    }

    public static class ToolsDialogSupport extends ChargerBaseDialogSupportFragment {
        @Override
        protected Dialog createDialog(Context context) {
            return ChargerDialogs.createToolsDialog(context, new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    BaseActivity.dismiss(getHostActivity());
                }
            });
        }
    }
}
