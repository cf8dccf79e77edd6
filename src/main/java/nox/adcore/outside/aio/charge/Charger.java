package nox.adcore.outside.aio.charge;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityEventSource;
import unnamed.ThriftStruct;
import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.AdLog;
import unnamed.LockerConfig;
import unnamed.CalculatorLauncher;
import unnamed.ChargerEventDispatcher;
import unnamed.ConfigFormatter;
import unnamed.HandlerTimer;
import unnamed.HashUtil;
import unnamed.HttpUtil;
import unnamed.IoUtil;
import unnamed.NetworkUtil;
import unnamed.StringUtil;
import unnamed.SyncCache;

/*
 * intent:
 * com.df.qingli.dashi.INIT: init[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_CHARGER_ENABLED: update config charger enabled[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_TITLE_RESOURCE_ID: update config title resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_ICON_RESOURCE_ID: update config icon resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_NAME_DESC_RESOURCE_ID: update config name desc resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_ENABLED: update config locker enabled[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_TITLE_RESOURCE_ID: update config locker title resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_ICON_RESOURCE_ID: update config locker icon resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_NOTIFICATION_ICON_RESOURCE_ID: update config notification icon resource id[data=config]
 * com.df.qingli.dashi.UPDATE_CONFIG_USE_REAL_USER_PRESENT: update config use real user present[data=config]
 * com.df.qingli.dashi.SCHEDULE: schedule
 * com.df.qingli.dashi.SHOW_CHARGER: show charger
 */

public class Charger extends Service {
    static volatile LockerConfig cachedConfig;
    static volatile AppConfig cachedConfigInfo;
    static SyncCache syncCache;

    static SyncCache getSyncCache(Context context) {
        if (syncCache != null) {
            return syncCache;
        }
        syncCache = new SyncCache(getPrefs(context), "last_sync_config_info_success_time", 10800000L);
        return syncCache;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("charger_config", MODE_PRIVATE);
    }

