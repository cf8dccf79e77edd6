package com.google.android.aio.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.LockerConfig;
import unnamed.NativeAd3;

/**
 * Base of the charger SDK's screens (charging screen, lock screen, defender, notification panel):
 * started from the app's service with the chance, slot and configs as extras, told when the screen
 * comes on and when the user unlocks, and able to keep the home key from leaving it.
 */
public class BaseActivity extends FragmentActivity {
    static final List<WeakReference<BaseActivity>> activities = new ArrayList<WeakReference<BaseActivity>>();

    private boolean userPresentEnabled = true;
    private final Map<String, NativeAd3> slotAds = new HashMap<String, NativeAd3>();

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                onScreenOn();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (userPresentEnabled) {
                    onUserPresent();
                }
            } else if ("homekey".equals(intent.getStringExtra("reason")) && isHomeBlocked()) {
                startActivity(new Intent(BaseActivity.this, BaseActivity.this.getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            }
        }
    };

    static Intent createIntent(Class<? extends BaseActivity> activityClass, Context context, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        Bundle args = new Bundle();
        ArgsReader.putArgs(args, chance, slotId, config, configInfo, null);
        return new Intent(context, activityClass).putExtras(args).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void launch(Class<? extends BaseActivity> activityClass, Context context, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        context.startActivity(createIntent(activityClass, context, chance, slotId, config, configInfo));
    }

    /**
     * Brings a screen still open back to the front with new extras (onNewIntent); is_screen_off
     * tells it whether the screen was off then. Nothing happens when the screen is gone.
     */
    public static void relaunchScreenOff(Class<? extends BaseActivity> activityClass, Activity activity, Context context,
            String chance, String slotId, LockerConfig config, AppConfig configInfo, boolean isScreenOff) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        context.startActivity(createIntent(activityClass, context, chance, slotId, config, configInfo)
                .putExtra("is_screen_off", isScreenOff));
    }

    public static void dismiss(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(new WeakReference<BaseActivity>(this));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        for (String slotId : new ArrayList<String>(slotAds.keySet())) {
            releaseAdSlot(slotId);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null || activities.get(i).get() == this) {
                activities.remove(i);
            }
        }
    }

    public void finishActivity() {
        dismiss(this);
    }

    /**
     * Closes every charger SDK screen still open.
     */
    public void finishAll() {
        for (WeakReference<BaseActivity> ref : new ArrayList<WeakReference<BaseActivity>>(activities)) {
            dismiss(ref.get());
        }
    }

    public void setUserPresentEnabled(boolean enabled) {
        userPresentEnabled = enabled;
    }

    protected void onScreenOn() {
    }

    protected void onUserPresent() {
    }

    protected boolean isHomeBlocked() {
        return false;
    }

    /**
     * The screen keeps the ad it shows for a slot until the slot is released or the screen goes.
     */
    public static void notifyAdLoaded(Activity activity, String slotId, NativeAd3 ad, ViewGroup container) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).slotAds.put(slotId, ad);
        }
    }

    public static void notifyAdReleased(Activity activity, String slotId) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).releaseAdSlot(slotId);
        }
    }

    /**
     * The page an ad click opens lies behind the keyguard, so the screen asks to have it dismissed.
     */
    public static void notifyAdClicked(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((KeyguardManager) activity.getSystemService(KEYGUARD_SERVICE)).requestDismissKeyguard(activity, null);
        }
    }

    /**
     * Destroys the ad the screen holds for the slot, if any.
     */
    public void releaseAdSlot(String slotId) {
        NativeAd3 ad = slotAds.remove(slotId);
        if (ad != null) {
            ad.destroy();
        }
    }
}
