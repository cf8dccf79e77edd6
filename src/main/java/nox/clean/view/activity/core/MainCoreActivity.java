package nox.clean.view.activity.core;

import android.Manifest;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import nox.clean.R;
import nox.clean.broadcast.HomeReceiver;
import nox.clean.core.activity.BaseActivity;
import nox.clean.core.activity.QuitActivity;
import nox.clean.core.service.AlarmService;
import nox.clean.core.service.DotService;
import nox.clean.core.service.LuncherMakeService;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.RemoteConfigManager;
import unnamed.UpgradeChecker;
import unnamed.AdViewCache;
import unnamed.NativeAdCache;
import unnamed.NotificationGuideDialog;
import unnamed.LauncherIconHelper;
import unnamed.ShortcutHelper;
import unnamed.AppContextHolder2;
import unnamed.MemoryUtil;
import unnamed.PrefsHelper;
import unnamed.ToastHelper;
import unnamed.MainIntentHelper;

/**
 * 主界面
 *
 */

public class MainCoreActivity extends BaseActivity {

    /**
     * 准备显示退出提示的时间标记
     */
    protected boolean exitToastPending = false;
    /**
     * 最后按下返回键的时间
     */
    private long lastBackPressTime;
    AnimatorSet animatorSet;
    HomeReceiver homeReceiver;
    BroadcastReceiver bootReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scheduleAlarm();
        }
    };
    /**
     * 标记进入后台
     */
    protected boolean stopped;

    /**
     * 启动主界面
     */
    public static void startMainActivity(Activity activity) {
        activity.startActivity(MainIntentHelper.createMainIntent(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        homeReceiver = new HomeReceiver();

        requestStoragePermission();
        registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        initPreferences();
        RemoteConfigManager.getInstance(this).fetchConfig();
        UpgradeChecker.getInstance().checkUpgrade();

        scheduleAlarm();
        DotService.startHeartRateAlarm(this);
        setupViews();
        createShortcutIfNeeded();
        showDialogIfNeeded();

        trackEvent("30008");
        registerBootReceivers();
    }

    public void initPreferences() {
        if (PrefsHelper.getInt("init_version_code", 0) == 0) {
            PrefsHelper.putBoolean("init_is_new_user", true);
            PrefsHelper.putBoolean("init_is_new_install", true);
            PrefsHelper.putInt("init_version_code", MemoryUtil.getVersionCode(AppContextHolder2.getContext()));
            PrefsHelper.putLong("init_install_system_time", System.currentTimeMillis());
            PrefsHelper.putInt("config_push_current_max_day_times", PrefsHelper.getInt(AppContextHolder2.getContext(), "config_push_new_user_day_max_times", 3));
        }
        if (MemoryUtil.getVersionCode(AppContextHolder2.getContext()) > PrefsHelper.getInt("init_version_code", 0)) {
            PrefsHelper.putInt("init_version_code", MemoryUtil.getVersionCode(AppContextHolder2.getContext()));
        }

        exitToastPending = false;
        stopped = true;
    }

    public void scheduleAlarm() {
        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, AlarmService.class);
        PendingIntent pi = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarm.setExact(AlarmManager.RTC, System.currentTimeMillis() + 10 * 1000, pi);
        } else {
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 10 * 1000, pi);
        }
    }

    private void createShortcutIfNeeded() {
        int isFirstTimeOpen = PrefsHelper.getInt("is_first_time_open", 0);
        PrefsHelper.putInt("is_first_time_open", isFirstTimeOpen + 1);
        if (isFirstTimeOpen == 0)
            startService(new Intent(this, LuncherMakeService.class));
        if (isFirstTimeOpen == 0 || isFirstTimeOpen % 3 != 0)
            return;
        if (!PrefsHelper.getBoolean("SP_HAVE_CREATE_SHOUT_CUT", false))
            ShortcutHelper.createShortcut(AppContextHolder2.getContext());
    }

    private void showDialogIfNeeded() {
        if (NotificationGuideDialog.shouldShowDialog(this)) {
            if (!this.isFinishing()) {
                NotificationGuideDialog guideDialog = new NotificationGuideDialog(this);
                guideDialog.show();
            }
        }
    }

    /**
     * 注册开机、亮屏、解锁广播：重新排定AlarmService
     */
    public void registerBootReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BOOT_COMPLETED");
        filter.addAction("android.intent.action.SCREEN_ON");//点亮屏幕
        filter.addAction("android.intent.action.USER_PRESENT");//解锁
        registerReceiver(bootReceiver, filter);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PrefsHelper.getBoolean("memory_need_scan", false) || PrefsHelper.getBoolean("problem_need_scan", false)) {
            PrefsHelper.putBoolean("problem_need_scan", true);
        } else {
            PrefsHelper.putBoolean("problem_need_scan", false);
        }
        if (PrefsHelper.getLong(AppContextHolder2.getContext(), "scan_system_time", 0L) == 0L) {
            PrefsHelper.putBoolean("never_scan", true);
        } else if (System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "scan_system_time") > 86400000L) {
            PrefsHelper.putBoolean("12_hour_no_need_scan", true);
        }

        runBackgroundTasks();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (animatorSet != null)
            animatorSet.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onDestroy() {

        super.onDestroy();
       reportEvent(this, "30006");
        LauncherIconHelper.hideAppIcon(this);
        int app_exit_toast_show = PrefsHelper.getInt("appexittoast_show_exit_toast_time", 12);
        long last_show_exit_toast_time = PrefsHelper.getLong(this, "appexittoast_show_exit_toast_system_time");
        int exit_toast_ui_time = app_exit_toast_show * 60 * 60 * 1000;
        long system_time = System.currentTimeMillis();
        if (system_time - last_show_exit_toast_time > exit_toast_ui_time && exitToastPending) {
            PrefsHelper.putLong(this, "appexittoast_show_exit_toast_system_time", system_time);
            ToastHelper.showToast(String.format(getResources().getString(R.string.main_app_desc), getResources().getString(R.string.app_name)));
        }
        unregisterReceiver(homeReceiver);
        unregisterReceiver(bootReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showExitHint();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //记录此时按下退出键的状态
                exitToastPending = true;
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showExitHint() {
        if (PrefsHelper.getBoolean("show_exit_ad_activity", false)) {
            QuitActivity.launch(this);
        } else {
            ToastHelper.showToast(this, R.string.double_click_back);
        }
    }

    private void runBackgroundTasks() {
        AdViewCache.getInstance(this).clearAds();
        NativeAdCache.getInstance(this).clearNativeAds();
    }

    private void setupViews() {
    }

    private void trackEvent(String actionId) {
    }

    private void reportEvent(Context context, String actionId) {
    }

    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int p = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (p != PackageManager.PERMISSION_GRANTED) {
                int requestCode = 1;
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,}, requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            for (int i = 0; i < permissions.length && grantResults[i] != PackageManager.PERMISSION_DENIED
                    && permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE); i++) {
                UpgradeChecker.getInstance().checkUpgrade();
            }
        }
    }
}