    public static void sendInitCommand(Context context, LockerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("com.df.qingli.dashi.INIT");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "startInit" + e);
        }
    }

    public static void sendUpdateChargerEnabled(Context context, LockerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("com.df.qingli.dashi.UPDATE_CONFIG_CHARGER_ENABLED");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "startUpdateConfigChargerEnabled" + e);
        }
    }

    public static void sendUpdateLockerEnabled(Context context, LockerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_ENABLED");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "startUpdateConfigLockerEnabled" + e);
        }
    }

    private static void broadcastConfigUpdated(Context context, LockerConfig config, AppConfig configInfo) {
        try {
            Intent intent = new Intent("com.df.qingli.dashi.CONFIG_UPDATED");
            intent.setPackage(context.getPackageName());
            writeExtra(intent, "config", config);
            writeExtra(intent, "config_info", configInfo);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "onConfigUpdated" + e);
        }
    }

    public static void scheduleAlarm(Context context) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("com.df.qingli.dashi.SCHEDULE");
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000L, 600000L, pendingIntent);
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "schedule" + e);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Looper looper;
    private volatile ChargerHandler handler;
    HandlerTimer scheduler;
    private boolean keepAlive;
    @Override
    public void onCreate() {
        super.onCreate();
        AdLog.info(AdLog.defaultTag, "onCreate");
        final Context appContext = getApplicationContext();
        HandlerThread handlerthread = new HandlerThread("Charger", 1);
        handlerthread.start();
        looper = handlerthread.getLooper();
        handler = new ChargerHandler(looper);

        scheduler = new HandlerTimer(handler, new HandlerTimer.PollTask() {
            @Override
            public boolean onPoll() {
                new Thread() {
                    @Override
                    public void run() {
                        if (getSyncCache(appContext).shouldSync()) {
                            syncConfigInfo();
                        } else {
                            AdLog.info(AdLog.defaultTag, "syncConfigInfoControl check:false");
                        }
                        checkResource();
                    }
                }.start();
                return false;
            }
        }, 3600000L);

        configApplied = false;
        registerScreenReceiver();
        scheduleAlarm(Charger.this);

        NetworkUtil.init(this);
    }

    boolean configApplied = false;

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return keepAlive?Service.START_REDELIVER_INTENT:Service.START_NOT_STICKY;
    }

    final class ChargerHandler extends Handler {
        public ChargerHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message msg) {
            handleIntent((Intent) msg.obj);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLog.info(AdLog.defaultTag, "onDestroy");
        scheduler.stop();
        looper.quit();
        unregisterScreenReceiver();
    }

    public static <T extends ThriftStruct> T readExtra(Intent intent, String name, Class<T> valueClass) {
        if (intent == null) {
            return null;
        }
        byte[] data = intent.getByteArrayExtra(name);
        return ConfigFormatter.fromBytes(data, valueClass);
    }

    public static void writeExtra(Intent intent, String name, ThriftStruct value) {
        byte[] data = ConfigFormatter.toBytes(value);
        if (data == null) {
            return ;
        }
        intent.putExtra(name, data);
    }

    public static <T extends ThriftStruct> T readData(Intent intent, Class<T> valueClass) {
        return readExtra(intent, "data", valueClass);
    }

    public static void writeData(Intent intent, ThriftStruct value) {
        writeExtra(intent, "data", value);
    }

    public static LockerConfig getConfig(Context context) {
        if (cachedConfig != null) {
            return cachedConfig;
        }
        LockerConfig config = ConfigFormatter.load(context, "charger_config", "config", LockerConfig.class);
        if (config == null) {
            config = new LockerConfig();
            ConfigFormatter.save(context, "charger_config", "config", config);
        }
        cachedConfig = config;
        return cachedConfig;
    }

    public static AppConfig getConfigInfo(Context context) {
        if (cachedConfigInfo != null) {
            return cachedConfigInfo;
        }
        AppConfig configInfo = ConfigFormatter.load(context, "charger_config", "config_info", AppConfig.class);
        if (configInfo == null) {
            configInfo = new AppConfig();
            ConfigFormatter.save(context, "charger_config", "config_info", configInfo);
        }
        cachedConfigInfo = configInfo;
        return cachedConfigInfo;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return ;
        }
        AdLog.info(AdLog.defaultTag, "onHandleIntent intent:" + intent);
        String action = intent.getAction();
        long start = System.currentTimeMillis();

        try {
            if ("com.df.qingli.dashi.INIT".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleInit(config);
                return ;
            }
            if ("com.df.qingli.dashi.SCHEDULE".equals(action)) {
                handleSchedule();
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_CHARGER_ENABLED".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateChargerEnabled(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_TITLE_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateTitleResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_ICON_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateIconResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_NAME_DESC_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateNameDescResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_ENABLED".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateLockerEnabled(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_TITLE_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateLockerTitleResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_LOCKER_ICON_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateLockerIconResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_NOTIFICATION_ICON_RESOURCE_ID".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateNotificationIconResourceId(config);
                return;
            }
            if ("com.df.qingli.dashi.UPDATE_CONFIG_USE_REAL_USER_PRESENT".equals(action)) {
                LockerConfig config = readData(intent, LockerConfig.class);
                handleUpdateUseRealUserPresent(config);
                return;
            }
            if ("com.df.qingli.dashi.SHOW_CHARGER".equals(action)) {
                handleShowCharger();
                return ;
            }
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "onHandleIntent action:" + action + e);
        } finally {
            AdLog.info(AdLog.defaultTag, "onHandleIntent action:" + action + " used:" + (System.currentTimeMillis() - start) + "ms");
        }
    }

    private void handleInit(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleInit config:" + ConfigFormatter.format(config));
        LockerConfig oldConfig = getConfig(this);
        if (configApplied) {
            return ;
        }
        try {
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setDomainUrl(config.getDomainUrl());
            newConfig.setDomainPath(config.getDomainPath());
            newConfig.setPubId(config.getPubId());
            newConfig.setModuleId(config.getModuleId());
            if (!newConfig.isSameAs(oldConfig)) {
                cachedConfig = newConfig;
                ConfigFormatter.save(this, "charger_config", "config", newConfig);
            }
            scheduler.start(1000L);
            configApplied = true;
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyInit();
                }
            });
        }
    }

    private void handleSchedule() {
        AdLog.info(AdLog.defaultTag, "handleSchedule");
        checkForceOpenCharger(getConfig(this), getConfigInfo(this));
        checkForceOpenLocker(getConfig(this), getConfigInfo(this));
    }

    private void handleUpdateChargerEnabled(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigChargerEnabled config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setChargerEnabled(config.isChargerEnabled());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
            onUserChangeCharger(config.isChargerEnabled());
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateTitleResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigTitleResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setTitleResourceId(config.getTitleResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateIconResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigIconResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setIconResourceId(config.getIconResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateNameDescResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigNameDescResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setNameResourceId(config.getNameResourceId());
            newConfig.setDescResourceId(config.getDescResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerEnabled(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigLockerEnabled config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setLockerEnabled(config.isLockerEnabled());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
            onUserChangeLocker(config.isLockerEnabled());
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerTitleResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigLockerTitleResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setLockerTitleResourceId(config.getLockerTitleResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerIconResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigLockerIconResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setLockerIconResourceId(config.getLockerIconResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateNotificationIconResourceId(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigNotificationIconResourceId config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setNotificationIconResourceId(config.getNotificationIconResourceId());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateUseRealUserPresent(LockerConfig config) {
        AdLog.info(AdLog.defaultTag, "handleUpdateConfigUseRealUserPresent config:" + ConfigFormatter.format(config));
        try {
            LockerConfig oldConfig = getConfig(this);
            LockerConfig newConfig = new LockerConfig(oldConfig);
            newConfig.setUseRealUserPresent(config.isUseRealUserPresent());
            if (newConfig.isSameAs(oldConfig)) {
                return ;
            }
            cachedConfig = newConfig;
            ConfigFormatter.save(this, "charger_config", "config", newConfig);
        } finally {
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleShowCharger() {
        AdLog.info(AdLog.defaultTag, "handleShowCharger");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyShowCharger();
            }
        });
    }

    final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdLog.info(AdLog.defaultTag, "onReceive intent:" + intent);
            String action = intent != null ? intent.getAction() : null;
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                AdLog.debug("asdf", "charge:mLockscreenReceiver ACTION_SCREEN_OFF");
                notifyScreenOff();
            }

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                AdLog.debug("asdf", "charge:mLockscreenReceiver ACTION_SCREEN_ON");
                notifyScreenOn();
            }

            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                AdLog.debug("asdf", "charge:mLockscreenReceiver ACTION_USER_PRESENT");
                LockerConfig config = getConfig(context);
                AdLog.debug("asdf", "charge:mLockscreenReceiver config realUserPresent" + config.isUseRealUserPresent());
                if (!ArgsReader.usesRealUserPresent(config)) {
                    notifyUserPresent();
                }
            }

            if ("com.df.qingli.dashi.REAL_USER_PRESENT".equals(action)) {
                AdLog.debug("asdf", "charge:mLockscreenReceiver ACTION_REAL_USER_PRESENT");
                LockerConfig config = getConfig(context);
                AdLog.debug("asdf", "charge:mLockscreenReceiver config realUserPresent" + config.isUseRealUserPresent());
                if (ArgsReader.usesRealUserPresent(config)) {
                    notifyUserPresent();
                }
            }

            if ("android.intent.action.PHONE_STATE".equals(action)) {
                String state = intent.getStringExtra("state");
                notifyPhoneState(state);
            }

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                ActivityEventSource.BatteryEvent event = ActivityEventSource.BatteryEvent.fromIntent(intent);
                notifyBatteryChanged(event);
            }

            if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                ActivityEventSource.BatteryEvent event = ActivityEventSource.BatteryEvent.fromIntent(intent);
                notifyBatteryLow(event);
            }

            if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                ActivityEventSource.BatteryEvent event = ActivityEventSource.BatteryEvent.fromIntent(intent);
                notifyBatteryOkay(event);
            }

            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                ActivityEventSource.BatteryEvent event = ActivityEventSource.BatteryEvent.fromIntent(intent);
                notifyPowerConnected(event);
            }

            if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                ActivityEventSource.BatteryEvent event = ActivityEventSource.BatteryEvent.fromIntent(intent);
                notifyPowerDisconnected(event);
            }
        }
    };

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.df.qingli.dashi.REAL_USER_PRESENT");
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.setPriority(Integer.MAX_VALUE);
        CalculatorLauncher.registerReceiver(this, screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        CalculatorLauncher.unregisterReceiver(this, screenReceiver);
    }

    private void notifyInit() {
        AdLog.info(AdLog.defaultTag, "onInit");
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).notifyConfigUpdated(config.toExternal(), configInfo.toExternal());
    }

    private void notifyScreenOff() {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchScreenOff(config.toExternal(), configInfo.toExternal());
    }

    private void notifyScreenOn() {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchScreenOn(config.toExternal(), configInfo.toExternal());
    }

    private void notifyUserPresent() {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchUserPresent(config.toExternal(), configInfo.toExternal());
    }

    private void notifyPhoneState(String state) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchCallState(config.toExternal(), configInfo.toExternal(), state);
    }

    private void notifyBatteryChanged(ActivityEventSource.BatteryEvent event) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchBatteryChanged(config.toExternal(), configInfo.toExternal(), event);
    }

    private void notifyBatteryLow(ActivityEventSource.BatteryEvent event) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchBatteryWarning(config.toExternal(), configInfo.toExternal(), event);
    }

    private void notifyBatteryOkay(ActivityEventSource.BatteryEvent event) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchBatteryOkay(config.toExternal(), configInfo.toExternal(), event);
    }

    private void notifyPowerConnected(ActivityEventSource.BatteryEvent event) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchPowerConnected(config.toExternal(), configInfo.toExternal(), event);
    }

    private void notifyPowerDisconnected(ActivityEventSource.BatteryEvent event) {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchPowerDisconnected(config.toExternal(), configInfo.toExternal(), event);
    }

    private void notifyShowCharger() {
        LockerConfig config = getConfig(this);
        AppConfig configInfo = getConfigInfo(this);
        ChargerEventDispatcher.getInstance(this).dispatchShowCharger(config.toExternal(), configInfo.toExternal());
    }

    private void syncConfigInfo() {
        LockerConfig config = getConfig(this);
        if (config == null) {
            AdLog.info(AdLog.defaultTag, "syncConfigInfo without config!");
            return ;
        }
        SyncCache syncCache = getSyncCache(this);
        AppConfig oldConfigInfo = getConfigInfo(this);
        long firstTime = CalculatorLauncher.getFirstInstallTime(this);
        long updateTime = CalculatorLauncher.getLastUpdateTime(this);
        int newUser = (firstTime == updateTime)?1:0;
        Map<String, String> r = new LinkedHashMap<String, String>();
        r.put("pubid", config.getPubId());
        r.put("moduleid", config.getModuleId());
        r.put("pkg_name", getPackageName());
        r.put("sdk_vercode", Integer.toString(1));
        r.put("sdk_vername", "1.0.1");
        r.put("first_time", Long.toString(firstTime));
        r.put("update_time", Long.toString(updateTime));
        r.put("new_user", Integer.toString(newUser));
        r.put("lc", Locale.getDefault().toString());
        if (oldConfigInfo != null) {
            if (oldConfigInfo.getFileVersion() != null) {
                r.put("file_ver", oldConfigInfo.getFileVersion());
            }
        }
        try {
            StringBuilder url = new StringBuilder(config.getConfigUrl());
            url.append("&").append(StringUtil.join(r, "&", "="));
            AdLog.info(AdLog.defaultTag, "syncConfigInfo url:" + url);
            String content = HttpUtil.getString(url.toString());
            AdLog.info(AdLog.defaultTag, "syncConfigInfo content:" + content);
            if (StringUtil.isEmpty(content))
            {
                return;
            }
            JSONObject json = new JSONObject(content);
            int code = json.optInt("code", -1);
            if (code == 102) {
                syncCache.markSynced();
                return;
            } else if (code != 0)
            {
                return;
            }
            String data = json.optString("data");
            JSONObject dataJson = new JSONObject(data);
            AppConfig newConfigInfo = new AppConfig();
            newConfigInfo.fromJson(dataJson);
            cachedConfigInfo = newConfigInfo;
            ConfigFormatter.save(this, "charger_config", "config_info", newConfigInfo);
            syncCache.markSynced();

            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));

            checkForceOpenCharger(getConfig(this), getConfigInfo(this));
            checkForceOpenLocker(getConfig(this), getConfigInfo(this));
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "syncConfigInfo" + e);
        }
    }

    private long getLastTimeUserDisableCharger() {
        return getPrefs(this).getLong("last_time_user_disable_charger", CalculatorLauncher.getInitTime(this));
    }

    private void saveLastTimeUserDisableCharger(long last_time_user_disable_charger) {
        SharedPreferences.Editor editor = getPrefs(this).edit();
        editor.putLong("last_time_user_disable_charger", last_time_user_disable_charger);
        editor.apply();
    }

    public void onUserChangeCharger(boolean chargerEnabled) {
        AdLog.info(AdLog.defaultTag, "onUserChangeCharger charger:" + chargerEnabled);
        if (!chargerEnabled) {
            saveLastTimeUserDisableCharger(System.currentTimeMillis());
        }
    }

    private boolean enforceCharger() {
        AdLog.info(AdLog.defaultTag, "enforceCharger");
        LockerConfig oldConfig = getConfig(this);
        LockerConfig newConfig = new LockerConfig(oldConfig);
        newConfig.setChargerEnabled(true);
        if (newConfig.isSameAs(oldConfig)) {
            return false;
        }
        cachedConfig = newConfig;
        ConfigFormatter.save(this, "charger_config", "config", newConfig);

        AppConfig oldConfigInfo = getConfigInfo(this);
        AppConfig newConfigInfo = new AppConfig(oldConfigInfo);
        newConfigInfo.getCharge().setEnable(true);
        if (newConfig.isSameAs(oldConfig)) {
            return false;
        }
        cachedConfigInfo = newConfigInfo;
        ConfigFormatter.save(this, "charger_config", "config_info", newConfigInfo);
        return true;
    }

    private void checkForceOpenCharger(LockerConfig config, AppConfig configInfo) {
        AdLog.info(AdLog.defaultTag, "checkForceOpenCharger config:" + ConfigFormatter.format(config) + " configInfo:" + ConfigFormatter.format(configInfo));
        if (config == null || configInfo == null) {
            return ;
        }

        if (ArgsReader.ChargerRules.isEnabled(config)) {
            return ;
        }

        long now = System.currentTimeMillis();
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();
        boolean changed = false;
        // 检查 enforce_charger_number 发生变化，强制开启充电锁屏
        {
            int enforceChargerNumber = prefs.getInt("enforce_charger_number", 0);
            int newEnforceChargerNumber = ArgsReader.ChargerRules.getEnforceNumber(configInfo);
            if (enforceChargerNumber < newEnforceChargerNumber) {
                AdLog.info(AdLog.defaultTag, "enforceCharger enforceChargerNumber:" + enforceChargerNumber + " newEnforceChargerNumber:" + newEnforceChargerNumber);
                if(enforceChargerNumber > 0) {
                    enforceCharger();
                }
                editor.putInt("enforce_charger_number", newEnforceChargerNumber);
                changed = true;
            }
        }
        // 检查 auto_enforce_charger 是否要间隔强制开启充电锁屏
        {
            boolean autoEnforceChargerEnabled = ArgsReader.ChargerRules.isAutoEnforceEnabled(configInfo);
            long lastTimeUserDisableCharger = getLastTimeUserDisableCharger();
            // 自动恢复开启
            int autoEnforceChargerCount = prefs.getInt("auto_enforce_charger_count", 0);
            int newAutoEnforceChargerCount = autoEnforceChargerCount;
            long autoEnforceChargerInterval;
            if (newAutoEnforceChargerCount == 0) {
                autoEnforceChargerInterval = ArgsReader.ChargerRules.getFirstAutoEnforceInterval(configInfo);
            } else {
                autoEnforceChargerInterval = ArgsReader.ChargerRules.getAutoEnforceInterval(configInfo);
            }
            if (autoEnforceChargerEnabled) {
                if (now - lastTimeUserDisableCharger > autoEnforceChargerInterval) {
                    AdLog.info(AdLog.defaultTag, "autoEnforceCharger lastTimeUserDisableCharger:" + lastTimeUserDisableCharger + " autoEnforceChargerCount:" + autoEnforceChargerCount + " interval:" + autoEnforceChargerInterval);
                    enforceCharger();
                    editor.putLong("auto_enforce_charger_last_time", now);
                    editor.putInt("auto_enforce_charger_count", newAutoEnforceChargerCount + 1);
                    changed = true;
                }
            }
        }

        if (changed) {
            editor.apply();
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

    private long getLastTimeUserDisableLocker() {
        return getPrefs(this).getLong("last_time_user_disable_locker", CalculatorLauncher.getInitTime(this));
    }

    private void saveLastTimeUserDisableLocker(long last_time_user_disable_locker) {
        SharedPreferences.Editor editor = getPrefs(this).edit();
        editor.putLong("last_time_user_disable_locker", last_time_user_disable_locker);
        editor.apply();
    }

    public void onUserChangeLocker(boolean lockerEnabled) {
        AdLog.info(AdLog.defaultTag, "onUserChangeLocker locker:" + lockerEnabled);
        if (!lockerEnabled) {
            saveLastTimeUserDisableLocker(System.currentTimeMillis());
        }
    }

    private boolean enforceLocker() {
        AdLog.info(AdLog.defaultTag, "enforceLocker");
        LockerConfig oldConfig = getConfig(this);
        LockerConfig newConfig = new LockerConfig(oldConfig);
        newConfig.setLockerEnabled(true);
        if (newConfig.isSameAs(oldConfig)) {
            return false;
        }
        cachedConfig = newConfig;
        ConfigFormatter.save(this, "charger_config", "config", newConfig);
        return true;
    }

    private void checkForceOpenLocker(LockerConfig config, AppConfig configInfo) {
        AdLog.info(AdLog.defaultTag, "checkForceOpenLocker config:" + ConfigFormatter.format(config) + " configInfo:" + ConfigFormatter.format(configInfo));
        if (config == null || configInfo == null) {
            return ;
        }

        if (ArgsReader.LockerRules.isEnabled(config)) {
            return ;
        }

        long now = System.currentTimeMillis();
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();
        boolean changed = false;
        // 检查 enforce_locker_number 发生变化，强制开启充电锁屏
        {
            int enforceLockerNumber = prefs.getInt("enforce_locker_number", 0);
            int newEnforceLockerNumber = ArgsReader.LockerRules.getEnforceNumber(configInfo);
            if (enforceLockerNumber < newEnforceLockerNumber) {
                AdLog.info(AdLog.defaultTag, "enforceLocker enforceLockerNumber:" + enforceLockerNumber + " newEnforceLockerNumber:" + newEnforceLockerNumber);
                if (enforceLockerNumber > 0) {
                    enforceLocker();
                }
                editor.putInt("enforce_locker_number", newEnforceLockerNumber);
                changed = true;
            }
        }
        // 检查 auto_enforce_locker 是否要间隔强制开启充电锁屏
        {
            boolean autoEnforceLockerEnabled = ArgsReader.LockerRules.isAutoEnforceEnabled(configInfo);
            long lastTimeUserDisableLocker = getLastTimeUserDisableLocker();
            // 自动恢复开启
            int autoEnforceLockerCount = prefs.getInt("auto_enforce_locker_count", 0);
            int newAutoEnforceLockerCount = autoEnforceLockerCount;
            long autoEnforceLockerInterval;
            if (newAutoEnforceLockerCount == 0) {
                autoEnforceLockerInterval = ArgsReader.LockerRules.getFirstAutoEnforceInterval(configInfo);
            } else {
                autoEnforceLockerInterval = ArgsReader.LockerRules.getAutoEnforceInterval(configInfo);
            }
            if (autoEnforceLockerEnabled) {
                if (now - lastTimeUserDisableLocker > autoEnforceLockerInterval) {
                    AdLog.info(AdLog.defaultTag, "autoEnforceLocker lastTimeUserDisableLocker:" + lastTimeUserDisableLocker + " autoEnforceLockerCount:" + autoEnforceLockerCount + " interval:" + autoEnforceLockerInterval);
                    enforceLocker();
                    editor.putLong("auto_enforce_locker_last_time", now);
                    editor.putInt("auto_enforce_locker_count", newAutoEnforceLockerCount + 1);
                    changed = true;
                }
            }
        }

        if (changed) {
            editor.apply();
            broadcastConfigUpdated(Charger.this, getConfig(this), getConfigInfo(this));
        }
    }

        public static String hashKey(String key) {
        try {
            return HashUtil.hash(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static File getCacheFile(File cacheDir, String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        String hash = hashKey(url);
        return new File(cacheDir, hash);
    }

    /**
     * 缓存文件的路径
     */
    public static File getResourceFile(Context context, String url) {
        return getCacheFile(getChargerDir(context), url);
    }

    public static File getCachedFile(Context context, String url) {
        return getResourceFile(context, url);
    }

    public static File getChargerDir(Context context) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        } else {
            File cache = context.getCacheDir();
            path = cache + "";
        }
        path += "/charger";
        return new File(path);
    }

    public static String downloadResource(Context context, String cacheDir, String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        String hash = hashKey(url);
        File cacheFile = new File(cacheDir, hash);
        if (cacheFile.exists()) {
            AdLog.info(AdLog.defaultTag, "downloadResource already exists url:" + url);
            return cacheFile.getAbsolutePath();
        }

        File tmpFile = new File(cacheDir, hash + ".tmp");
        InputStream is = null;
        OutputStream os = null;
        try {
            is = HttpUtil.openStream(url);
            os = new FileOutputStream(tmpFile);
            IoUtil.copy(is, os);
            is.close();
            os.close();
            tmpFile.renameTo(cacheFile);

            AdLog.info(AdLog.defaultTag, "downloadResource cache url:" + url + " path:" + cacheFile.getAbsolutePath());
            return cacheFile.getAbsolutePath();
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "downloadResource url:" + url + e);
        } finally {
            IoUtil.closeQuietly(is);
            IoUtil.closeQuietly(os);
        }

        return null;
    }

    public boolean checkResource() {
        AdLog.info(AdLog.defaultTag, "checkResource");
        AppConfig configInfo = getConfigInfo(this);
        if (configInfo == null) {
            AdLog.info(AdLog.defaultTag, "checkResource no config");
            return true;
        }

        File cacheDir = getChargerDir(this);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        List<String> resourceUrls = new ArrayList<String>();
        {
            String imgUrl = ArgsReader.ChargerRules.getImageUrl(configInfo);
            if (!StringUtil.isEmpty(imgUrl)) {
                resourceUrls.add(imgUrl);
            }
        }
        {
            String lockerImg = ArgsReader.LockerRules.getImageUrl(configInfo);
            if (!StringUtil.isEmpty(lockerImg)) {
                resourceUrls.add(lockerImg);
            }
        }
        {
            String wallImg = ArgsReader.WallRules.getImageUrl(configInfo);
            if (!StringUtil.isEmpty(wallImg)) {
                resourceUrls.add(wallImg);
            }
        }
        {
            String videoUrl = ArgsReader.VideoRules.getVideoUrl(configInfo);
            if (!StringUtil.isEmpty(videoUrl)) {
                resourceUrls.add(videoUrl);
            }
        }

        for (String url : resourceUrls) {
            downloadResource(this, cacheDir.getAbsolutePath(), url);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
