/*
 * Coordinates ad setup and upkeep for the whole app. init takes the application context, records
 * the most recently created activity and starts the third-party SDKs; on its first pass with a
 * config url, it also starts the preload and config services, a battery receiver and the cache
 * alarm. loadConfig downloads the config, refreshes caches and schedules the next download through
 * AlarmManager, targeting AdPreloadService with action_load_config. refreshCache walks the slot
 * list and posts cache fills on the main looper, throttled by getPowerMode, which combines
 * batteryStatus and dayStatus. loadAd and isAdCached are the per-request entry points.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.appnext.base.Appnext;
import com.mineto.GDPRStatusCheckListener;
import com.mineto.MinetoSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import cn.valmedex.demo.myadlibrary.internal.utils.BatteryInfoBroadcastReceiver;
import nox.adcore.ad.LoadConfigService;
import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.sdkapp.AdPreloadService;

/**
 * Process-wide singleton that initializes the ad SDKs, schedules config reloads and refreshes
 * per-slot ad caches. Most calls assume init has set appContext first.
 */
public class AdManager3 {
    private Context appContext;
    private Activity activity;
    private String configUrl;
    /**
     * Stays true until an init with a non-null config url completes the one-time setup, so an init
     * that returned early for a null url lets a later call retry it.
     */
    private boolean firstInit = true;
    private Handler mainHandler;
    private Timer loadTimer;
    /**
     * Set by the init overload that takes appKey before it delegates; if left empty, the other
     * overload fills it with configUrl. Once non-empty, the fallback no longer replaces it.
     */
    private String appKey;
    private String channelId;
    private String channelKey;
    private static AdManager3 instance;
    public Drawable placeholder = null;
    /**
     * Together with dayStatus this decides getPowerMode; both start at their normal values, which
     * gives power mode normal.
     */
    private String batteryStatus = "battery_normal";
    private String dayStatus = "day_normal";
    /**
     * Per-network switches read by isNetworkEnabled; they are public and static, so they can be
     * flipped without the singleton.
     */
    public static boolean appnextEnabled = true;
    public static boolean admobEnabled = true;
    public static boolean facebookEnabled = true;
    public static boolean applovinEnabled = true;
    public static boolean mopubEnabled = true;
    /**
     * 广告是否启用标志，供外部开关控制
     */
    private volatile boolean adEnabled = true;

    private ArrayList<Object> pendingItems =new ArrayList<Object>();

    private AdManager3() {
    }

