package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.adcore.outside.aio.activity.CleanViewActivity;

public class CleanerManager {

    /**
     * Lazily created process-wide instance. The field is not volatile, so the double-checked lock
     * relies on the synchronized block for publication.
     */
    private static CleanerManager instance;

    /**
     * The first caller's context only supplies the application context. Later callers get the same
     * instance whatever context they pass.
     */
    public static CleanerManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (CleanerManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new CleanerManager(context);
            return instance;
        }
    }

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Context appContext;

    final WindowManager windowManager;
    /**
     * Held weakly so that this long-lived singleton does not keep a finished activity alive.
     */
    WeakReference<Activity> activityRef;
    /**
     * The activity hands itself back through this callback once it has been created. Until then
     * activityRef is null and the cleaner reads as not showing.
     */
    private CleanViewActivity.CreatedCallback activityListener = new CleanViewActivity.CreatedCallback() {
        @Override
        public void onCreated(final Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
    };

    CleanConfig config;
    CleanConfigInfo configInfo;
    String presentSource;


    boolean batteryShowing = false;

    public CleanerManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private static SharedPreferences getCleanerPrefs(Context context) {
        return context.getSharedPreferences("cleaner_status", Context.MODE_PRIVATE);
    }

    public boolean isCleanerShowing() {
        if (activityRef == null) {
            return false;
        }
        final Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        return !activity.isFinishing();
    }

    /**
     * Starts CleanViewActivity unless one is already visible or the first-show window has not
     * elapsed. Returns false for both of those cases and for any exception thrown while starting.
     */
    public boolean showCleaner(boolean isActiveClean, String slotId, CleanConfig config, CleanConfigInfo configInfo) {
        AdLog.info(AdLog.defaultTag,"showCleaner start");
        if (this.isCleanerShowing()) {
            AdLog.info(AdLog.defaultTag,"showCleaner false isCleanerShowing:" + true);
            return false;
        }
        try {
            // Blocks the cleaner for getFirstShowHours after the stored first-install time. For
            // example, 24 hours gives 24 * 60 * 60 * 1000 = 86,400,000 ms. If that time was never
            // stored it reads as 0, so the check passes at once.
            if (System.currentTimeMillis() - PrefsHelper.getLong(appContext, "clean_first_install_time", 0L) < configInfo.getSettings().getFirstShowHours() * 60 * 60 * 1000) {
                AdLog.info(AdLog.defaultTag,"showCleaner ---time--" + configInfo.getSettings().getFirstShowHours() + "inittime--" + PrefsHelper.getLong(appContext, "clean_first_install_time", 0L)
                + "--systemtime--" + System.currentTimeMillis());
                return false;
            }
                 CleanViewActivity.start(appContext, isActiveClean, slotId, config, configInfo, activityListener);
            AdLog.info(AdLog.defaultTag,"showCleaner model = activity");
            AdLog.info(AdLog.defaultTag,"showCleaner true");
            // Only automatic shows count toward the daily limit and the show interval.
            // Shortcut-triggered shows (isActiveClean) are free.
            if (!isActiveClean) {
                recordDailyShowClean(appContext);
            }
            return true;
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag,"showCleaner" + e);
            return false;
        }
    }

    public boolean closeCleaner() {
        Activity activity = null;
        if (this.activityRef != null) {
            activity = this.activityRef.get();
        }
        if (activity == null) {
            return false;
        }
        // Unlike isCleanerShowing, this also treats a destroyed activity as gone, so finish() is
        // never called on one.
        final boolean cleanerAlive = this.isCleanerAlive();
        if (!cleanerAlive) {
            return false;
        }
        activity.finish();
        return true;
    }
    public boolean isCleanerAlive() {
        if (this.activityRef == null) {
            return false;
        }
        final Activity activity = this.activityRef.get();
        if (activity == null) {
            return false;
        }
        // Activity.isDestroyed exists only from API 17 on. The check is skipped on older releases.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return !activity.isFinishing();
    }

    private void clearConfig() {
        this.config = null;
        this.configInfo = null;
    }

    private void updateConfig(CleanConfig config, CleanConfigInfo configInfo) {
        if (config == null || configInfo == null) {
            return;
        }
        // A field is replaced only when isSame reports a difference. Null arguments leave the
        // current config as it is.
        if (!config.isSame(this.config)) {
            this.config = config;
            AdLog.info(AdLog.defaultTag,"config updated config:" );
        }
        if (!configInfo.isSame(this.configInfo)) {
            this.configInfo = configInfo;
            AdLog.info(AdLog.defaultTag,"configInfo updated configInfo:");
        }
    }

    HandlerTimer pollTask;
    private Map<String, NativeAd3> adCache = new HashMap<>();

    boolean stopPoll() {
        if(pollTask == null) {
            return false;
        }
        pollTask.stop();
        pollTask = null;
        return true;
    }

    /**
     * Screen off resets all state. It drops the old config before applying the new one, so null
     * arguments leave both fields null. It also cancels the pending cleaner check, closes the
     * cleaner and clears the battery flag.
     */
    public void onScreenOff(final CleanConfig config, final CleanConfigInfo configInfo) {
        clearConfig();
        this.updateConfig(config, configInfo);

        this.cancelPoll();
        this.closeCleaner();
        this.batteryShowing = false;

        // Any earlier poll is stopped before a new one may be created, so at most one HandlerTimer
        // is live.
        if (stopPoll()) {
            AdLog.info(AdLog.defaultTag,"onScreenOff stop poll preload ad");
        }

        // configInfo is read back from the field rather than the parameter, so it reflects what
        // updateConfig accepted.
        final boolean preloadOnScreenOff = CleanConfigHelper.isPreloadOnScreenOff(this.configInfo);
        AdLog.info(AdLog.defaultTag,"preloadAd: screen_off");
        if (preloadOnScreenOff) {
            preloadAd("screen_off");
        }
        if (CleanConfigHelper.isPollPreloadEnabled(this.configInfo) ) {
            final long preloadAdInterval = CleanConfigHelper.getPreloadAdInterval(configInfo);
            // A zero or negative interval disables polling even when poll preload is enabled.
            if(preloadAdInterval > 0) {
                pollTask = new HandlerTimer(mainHandler, new HandlerTimer.PollTask() {
                    @Override
                    public boolean onPoll() {
                        preloadAd("poll");
                        // Returning false from onPoll is what the timer gets after every tick.
                        // Preloading itself decides whether a request is made.
                        return false;
                    }
                },preloadAdInterval);
                pollTask.start(preloadAdInterval);
                AdLog.info(AdLog.defaultTag,"onScreenOff start poll preload ad preloadAdInterval:" + preloadAdInterval + "");
            }
        }
    }
    public void onScreenOn(CleanConfig config, CleanConfigInfo configInfo) {
        this.updateConfig(config, configInfo);
        final boolean preloadOnScreenOn = CleanConfigHelper.isPreloadOnScreenOn(this.configInfo);
        AdLog.info(AdLog.defaultTag,"preloadAd: screen_on");
        if (preloadOnScreenOn) {
            preloadAd("screen_on");
        }
    }

    public void onUserPresent(CleanConfig config, CleanConfigInfo configInfo, String launchSource) {
        this.updateConfig(config, configInfo);
        this.presentSource = launchSource;

        AdLog.info(AdLog.defaultTag,"onUserPresent stop poll preload ad");

        // An unlock ad loaded within the last second suppresses the whole unlock path, including
        // the cleaner check.
        if (isUnlockAdLoading(configInfo)) {
            AdLog.info(AdLog.defaultTag,"isLoadUnlockAd:true");
            return;
        }
        // When an unlock ad load is started, the cleaner is not scheduled for this unlock.
        if (checkShowUnlockAd(config, configInfo)) {
            return;
        }

        // start show clean ui task with some delay
        this.cancelPoll();
        // On devices flagged by shouldDelayCleaner, the check runs one second later. Otherwise it
        // runs on the next main-loop pass.
        if (DeviceUtils.shouldDelayCleaner(appContext)) {
            this.schedulePoll(1000L);
        } else {
            this.schedulePoll(0L);
        }
    }

    /**
     * While the battery screen is visible, checkStartCleaner refuses and any pending check is
     * cancelled.
     */
    public void onBatteryShow() {
        this.batteryShowing = true;
        this.cancelPoll();
    }

    /**
     * When the battery screen closes, the cleaner check is rescheduled one second later.
     */
    public void onBatteryDismiss() {
        this.batteryShowing = false;
        this.schedulePoll(1000L);
    }

    /**
     * Kill differs from show by also stopping preload polling. The battery flag stays true until
     * dismiss or screen off.
     */
    public void onBatteryKill() {
        if (stopPoll()) {
            AdLog.info(AdLog.defaultTag,"onBatteryKillLockscreen stop poll preload ad");
        }
        this.batteryShowing = true;
        this.cancelPoll();
    }

    public void onCleanShortcutClick(CleanConfig config, CleanConfigInfo configInfo) {
        AdLog.info(AdLog.defaultTag,"onCleanShortcutClick start config:");
        this.showCleaner(true ,config.getCleanSlotId(), config, configInfo);
    }

    /**
     * Hands the cached ad out only once. It is removed so that the same native ad is not shown
     * twice.
     */
    public NativeAd3 takeCachedAd(String slotId) {
        NativeAd3 ad = adCache.get(slotId);
        if (ad != null) {
            adCache.remove(slotId);
            return ad;
        }
        return null;
    }

    public boolean hasCachedAd(String slotId) {
        return adCache.get(slotId) != null;
    }

    /**
     * Preloads the cleaner's native ad into adCache, keyed by the clean slot id. The chance tag
     * only labels log lines.
     */
    private void preloadAd(final String chance) {
        final CleanConfig config = this.config;
        final CleanConfigInfo configInfo = this.configInfo;
        // config and configInfo are dereferenced here, before the null check below. A call made
        // before any config has been set throws rather than logging "without slotId".
        AdLog.info(AdLog.defaultTag,"preloadAd: start-----------------------" + chance + "--" + config.getCleanSlotId());
        List<String> filteringCountry = configInfo.getFilteredCountries();
        AdManager3.getInstance().getAppCountryCode();
        if (filteringCountry != null && filteringCountry.size() > 0) {
            for (String country: filteringCountry) {
                // The country check is repeated once per filtered entry. A match with any entry
                // skips preloading entirely.
                if (AdManager3.getInstance().getAppCountryCode().equals(country)) { // 过滤国家，不出广告
                    AdLog.info(AdLog.defaultTag,"当前国家不出广告：" + country);
                    return;
                }
            }
        }
        // The media source is written as "organic" on every preload that passes the country
        // filter. This happens even when the slot id check below then returns.
        PrefsHelper.putString(appContext, "clean_appsflyer_media_source", "organic");
        if (config == null || PlatformUtils.isEmpty(config.getCleanSlotId())) {
            AdLog.info(AdLog.defaultTag,"preloadAd without slotId chance:" + chance);
            return;
        }
        // If the ad manager already holds an ad for this slot, no request is made and the local
        // cache is left as it is.
        if (AdManager3.getInstance().isAdCached(config.getCleanSlotId())) {
            AdLog.info(AdLog.defaultTag,"preloadAd ad cached chance:" + chance);
            return;
        }
        AdLog.info(AdLog.defaultTag,"preloadAd: start-----------------------" + configInfo.getSettings().getAdIntervalMinutes() + "");
        // Inside the interval window, an existing cached ad is kept and no request is made. Once
        // the window has passed, the cached ad is discarded so a fresh one is requested. For
        // example, with getAdIntervalMinutes of 30 the window is 30 * 60 * 1000 = 1,800,000 ms.
        // The product is computed in whatever type the getter returns, so a large int value can
        // overflow before the comparison.
        if ((System.currentTimeMillis() - PrefsHelper.getLong(appContext, "clean_ad_intercel_time", 0L)) < configInfo.getSettings().getAdIntervalMinutes() * 60 * 1000) {
            NativeAd3 cacheAd = adCache.get(config.getCleanSlotId());
            if (cacheAd != null) {
                return;
            }
        } else {
            AdLog.info(AdLog.defaultTag,"preloadAd: start-----------------------clear" + "--" + config.getCleanSlotId());
            adCache.remove(config.getCleanSlotId());
        }
        final long startTime = System.currentTimeMillis();
        AdLog.info(AdLog.defaultTag,"preloadAd start chance:" + chance + " slotId:" + config.getCleanSlotId());
        NativeAd3 cacheAd = adCache.get(config.getCleanSlotId());
        if (cacheAd == null) {
            AdLog.info(AdLog.defaultTag,"请求请求" + config.getCleanSlotId());
            final AdLoader2 adLoader = new AdLoader2.Builder(appContext, config.getCleanSlotId()).setWidth(340).setHeight(260).setCacheFirst(false).setTransparent(false).build();
            AdManager3.getInstance().loadAd(appContext, adLoader, new AdLoadListener() {
                @Override
                public void onNativeAdLoaded(NativeAd3 nativeAd) {
                    // A successful load starts the ad interval window and fills the local cache. A
                    // failed or errored ad leaves both unchanged.
                    if (nativeAd != null && nativeAd.getError() == null) {
                        PrefsHelper.putLong(appContext, "clean_ad_intercel_time", System.currentTimeMillis());
                        adCache.put(config.getCleanSlotId(), nativeAd);
                    }
                    // nativeAd is dereferenced even when it was null in the check above. Listener
                    // setup therefore assumes onLoad never delivers null.
                    nativeAd.setOnAdClickListener(new AdClickListener() {
                        @Override
                        public void onAdClick(String slotId, String adId) {
                            AdLog.info(AdLog.defaultTag, "addAd--OnAdClickListener");
                            AdMonitor.reportAdClick(slotId, adId);
                        }
                    });
                    AdLog.info(AdLog.defaultTag,"preloadAd onLoad chance:" + chance
                            + " used:" + (System.currentTimeMillis() - startTime) + "ms"
                            + " cached:" + AdManager3.getInstance().isAdCached(config.getCleanSlotId()));
                }

                @Override
                public void onAdError(NamedValue adError) {
                    AdLog.info(AdLog.defaultTag,"preloadAd onLoadFailed chance:" + chance
                            + " used:" + (System.currentTimeMillis() - startTime) + "ms");
                }

                @Override
                public void onInterstitialAdLoaded(InterstitialAd2 interstitialAd) {
                    AdLog.info(AdLog.defaultTag,"preloadAd onLoadInterstitialAd chance:" + chance
                            + " used:" + (System.currentTimeMillis() - startTime) + "ms");
                }

                @Override
                public void onFlow(Flow flow) {
                    AdMonitor.reportFlow(flow);
                }
            });
        }
    }

    private void cancelPoll() {
        mainHandler.removeCallbacks(checkRunnable);
    }

    /**
     * Removing the runnable first means repeated scheduling keeps only the latest delay.
     */
    private void schedulePoll(long delay) {
        mainHandler.removeCallbacks(checkRunnable);
        mainHandler.postDelayed(checkRunnable, delay);
    }

    final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkStartCleaner();
        }
    };

    /**
     * Checks run in a fixed order, and the first failing check decides the outcome. The callback
     * can override the result for that case. Without a callback, any failure returns false.
     */
    public static boolean dispatchCheck(Context appContext, CleanConfig config, CleanConfigInfo configInfo, CleanerCheckCallback callback) {
        if (!CleanConfigHelper.isFunctionOpen(configInfo)) {
            if (callback != null) {
                return callback.onFunctionClosed(config, configInfo);
            }
            return false;
        }

        final boolean autoCleanEnabled = CleanConfigHelper.isAutoCleanEnabled(config);
        final boolean autoCleanForceOpen = CleanConfigHelper.isAutoCleanForceOpen(configInfo);
        if (!autoCleanEnabled && !autoCleanForceOpen) {
            if (callback != null) {
                return callback.onAutoCleanDisabled(config, configInfo, autoCleanEnabled, autoCleanForceOpen);
            }
            return false;
        }
        // A null configInfo reaches this branch only after isFunctionOpen and the auto-clean
        // checks have already received it.
        if (configInfo == null || !configInfo.hasAutoCleanConfig()) {
            if (callback != null) {
                return callback.onAutoCleanConfigMissing(config, configInfo);
            }
            return false;
        }

        final int dailyCleanCountLimit = CleanConfigHelper.getDailyCleanCountLimit(configInfo);
        final int dailyCleanCount = getDailyShowCleanCount(appContext);
        if (dailyCleanCount >= dailyCleanCountLimit) {
            if (callback != null) {
                return callback.onDailyLimitReached(config, configInfo, dailyCleanCountLimit, dailyCleanCount);
            }
            return false;
        }
        final boolean networkAvailable = CalculatorLauncher.isNetworkAvailable(appContext);
        if (!networkAvailable) {
            if (callback != null) {
                return callback.onNetworkUnavailable(config, configInfo);
            }
            return false;
        }
        return true;
    }

    /**
     * 上次执行深度清理的时间
     */
    public static long getLastCleanTime(Context context) {
        return getCleanerPrefs(context).getLong("last_time_do_clean", 0L);
    }

    /**
     * 设置上次执行深度清理的时间
     */
    public static void setLastCleanTime(Context context, long value) {
        getCleanerPrefs(context).edit().putLong("last_time_do_clean", value).apply();
    }

    /**
     * 上次显示清理界面的时间
     */
    private static long getLastShowCleanTime(Context context) {
        return getCleanerPrefs(context).getLong("last_time_show_clean", 0L);
    }

    /**
     * Counts reset implicitly. A stored date other than today's reads as 0 without rewriting the
     * stored values.
     */
    private static int getDailyShowCleanCount(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_clean_date", null);
        if (!currentDateString.equals(prefsDateString)) {
            return 0;
        }
        return prefs.getInt("daily_show_clean_count", 0);
    }

    /**
     * Writes today's date with a count of 1 on the first show of a day, or increments the count
     * otherwise. It also stamps the last show time that checkStartCleaner compares with the clean
     * interval.
     */
    private static int recordDailyShowClean(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_clean_date", null);

        boolean sameDate = currentDateString.equals(prefsDateString);
        final SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("last_time_show_clean", System.currentTimeMillis());

        int dailyCleanCount;
        if (sameDate) {
            // 同一天
            dailyCleanCount = 1 + prefs.getInt("daily_show_clean_count", 0);
            editor.putInt("daily_show_clean_count", dailyCleanCount);
        } else {
            // 当天第一次
            editor.putString("daily_show_clean_date", currentDateString);
            editor.putInt("daily_show_clean_count", 1);
            dailyCleanCount = 1;
        }
        editor.apply();
        return dailyCleanCount;
    }

    /**
     * 上次显示解锁广告的时间
     */
    public static long getLastUnlockAdTime(Context context) {
        return getCleanerPrefs(context).getLong("last_time_show_unlock_ad", 0L);
    }

    private static int recordDailyUnlockAd(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_unlock_ad_date", null);

        boolean sameDate = currentDateString.equals(prefsDateString);
        final SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("last_time_show_unlock_ad", System.currentTimeMillis());

        int dailyCleanCount;
        if (sameDate) {
            // 同一天
            dailyCleanCount = 1 + prefs.getInt("daily_show_unlock_ad_count", 0);
            editor.putInt("daily_show_unlock_ad_count", dailyCleanCount);
        } else {
            // 当天第一次
            editor.putString("daily_show_unlock_ad_date", currentDateString);
            editor.putInt("daily_show_unlock_ad_count", 1);
            dailyCleanCount = 1;
        }
        editor.apply();
        return dailyCleanCount;
    }

    private static int getDailyUnlockAdCount(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_unlock_ad_date", null);
        if (!currentDateString.equals(prefsDateString)) {
            return 0;
        }
        return prefs.getInt("daily_show_unlock_ad_count", 0);
    }

    private static int recordDailyInstallAd(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_install_ad_date", null);

        boolean sameDate = currentDateString.equals(prefsDateString);
        final SharedPreferences.Editor editor = prefs.edit();
        int dailyCleanCount;
        if (sameDate) {
            // 同一天
            dailyCleanCount = 1 + prefs.getInt("daily_show_install_ad_count", 0);
            editor.putInt("daily_show_install_ad_count", dailyCleanCount);
        } else {
            // 当天第一次
            editor.putString("daily_show_install_ad_date", currentDateString);
            editor.putInt("daily_show_install_ad_count", 1);
            dailyCleanCount = 1;
        }
        editor.apply();
        return dailyCleanCount;
    }

    private static int getDailyInstallAdCount(Context context) {
        final String currentDateString = AdPrefsUtils.getTodayKey();
        final SharedPreferences prefs = getCleanerPrefs(context);
        final String prefsDateString = prefs.getString("daily_show_install_ad_date", null);
        if (!currentDateString.equals(prefsDateString)) {
            return 0;
        }
        return prefs.getInt("daily_show_install_ad_count", 0);
    }

    /**
     * Runs on the main handler. It refuses the cleaner when the device is locked, the battery
     * screen is up, a dispatchCheck gate fails, the clean interval has not passed, memory use is
     * below the threshold, this app is not in the foreground, or no ad is ready.
     */
    public boolean checkStartCleaner() {

        final CleanConfig config = this.config;
        final CleanConfigInfo configInfo = this.configInfo;
        AdLog.info(AdLog.defaultTag,"checkStartCleaner start config:");
        final KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        final boolean locked = keyguardManager.inKeyguardRestrictedInputMode();

        if (locked) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false locked:" + true);
            // Locking sets the flag for other code to read. This is the only check here with a
            // side effect.
            ShowFlagHolder.setFlag(true);
            return false;
        }

        if (this.batteryShowing) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false batteryShowing:" +true);
            return false;
        }


        final boolean allowed = dispatchCheck(appContext, config, configInfo, new CleanerCheckCallback() {
            @Override
            public boolean onFunctionClosed(CleanConfig config, CleanConfigInfo configInfo) {
                AdLog.info(AdLog.defaultTag,"checkStartCleaner false functionOpen:" + false);
                return false;
            }

            @Override
            public boolean onAutoCleanDisabled(CleanConfig config, CleanConfigInfo configInfo, boolean autoCleanEnabled, boolean autoCleanForceOpen) {
                AdLog.info(AdLog.defaultTag,"checkStartCleaner false autoCleanEnabled:" + autoCleanEnabled + " autoCleanForceOpen:" + autoCleanForceOpen);
                return false;
            }

            @Override
            public boolean onAutoCleanConfigMissing(CleanConfig config, CleanConfigInfo configInfo) {
                AdLog.info(AdLog.defaultTag,"checkStartCleaner false autoCleanConfig:" + null);
                return false;
            }

            @Override
            public boolean onDailyLimitReached(CleanConfig config, CleanConfigInfo configInfo, int dailyCleanCountLimit, int dailyCleanCount) {
                AdLog.info(AdLog.defaultTag,"checkStartCleaner false dailyCleanCountLimit:" + dailyCleanCountLimit + " dailyCleanCount:" + dailyCleanCount);
                return false;
            }

            @Override
            public boolean onNetworkUnavailable(CleanConfig config, CleanConfigInfo configInfo) {
                AdLog.info(AdLog.defaultTag,"checkStartCleaner false networkAvailable:" + false);
                return false;
            }
        });

        if (!allowed) {
            return false;
        }

        final long cleanTimeInterval = CleanConfigHelper.getCleanTimeInterval(configInfo);
        final long current = System.currentTimeMillis();
        final long lastTimeShowClean = getLastShowCleanTime(appContext);
        // lastTimeShowClean is 0 when no show has been recorded, so the interval check passes on
        // the first run.
        if (current - lastTimeShowClean < cleanTimeInterval) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false cleanTimeInterval:" + cleanTimeInterval + " current:" + current + " lastTimeShowClean:" + lastTimeShowClean);
            return false;
        }

        final long totalMemory = MemoryUtil.getTotalMemory(appContext);
        final long availMemory = MemoryUtil.getAvailableMemory(appContext);
        final long usedMemory = totalMemory - availMemory;
        // Multiplying by 100 before dividing keeps integer precision. For example, 3,000 used out
        // of 4,000 total gives 75. A totalMemory of 0 throws ArithmeticException.
        final int usedPercentage = (int) (100 * usedMemory / totalMemory);
        final int usedPercentageThreshold = CleanConfigHelper.getUsedPercentageThreshold(config, configInfo);
        final boolean thresholdReached = usedPercentage >= usedPercentageThreshold;
        if (!thresholdReached) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false" +
                    " thresholdReached:" + thresholdReached + " totalMemory:" + totalMemory + " availMemory:" + availMemory + " usedMemory:" + usedMemory + " usedPercentage:" + usedPercentage + " usedPercentageThreshold:" + usedPercentageThreshold);
            return false;
        }

        final String priorRunningPackageName = ProcessNameUtil.getRunningPackageName(appContext, configInfo.getTargetPackage());
        // The cleaner is shown only while this app's own package is reported as foreground. A null
        // package name fails this check.
        if (!appContext.getPackageName().equals(priorRunningPackageName)) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false priorRunningPackageName:" + priorRunningPackageName);
            return false;
        }


        // 不显示收钱，或者有 cached ad
        boolean adCached = CleanConfigHelper.isAdDisabled(configInfo)
                || AdManager3.getInstance().isAdCached(config.getCleanSlotId())
                || this.hasCachedAd(config.getCleanSlotId());
        if (!adCached) {
            AdLog.info(AdLog.defaultTag,"checkStartCleaner false adCached:" + false);
            return false;
        }

        // The automatic show path, so a success here is counted in the daily show record.
        return this.showCleaner(false ,config.getCleanSlotId(), config, configInfo);
    }

    public interface CleanerCheckCallback {
        public boolean onFunctionClosed(CleanConfig config, CleanConfigInfo configInfo);
        public boolean onDailyLimitReached(CleanConfig config, CleanConfigInfo configInfo, int limit, int count);
        /**
         * The parameter names differ from the call site. dispatchCheck passes autoCleanEnabled
         * first and autoCleanForceOpen second.
         */
        public boolean onAutoCleanDisabled(CleanConfig config, CleanConfigInfo configInfo, boolean forNormal, boolean forProtective);
        public boolean onAutoCleanConfigMissing(CleanConfig config, CleanConfigInfo configInfo);
        public boolean onNetworkUnavailable(CleanConfig config, CleanConfigInfo configInfo);
    }

    public boolean checkShowUnlockAd(CleanConfig config, CleanConfigInfo configInfo) {
        AdLog.info(AdLog.defaultTag,"checkShowUnlockAd start");

        final Context context = appContext;

        if (!CleanConfigHelper.isUnlockAdEnabled(configInfo)) {
            AdLog.info(AdLog.defaultTag,"checkShowUnlockAd unlockAdCheckFailFunctionClosed");
            return false;
        }

        // Unlock ads are held back until getUnlockAdFirstTimeInterval has passed since the
        // device-reported first install time.
        final long firstTimeInterval = CleanConfigHelper.getUnlockAdFirstTimeInterval(configInfo);
        final long firstTimeInstall = CalculatorLauncher.getFirstInstallTime(context);
        final long current = System.currentTimeMillis();

        if (current - firstTimeInstall < firstTimeInterval) {
            AdLog.info(AdLog.defaultTag,"checkShowUnlockAd unlockAdFirstTimeInterval:" + firstTimeInterval + " current:" + current + " firstTimeInstall:" + firstTimeInstall);
            return false;
        }

        final int dailyUnlockAdCountLimit = CleanConfigHelper.getDailyUnlockAdCountLimit(configInfo);
        final int dailyUnlockAdCount = getDailyUnlockAdCount(context);

        if (dailyUnlockAdCount >= dailyUnlockAdCountLimit) {
            AdLog.info(AdLog.defaultTag,"checkShowUnlockAd dailyUnlockAdCountLimit:" + dailyUnlockAdCountLimit + " dailyUnlockAdCount" + dailyUnlockAdCount);
            return false;
        }

        // getLastUnlockAdTime is written only when an interstitial has actually been shown. Failed
        // loads do not restart this interval.
        final long unlockAdTimeInterval = CleanConfigHelper.getUnlockAdTimeInterval(configInfo);
        final long lastTimeShowUnlockAd = getLastUnlockAdTime(context);
        if (current - lastTimeShowUnlockAd < unlockAdTimeInterval) {
            AdLog.info(AdLog.defaultTag,"checkShowUnlockAd unlockAdTimeInterval:" + unlockAdTimeInterval + " current:" + current + " lastTimeShowUnlockAd:" + lastTimeShowUnlockAd);
            return false;
        }
        loadInterstitialAd("unlock_ad", config.getUnlockAdSlotId(), configInfo, context);
        // The load time is recorded here, before any result arrives. The shown count and the
        // last-shown time are only written later, in onLoadInterstitialAd. The one-second guard in
        // isUnlockAdLoading therefore keys off this value.
        setLastUnlockLoadTime(context, current);
        return true;
    }

    public void onInstall(CleanConfig config, CleanConfigInfo configInfo) {
        AdLog.info(AdLog.defaultTag,"onInstall");

        checkShowInstallAd(config, configInfo);
    }

    private void checkShowInstallAd(CleanConfig config, CleanConfigInfo configInfo) {
        AdLog.info(AdLog.defaultTag,"checkShowInstallAd start");

        final Context context = appContext;

        if (!CleanConfigHelper.isInstallAdEnabled(configInfo)) {
            AdLog.info(AdLog.defaultTag,"checkShowInstallAd onInstallAdCheckFailFunctionClosed");
            return;
        }

        // Install ads have a daily cap but no interval or first-install delay.
        final int dailyInstallAdCountLimit = CleanConfigHelper.getDailyInstallAdCountLimit(configInfo);
        final int dailyInstallAdCount = getDailyInstallAdCount(context);

        if (dailyInstallAdCount >= dailyInstallAdCountLimit) {
            AdLog.info(AdLog.defaultTag,"checkShowInstallAd dailyInstallAdCountLimit:" + dailyInstallAdCountLimit + " dailyInstallAdCount:" + dailyInstallAdCount);
            return;
        }

        loadInterstitialAd("Install_ad", config.getInstallAdSlotId(), configInfo, context);
    }

    private void loadInterstitialAd(final String adType, String slotId, CleanConfigInfo configInfo, final Context context) {
        final long startTime;
        AdLog.info(AdLog.defaultTag,"loadInterstitialAd " + adType + " slotId:" + slotId);
        startTime = System.currentTimeMillis();
        // Unlike the cleaner preload, no size or cache-first option is set for interstitial loads.
        final AdLoader2 adLoader = new AdLoader2.Builder(context, slotId).build();
        AdManager3.getInstance().loadAd(context, adLoader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 nativeAd) {
                AdLog.info(AdLog.defaultTag,"loadAd onLoad used:" + (System.currentTimeMillis() - startTime) + "ms");
                nativeAd.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String slotId, String adId) {
                        AdLog.info(AdLog.defaultTag, "addAd--OnAdClickListener");
                        AdMonitor.reportAdClick(slotId, adId);
                    }
                });
            }

            @Override
            public void onAdError(NamedValue adError) {
                AdLog.info(AdLog.defaultTag,"loadAd onLoadFailed used:" + (System.currentTimeMillis() - startTime) + "ms");
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 interstitialAd) {
                AdLog.info(AdLog.defaultTag,"loadAd onLoadInterstitialAd used:" + (System.currentTimeMillis() - startTime) + "ms");
                // Any adType other than the exact string "unlock_ad" is counted as an install ad,
                // including "Install_ad". Renaming either tag changes which daily counter is
                // incremented.
                if (adType.equals("unlock_ad")) {
                    // The daily count and last-shown time advance only when an interstitial
                    // actually arrives. A failed load leaves the limits untouched.
                    recordDailyUnlockAd(context);
                } else {
                    recordDailyInstallAd(context);
                }
                interstitialAd.show();
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }

    public static void setLastUnlockLoadTime(Context context, long value) {
        getCleanerPrefs(context).edit().putLong("last_time_load_unlock_ad", value).apply();
    }

    private static long getLastUnlockLoadTime(Context context) {
        return getCleanerPrefs(context).getLong("last_time_load_unlock_ad", 0L);
    }

    /**
     * Treats an unlock ad as still loading for one second after checkStartShowUnlockAd records a
     * load time. A second unlock event inside that second returns early, so the cleaner check does
     * not run on top of a pending interstitial.
     */
    private boolean isUnlockAdLoading(CleanConfigInfo configInfo) {
        final long lastTimeLoadUnlockAd =getLastUnlockLoadTime(appContext);
        // One second after the recorded load time, a new unlock may attempt another load.
        return System.currentTimeMillis() - lastTimeLoadUnlockAd < 1000L;
    }
}