    /**
     * 第三方SDK启用状态查询
     *
     * @param sdkName 第三方SDK名称
     * @return 是否可用
     */
    public static boolean isNetworkEnabled(String sdkName) {
        // Unknown names, including null, fall through every comparison to true; e.g. "admob"
        // returns admobEnabled and "xyz" returns true.
        return "facebook".equals(sdkName) ? facebookEnabled : //FACEBOOK
                "admob".equals(sdkName)? admobEnabled : //ADMOB
                "mopub".equals(sdkName)? mopubEnabled : //MOPUB
                        "appnext".equals(sdkName) ? appnextEnabled : //APPNEXT
                                "applovin".equals(sdkName) ? applovinEnabled : true;  //APPLOVIN其他
    }
    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
        AdLog.debug(AdLog.defaultTag, "mBatteryStatus:" + this.batteryStatus);
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }
    /**
     * @return 广告模块的上下文{@link Context}
     */
    public Context getAppContext() {
        return appContext;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return 获取单例
     */
    public static AdManager3 getInstance() {
        // Created lazily under a class lock with a second null check, so concurrent first calls
        // end up sharing one instance.
        if (instance == null) {
            synchronized (AdManager3.class) {
                if (instance == null) {
                    instance = new AdManager3();
                }
            }
        }
        return instance;
    }

    public void init(final Context context, String appId, String hillsKey, String configUrl, String channelId, String channelKey, AdEventListener2 listener) {
        // A null context is rejected with an exception before anything is registered.
        if (context == null) {
            throw new IllegalArgumentException("init params Context is NULL");
        }

        Context mContext = context.getApplicationContext();
        // The application context must be an Application, since the cast is needed to register
        // lifecycle callbacks.
        Application application = (Application) mContext;
        // Registered on every init call, before the adEnabled check, so a second init adds a
        // second callback; only onActivityCreated does anything, storing the newest created
        // activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity != null) {
                    AdManager3.getInstance().setActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // 判断广告是否开启
        if (!adEnabled) {
            AdLog.debug(AdLog.defaultTag, "logic -->      广告关闭");
            return;
        }

        // appKey falls back to configUrl only when the init taking appKey did not supply one.
        if (PlatformUtils.isEmpty(appKey)) {
            appKey = configUrl;
        }
        this.channelId = channelId;
        this.channelKey = channelKey;

        appContext = context.getApplicationContext();
        this.configUrl = configUrl;
        AdLog.debug(AdLog.defaultTag, "logic -->      广告进行初始化");
        AdLog.debug(AdLog.defaultTag, "FB Version:5.0.0");

        // 初始化监听器
        if (listener != null) {
            AdEventTracker.getInstance(context).setListener(listener);
        }

        // first_init_time is written only while the stored value is 0, so it keeps the time of the
        // first init that reached this point.
        if (ConfigCache.getLong(appContext, "first_init_time", (long) 0) == (long) (0)) {
            ConfigCache.putLong(appContext, "first_init_time", System.currentTimeMillis());
            AdLog.debug(AdLog.defaultTag, "logic -->      " + System.currentTimeMillis());
        }
        // The network SDKs are initialised on every init call, not just the first one.
        AdSdkInitializer.init(appContext, appId);
        Appnext.init(context);
        AppLovinSdk.initializeSdk(context);
        MinetoSDK.getInstance().init(appContext, hillsKey);
        //调试模式（true-调试模式 false-非调试模式）
        MinetoSDK.getInstance().setAdDebugModel(false);
        MinetoSDK.getInstance().setGDPRStatusCheckListener(new GDPRStatusCheckListener() {
            @Override
            public void checked(boolean b) {
            }
        });
        if (firstInit) {
            AdLog.debug(AdLog.defaultTag, "logic -->      广告第一次初始化");
            // With a null configUrl, the one-time setup is skipped and firstInit stays true.
            if (this.configUrl == null) { // 异常判定
                AdLog.debugTagged(AdLog.defaultTag, "配置文件的url为null,请检查传入的配置！");
                AdLog.debugTagged(AdLog.testTag, "配置文件的url为null,请检查传入的配置！");
                return;
            } else {
                mainHandler = new Handler(appContext.getMainLooper());
                // Passing 0 as the last argument also makes startAdPreload create
                // AdPreloadService's global handler.
                startAdPreload("action_load_config", this.configUrl, firstInit, 0);

                //启动配置加载服务
                final Intent intent = new Intent(appContext,LoadConfigService.class);
                appContext.startService(intent);

                // The battery status sets the power mode the cache refresh follows.
                appContext.registerReceiver(new BatteryInfoBroadcastReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // 启动广告位缓存的定时任务
                InterstitialAdManager.startAdmobAlarmManager(appContext.getApplicationContext());
                // 初始化NativeAd布局参数
                NativeAdViewFactory.initLayouts();
                checkAdSwitch();
                firstInit = false;
                loadTimer = new Timer();
            }
        } else {
            AdLog.debug(AdLog.defaultTag, "logic -->      广告第二次始化");
        }
    }

    /**
     * The app key given to init, which the Tencent adapter requests its ads with.
     */
    public String getCurrentAdKey() {
        return appKey;
    }

    public String getAppCountryCode() {
        // Read from ConfigCache; a single space is returned when nothing was stored, so callers
        // always get a non-empty string.
        return ConfigCache.getString(appContext, "APP_COUNTRY_CODE", " ");
    }

    public void init(final Context context, String appId, String hillsKey, String configUrl,String appKey,  String channelId,  String channelKey, AdEventListener2 listener) {
        // appKey is stored before delegating, so the other overload finds it present when deciding
        // whether to fall back to configUrl.
        this.appKey =appKey;
        init(context,appId,hillsKey,configUrl,channelId,channelKey,listener);
    }

    /**
     *  启动广告预加载服务
     *
     * @param action      服务的action
     * @param adsConfJson 广告配置地址
     * @param isFirstInit 是否是第一次初始化
     * @param isSecondDay 为0时启动全局Handler
     */
    public void startAdPreload(String action, String adsConfJson, boolean isFirstInit, int isSecondDay) {

        // appContext is null until init has run, so calling this before init only logs.
        if (appContext != null) {
            Intent intent = new Intent();
            intent.setClass(appContext, AdPreloadService.class);
            intent.setAction(action);
            // From Android O, starting a service this way requires startForegroundService, after
            // which the service must call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(intent);
            } else {
                appContext.startService(intent);
            }

            if (isSecondDay == 0) {
                //启动全局Handler
                AdPreloadService.initHandler(appContext);
            }
        } else {
            AdLog.debugTagged(AdLog.defaultTag, "上下文对象为空，请检查传入的Context");
        }
    }



    /**
     * 加载广告
     *
     * @param context 上下文
     * @param loader  广告加载类
     * @param adLoadListener    广告加载监听器
     */
    public void loadAd(Context context, AdLoader2 loader, AdLoadListener adLoadListener) {
        // 判断广告是否开启
        if (AdMonitor.isAdBanned() || !adEnabled) {
            AdLog.debug(AdLog.defaultTag, "logic -->      广告关闭");
            return;
        }

        // A null loader is ignored. The loader is wrapped in a Builder only to attach the
        // listener; load() then applies its own chance and frequency gates.
        if (loader != null) {
            AdLoader2.Builder builder = new AdLoader2.Builder(context, loader);
            builder.setListener(adLoadListener).build().load();
        }
    }

    /**
     * 广告缓存状态查询
     *
     * @param nodeId 广告ID
     * @return true为缓存中存在有效广告，false为缓存无数据或不启用
     */
    public boolean isAdCached(String nodeId) {
        // Returns true only when the node exists, the cache holds an ad for it and the show_chance
        // check passes. show_chance 0 skips the draw; 1 to 100 is compared with randomPercent,
        // e.g. chance 60 passes a draw of 45 and fails 61; any other value returns false.
        AdNode adNode = AdConfigLoader.getInstance(appContext).getAdNode(nodeId);
        if (adNode == null) {
            AdLog.debug(AdLog.defaultTag, "cache -->      缓存是否存在-->没有得到广告的数据");
            return false;
        } else {
            int show_chance = adNode.show_chance;
            AdLog.debug(AdLog.defaultTag, "show_chance is:" + show_chance);
            boolean adCached = AdCacheHelper.getInstance().isCached(adNode);
            if (show_chance == 0) {
                AdLog.debug(AdLog.defaultTag, "cache -->      缓存是否存在-->默认的chance为0");
                return adCached;

            } else if (show_chance > 0 && show_chance <= 100) {
                int myNum = AdPrefsUtils.randomPercent();
                AdLog.debug(AdLog.defaultTag, "cache -->      random number is " + myNum);
                if (myNum <= show_chance) {
                    if (adCached) {
                        AdLog.debug(AdLog.defaultTag, "cache -->      缓存是否存在-->通过了筛选");
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public AdNode getAdNode(Context context, String nodeId) {
        return AdConfigLoader.getInstance(context).getAdNode(nodeId);
    }

    private void handleFirstLoad(List<AdNode> nodeList) {
        // isFirstLoadConfing is cleared only when isDataChanged reports a new day, which includes
        // the very first call, when no day key was stored yet.
        if (isDataChanged()) {
            AdPrefsUtils.putPrefBoolean(appContext, "isFirstLoadConfing", false);
            AdLog.debug(AdLog.defaultTag, "sFirstLoadConfig = false ");
            AdLog.debug(AdLog.defaultTag, "isSecondDay");
            for (int i = 0; i < nodeList.size(); i++) {
                boolean outside = nodeList.get(i).is_outside_ad;
            }
        }
    }

    /**
     * 保留外部广告的开关状态，缓存到本地。
     */
    private void keepOutsideAdStatus(List<AdNode> nodeList) {
        // Stores open_status for each outside-ad node under its slot_id key, replacing the value
        // written by the previous refresh.
        AdLog.debug(AdLog.defaultTag, "keep outside ad open status");
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i).is_outside_ad) {
                //保存外部广告开关状态到本地
                AdPrefsUtils.putPrefBoolean(appContext, nodeList.get(i).slot_id, nodeList.get(i).open_status);
            }
        }
    }

    /**
     * 读取外部广告的开关状态。
     *
     * @param nodeList 当前广告配置列表
     */
    private void applyOutsideAdStatus(List<AdNode> nodeList) {
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i).is_outside_ad) {
                AdPrefsUtils.getPrefBoolean(appContext, nodeList.get(i).slot_id, nodeList.get(i).open_status.booleanValue());
                nodeList.get(i).open_status.booleanValue();
            }
        }
    }

    private boolean isDataChanged() {
        // Returns true when no day key was stored yet or the stored key differs from
        // AdPrefsUtils.getTodayKey(), and in both cases writes today's key; a second call on the
        // same day returns false.
        boolean isSecondDay = true;
        String lastLoadingData = AdPrefsUtils.getPrefString(appContext, "LoaddingData", "");
        AdLog.debug(AdLog.defaultTag, "lastLoadingData" + lastLoadingData);
        //获取当前的日期
        String nowData = AdPrefsUtils.getTodayKey();
        AdLog.debug(AdLog.defaultTag, "nowData" + nowData);
        if (PlatformUtils.isEmpty(lastLoadingData)) {
            AdPrefsUtils.putPrefString(appContext, "LoaddingData", AdPrefsUtils.getTodayKey());
        } else {
            boolean isEquals = lastLoadingData.equals(AdPrefsUtils.getTodayKey());
            if (isEquals) {
                //是同一天
                isSecondDay = false;
            } else {
                //是第二天
                AdPrefsUtils.putPrefString(appContext, "LoaddingData", AdPrefsUtils.getTodayKey());
            }

        }
        return isSecondDay;
    }

    /**
     * 广告缓存刷新
     */
    public void refreshCache() {
        // Does nothing before init has set appContext, or when no slot list is loaded.
        if (appContext == null) {
            return;
        }
        AdLog.debug(AdLog.defaultTag, "refreshCache");
        AdLog.debug(AdLog.testTag, "开始刷新缓存");
        List<AdNode> nodeList = AdConfigLoader.getInstance(appContext).getAdNodes();
        if (nodeList == null) {
            return;
        }
        // The saved outside-ad status is read back only once isFirstLoadConfing has been cleared,
        // and before keepOutsideAdStatus overwrites it with the current config.
        if (!AdPrefsUtils.getPrefBoolean(appContext, "isFirstLoadConfing", true)) {
            applyOutsideAdStatus(nodeList);
        }
        keepOutsideAdStatus(nodeList);
        //日期变化时才更改isFirstLoadConfing
        handleFirstLoad(nodeList);
        for (int i = 0; i < nodeList.size(); i++) {

            AdNode adNode = nodeList.get(i);
            if (adNode == null) {
                AdLog.debugTagged(AdLog.defaultTag, "node is null,can't refresh!");
                continue;
            }
            //判断是否有autoLoad标记
            if (adNode.is_auload) {
                // 判断是否应该执行缓存池功能
                if (isCacheAllowed(appContext, adNode)) {
                    AdLog.debug(AdLog.defaultTag, "is_auload==true: 开关为开slotName:  "
                            + "node.slot_id" + adNode.slot_id + adNode.slot_name);
                    // 判断缓存是否已经达到最大上限
                    if (AdCacheHelper.getInstance().isFull(adNode)) {
                        // A full cache is refilled only when isAllAtLevel(adNode, 0) is false, and
                        // then only in power mode normal; the value from levelOf is passed to
                        // fillCache as the number of ads to load.
                        if (!AdCacheHelper.getInstance().isAllAtLevel(adNode, 0)) {
                            int level = AdCacheHelper.getInstance().levelOf(adNode.slot_id);
                            //当是normal模式的时候，无区别的刷新缓存。
                            if ("normal".equals(getPowerMode())) {
                                fillCache(adNode, level);
                            } else {
                                AdLog.debug(AdLog.defaultTag, "cache -->      缓存已满，不是都为1级广告，但是不为Normal状态，不再请求。slotName:" + "node.slot_id" + adNode.slot_id
                                        + adNode.slot_name + "CacheSize:" + adNode.cache_size + "缓存的广告级别为：" + level);
                            }
                        }
                    } else {
                        // A cache that is not full is filled with flow.size() as the count, e.g. 3
                        // for a slot with three flow entries.
                        fillCache(adNode, adNode.flow.size());
                    }

                }
            }
        }
    }

    private boolean isCacheAllowed(Context context, AdNode nodeInfo) {
        // Both the app's per-slot cache pool switch and the slot's frequency limit must allow it;
        // the switch is checked first, so a disabled slot never reaches AdLimitAdInfo.
        boolean isWork = false;
        // 判断是否应该执行缓存池功能
        boolean isOn = ConfigCache.isCachePoolEnabled(context, nodeInfo.slot_id);
        if (isOn) {
            AdLog.debug(AdLog.defaultTag, nodeInfo.slot_id + "isWork--当前的广告位缓存池功能没有被app关闭");
            if (AdLoader2.checkFrequencyLimit(appContext, nodeInfo)) {
                isWork = true;
                AdLog.debug(AdLog.defaultTag, nodeInfo.slot_id + "isWork--不受限制，执行缓存池功能");
            } else {
                AdLog.debug(AdLog.defaultTag, nodeInfo.slot_id + "isWork--已经超过控制限制，不执行缓存池功能");
            }
        } else {
            AdLog.debug(AdLog.defaultTag, nodeInfo.slot_id + "isWork--app已经关闭当前的广告位缓存池功能");
        }

        return isWork;
    }

    /**
     * Loads run on the main looper, and the handler is created lazily when init never reached the
     * first-init branch.
     */
    private void fillCache(final AdNode adNode, final int cacheSize) {
        if (mainHandler == null) {
            mainHandler = new Handler(appContext.getMainLooper());
        }
        // 补充缓存
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each fill uses a new AdFetcher with no container, so the loaded ads are not
                // attached to any view here.
                AdFetcher adFetcher = new AdFetcher(appContext);
                adFetcher.loadAds(adNode, cacheSize, false,null);
            }
        });
    }

    /**
     * 广告功能检查
     */
    private void checkAdSwitch() {
        if (!AdLog.enabled) {
            return;
        }
    }

    /**
     * 重新拉取广告配置
     */
    public void loadConfig() {
        boolean isFirstInit = firstInit;
        // An empty configUrl, e.g. before init, means no download and no next alarm, so reloads
        // from this path stop until a url is set.
        if (!PlatformUtils.isEmpty(configUrl)) {
            // A url from StreamUtils.readConfigUrl replaces configUrl for this load and every
            // later one.
            String overrideUrl = StreamUtils.readConfigUrl();
            if (!TextUtils.isEmpty(overrideUrl)) {
                configUrl = overrideUrl;
            }
            AdLog.debug(AdLog.defaultTag, "mConfigUrl load url:" + configUrl);
            AdLog.debug(AdLog.testTag, "mConfigUrl load url:" + configUrl);
            ConfigDownloader.download(appContext, configUrl, new ConfigLoadCallback() {
                @Override
                public void onValue(float nextTime, int status) {
                    AdLog.debug(AdLog.defaultTag, "logic -->      下次加载时间为：" + nextTime + ";code=" + status);
                    AdLog.debug(AdLog.testTag, "下次加载时间为：" + nextTime + ";  code=" + status);
                    // Status 0 triggers a refresh, and a second refresh runs whenever
                    // AdConfigLoader has a config, so both can run for one download. The next load
                    // is scheduled whatever the status.
                    if (status == 0) {
                        AdLog.debug(AdLog.defaultTag, "logic -->      开始刷新缓存");
                        AdManager3.getInstance().refreshCache();
                    }
                    if (AdConfigLoader.getInstance(appContext).getConfig() != null) {
                        AdManager3.getInstance().refreshCache();
                    }
                    // The cast truncates nextTime to whole milliseconds.
                    scheduleConfigReload((long) nextTime);
                }
            });
        }
    }

    /**
     * 按间隔定时重新拉取配置，间隔至少为1小时
     */
    private void scheduleConfigReload(long delay) {
        // Delays at or under one hour become exactly 3600000 ms; e.g. a nextTime of 600000 gives
        // 3600000, while 7200000 is kept.
        if (3600000L >= delay) {
            delay = 3600000L;
        }
        AdLog.debug(AdLog.defaultTag, "finally loadConfig time :" + delay);
        AdLog.debug(AdLog.testTag, "拉取间隔时间（物理绝对时间） :" + delay);
        Intent loadconfig = new Intent(appContext, AdPreloadService.class);
        loadconfig.setAction("action_load_config");
        // The same request code 0 and the same intent with FLAG_UPDATE_CURRENT yield the same
        // PendingIntent, so each call replaces the alarm set before rather than adding another.
        PendingIntent loadconfigPI = PendingIntent.getService(appContext, 0, loadconfig, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        final long needTime = SystemClock.elapsedRealtime() + delay;
        // ELAPSED_REALTIME counts from boot and does not wake the device; the alarm fires once,
        // and repeating depends on a later loadConfig scheduling again.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, needTime, loadconfigPI);
    }

    public String getPowerMode() {
        // normal needs both statuses to be normal; either one off gives off; anything else gives
        // low. E.g. battery_normal with day_off gives off, and an unrecognised battery value with
        // day_normal gives low.
        if ("battery_normal".equals(batteryStatus) && "day_normal".equals(dayStatus)) {
            return "normal";
        } else if ("battery_off".equals(batteryStatus) || "day_off".equals(dayStatus)) {
            return "off";
        } else {
            return "low";
        }
    }

    /**
     * 记录点击时间
     */
    public void recordClickTime(Context context) {
        AdLog.debug(AdLog.defaultTag, "alden-" + "time:" + System.currentTimeMillis());
        // Stored in ConfigCache under LAST_CLICK_TIME as epoch milliseconds, replacing the
        // previous click time.
        ConfigCache.putLong(context, "LAST_CLICK_TIME", System.currentTimeMillis());
    }
}
