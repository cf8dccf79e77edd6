/*
 * Process-wide singleton that drives ad loading and cache upkeep. loadConfig fetches remote
 * configuration through ConfigLoader, and its callback calls refreshCache and then arms an alarm
 * that starts AdPreloadService with action_load_config. refreshCache walks every cached AdNode,
 * checks per-slot pool limits and the cache mode derived from battery and day status, and posts
 * preload jobs to the main looper. isCacheAvailable decides per slot whether a cached ad may be
 * shown, combining the node's show_chance with CacheController. The context field must be non-null
 * before preloadAd or scheduleConfigAlarm run.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;
import cn.valmedex.demo.myadlibrary.internal.sdkapp.AdPreloadService;

import java.util.ArrayList;
import java.util.List;

public class AdManager4 {

    private Context context;
    /**
     * Per-network switches read only by isSourceEnabled.
     */
    public static boolean appnextEnabled = true;
    public static boolean admobEnabled = true;
    public static boolean facebookEnabled = true;
    public static boolean applovinEnabled = true;
    public static boolean mopubEnabled = true;
    private String configUrl;
    private Handler handler;
    public Drawable loadingDrawable = null;
    private String currentAdKey;
    /**
     * batteryStatus and dayStatus feed getCacheMode; these defaults give "normal", the only mode
     * in which refreshCache preloads.
     */
    private String batteryStatus = "battery_normal";
    private String dayStatus = "day_normal";
    private boolean initialized = false;

    private static AdManager4 instance = null;

    private AdManager4() {
    }

    /**
     * Maps a source name to its switch. Any other name, including null, returns true because the
     * literal's equals is called and no branch matches.
     */
    public static boolean isSourceEnabled(String sourceName) {
        return "facebook".equals(sourceName) ? facebookEnabled
                : "admob".equals(sourceName) ? admobEnabled
                : "mopub".equals(sourceName) ? mopubEnabled
                : "appnext".equals(sourceName) ? appnextEnabled
                : "applovin".equals(sourceName) ? applovinEnabled
                : true;
    }

    public void setBatteryStatus(String respBatteryStatus) {
        this.batteryStatus = respBatteryStatus;
        AdLog2.log(AdLog2.TAG, "mBatteryStatus:" + this.batteryStatus);
    }

    public String getBatteryStatus() {
        return this.batteryStatus;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Creates the instance lazily, re-checking under the class lock so concurrent first callers
     * share one object.
     */
    public static AdManager4 getInstance() {
        if (instance == null) {
            synchronized (AdManager4.class) {
                if (instance == null) {
                    instance = new AdManager4();
                }
            }
        }
        return instance;
    }

    public String getCurrentAdKey() {
        return currentAdKey;
    }


    /**
     * Does nothing when ads are switched off or adRequest is null. Otherwise it builds a new
     * request from adRequest with the callback attached and starts it.
     */
    public void loadAd(Context c, AdRequest2 adRequest, AdLoadCallback adLoadCallback) {
        if (!adsEnabled) {
            AdLog2.log(AdLog2.TAG, "logic -->      广告关闭");
            return;
        }
        AdRequest2 request;
        if (adRequest != null) {
            request = new AdRequest2.AdRequestBuilder(c, adRequest)
                    .setLoadCallback(adLoadCallback)
                    .build();
            request.start();
        }
    }

    /**
     * Returns false when no node is cached for the unit. Otherwise the node's show_chance gates
     * the result from CacheController.isAvailable.
     */
    public boolean isCacheAvailable(String adUnitId) {
        AdNode cachedAd = AdCacheStore.getInstance(context).getNode(adUnitId);
        if (cachedAd == null) {
            AdLog2.log(AdLog2.TAG, "cache -->      缓存是否存在-->没有得到广告的数据");
            return false;
        }

        int show_chance = cachedAd.show_chance;
        AdLog2.log(AdLog2.TAG, "show_chance is:" + show_chance);
        boolean available = CacheController.getInstance().isAvailable(cachedAd);
        // show_chance 0 skips the random draw and returns CacheController's answer directly.
        if (show_chance == 0) {
            AdLog2.log(AdLog2.TAG, "cache -->      缓存是否存在-->默认的chance为0");
            return available;
        } else if (show_chance > 0 && show_chance <= 100) {
            int index = AdIndexUtils.randomIndex();
            AdLog2.log(AdLog2.TAG, "cache -->      random number is " + index);
            if (index <= show_chance) {
                if (available) {
                    AdLog2.log(AdLog2.TAG, "cache -->      缓存是否存在-->通过了筛选");
                    return true;
                }
            }
        }

        return false;
    }

    public AdNode getCachedNode(Context context, String slotId) {
        AdNode node = AdCacheStore.getInstance(context).getNode(slotId);
        return node;
    }

    /**
     * volatile, so a change made on one thread is seen by loadAd on another.
     */
    private volatile boolean adsEnabled = true;

    private boolean firstLoad = true;

    private ArrayList<Object> pendingItems = new ArrayList();

    /**
     * Clears the isFirstLoadConfing flag when isConfigChanged reports a new data key. Calling
     * isConfigChanged also stores the current key.
     */
    private void handleFirstLoad(List<AdNode> cacheNodes) {
        if (isConfigChanged()) {
            AdIndexUtils.putBoolean(context, "isFirstLoadConfing", false);
            AdLog2.log(AdLog2.TAG, "sFirstLoadConfig = false ");

            AdLog2.log(AdLog2.TAG, "isSecondDay");
            for (int i = 0; i < cacheNodes.size(); i++) {
                AdNode node = cacheNodes.get(i);
                boolean isOutsideAd = node.is_outside_ad;
            }
        }
    }

    /**
     * Writes each outside ad's open_status to preferences under its slot_id.
     */
    private void restoreOutsideAdStatus(List<AdNode> cacheNodes) {
        AdLog2.log(AdLog2.TAG, "keep outside ad open status");
        for (int i = 0; i < cacheNodes.size(); i++) {
            if (cacheNodes.get(i).is_outside_ad) {
                AdIndexUtils.putBoolean(context, cacheNodes.get(i).slot_id, cacheNodes.get(i).open_status);
            }
        }
    }

    private void saveOutsideAdStatus(List<AdNode> cacheNodes) {
        for (int i = 0; i < cacheNodes.size(); i++) {
            if (cacheNodes.get(i).is_outside_ad) {
                boolean open_status = AdIndexUtils.getBoolean(context, cacheNodes.get(i).slot_id, cacheNodes.get(i).open_status);
                cacheNodes.get(i).open_status.booleanValue();
            }
        }
    }

    /**
     * Compares the stored "LoaddingData" value with AdIndexUtils.currentDataKey(). The first call,
     * with nothing stored, counts as a change. Both the first-call case and the differing case
     * store the current key, so a second call with the same key returns false.
     */
    private boolean isConfigChanged() {
        String lastLoadingData = AdIndexUtils.getString(context, "LoaddingData", "");
        AdLog2.log(AdLog2.TAG, "lastLoadingData" + lastLoadingData);
        AdLog2.log(AdLog2.TAG, "nowData" + AdIndexUtils.currentDataKey());
        boolean isChanged = true;
        if (StringUtils2.isEmpty(lastLoadingData)) {
            AdIndexUtils.putString(context, "LoaddingData", AdIndexUtils.currentDataKey());
            isChanged = true;
        } else if (lastLoadingData.equals(AdIndexUtils.currentDataKey())) {
            isChanged = false;
        } else {
            AdIndexUtils.putString(context, "LoaddingData", AdIndexUtils.currentDataKey());
            isChanged = true;
        }
        return isChanged;
    }

    /**
     * Returns early without a context or without cached nodes. It syncs outside-ad status, then
     * preloads each eligible node.
     */
    public void refreshCache() {
        if (context == null) {
            return;
        }

        AdLog2.log(AdLog2.TAG, "refreshCache");
        AdLog2.log(AdLog2.TAG_CONFIG, "开始刷新缓存");
        List<AdNode> cacheNodes = AdCacheStore.getInstance(context).getAll();
        if (cacheNodes == null) {
            return;
        }
        // The flag reads true until handleFirstLoad has cleared it once, and saveOutsideAdStatus
        // runs only after that.
        boolean isFirstLoadConfing = AdIndexUtils.getBoolean(context, "isFirstLoadConfing", true);
        if (!isFirstLoadConfing) {
            saveOutsideAdStatus(cacheNodes);
        }
        restoreOutsideAdStatus(cacheNodes);

        handleFirstLoad(cacheNodes);

        for (int i = 0; i < cacheNodes.size(); i++) {
            AdNode node = cacheNodes.get(i);
            if (null == node) {
                AdLog2.logWarn(AdLog2.TAG, "node is null,can't refresh!");
                continue;
            }
            // Only nodes marked is_auload whose slot passes isCacheWorkable are preloaded.
            if (node.is_auload && isCacheWorkable(context, node)) {
                //如果自动拉取
                AdLog2.log(AdLog2.TAG, "is_auload==true: 开关为开" + "slotName: " + " node.slot_id" + node.slot_id + node.slot_name);
                boolean shouldPreload = CacheController.getInstance().shouldPreload(node);
                if (shouldPreload) {
                    // When preloading is wanted, nothing is requested if the cache is already
                    // full. Otherwise a request is posted only in "normal" mode, starting from the
                    // level already cached.
                    boolean isFull = CacheController.getInstance().isFull(node, 0);
                    if (!isFull) {
                        //获取已缓存的位置
                        int cachedLevel = CacheController.getInstance().getCachedLevel(node.slot_id);
                        if ("normal".equals(getCacheMode())) {
                            preloadAd(node, cachedLevel);
                        } else {
                            AdLog2.log(AdLog2.TAG, "cache -->      缓存已满，不是都为1级广告，但是不为Normal状态，不再请求。slotName" + ":" + "node.slot_id" + node.slot_id + node.slot_name + "CacheSize:" + node.cache_size + "缓存的广告级别为：" + cachedLevel);
                        }
                    }
                } else {
                    // When shouldPreload is false, the flow size is passed as the next flow
                    // position.
                    int next = node.flow.size();
                    preloadAd(node, next);
                }
            }
        }

    }

    /**
     * True only when the app has the slot's pool enabled and AdRequest2.isWithinLimit accepts the
     * node. Each of the two refusals is logged separately.
     */
    private boolean isCacheWorkable(Context context, AdNode node) {
        boolean result = true;
        if (SettingsHelper.isPoolEnabled(context, node.slot_id)) {
            AdLog2.log(AdLog2.TAG, node.slot_id + "isWork--" + "当前的广告位缓存池功能没有被app关闭");
            if (AdRequest2.isWithinLimit(this.context, node)) {
                AdLog2.log(AdLog2.TAG, node.slot_id + "isWork--" + "不受限制，执行缓存池功能");
            } else {
                result = false;
                AdLog2.log(AdLog2.TAG, node.slot_id + "isWork--" + "已经超过控制限制，不执行缓存池功能");
            }
        } else {
            AdLog2.log(AdLog2.TAG, node.slot_id + "isWork--" + "app已经关闭当前的广告位缓存池功能");
            result = false;
        }
        return result;
    }

    /**
     * Creates the main-looper Handler on first use, so context must be set by then. Each call
     * posts one AdPreloader job.
     */
    private void preloadAd(final AdNode node, final int nextFlowPos) {
        if (handler == null)
            handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                AdPreloader adPreloader = new AdPreloader(AdManager4.this.context);
                adPreloader.load(node, nextFlowPos, false, null);
            }
        });
    }

    public void loadConfig() {
        boolean firstLoad = this.firstLoad;
        // Proceeds only when configUrl is already non-empty. A non-empty URL from AdPackageUtils
        // then replaces it before the fetch.
        if (!StringUtils2.isEmpty(configUrl)) {
            String url = AdPackageUtils.getConfigUrl();
            if (!TextUtils.isEmpty(url)) {
                this.configUrl = url;
            }
            AdLog2.log(AdLog2.TAG, "mConfigUrl load url:" + configUrl);
            AdLog2.log(AdLog2.TAG_CONFIG, "mConfigUrl load url:" + configUrl);
            ConfigLoader.load(context, configUrl, new ConfigCallback() {
                public void onLoaded(float nextTime, int code) {
                    AdLog2.log(AdLog2.TAG, "logic -->      下次加载时间为：" + nextTime + ";code=" + code);
                    AdLog2.log(AdLog2.TAG_CONFIG, "下次加载时间为：" + nextTime + ";  code=" + code);
                    // code 0 triggers a refresh. Independently, any stored node triggers another,
                    // so both can run for one callback.
                    if (code == 0) {
                        AdLog2.log(AdLog2.TAG, "logic -->      开始刷新缓存");
                        AdManager4.getInstance().refreshCache();
                    }
                    //不管配置有没有申请到，只要数据库有数据，就去重新加载。
                    if (null != AdCacheStore.getInstance(AdManager4.this.context).getFirstNode()) {
                        AdManager4.getInstance().refreshCache();
                    }
                    // The float interval is truncated to whole milliseconds before scheduling.
                    scheduleConfigAlarm((long) nextTime);
                }
            });
        }
    }


    /**
     * Intervals at or below 3600000 ms are raised to 3600000. For example, 120000 becomes 3600000,
     * while 5400000 is kept.
     */
    private void scheduleConfigAlarm(long nextTime) {
        if (3600000L >= nextTime) {
            nextTime = 3600000L;
        }
        AdLog2.log(AdLog2.TAG, "finally loadConfig time :" + nextTime);
        AdLog2.log(AdLog2.TAG_CONFIG, "拉取间隔时间（物理绝对时间） :" + nextTime);
        Intent intent = new Intent(AdManager4.this.context, AdPreloadService.class);
        intent.setAction("action_load_config");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new schedule
        // replaces the previous alarm.
        PendingIntent pi = PendingIntent.getService(AdManager4.this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) AdManager4.this.context.getSystemService(Context.ALARM_SERVICE);
        long triggerTime = SystemClock.elapsedRealtime() + nextTime;
        // ELAPSED_REALTIME counts time since boot including sleep, and does not wake the device
        // when it fires.
        am.set(AlarmManager.ELAPSED_REALTIME, triggerTime, pi);
    }

    /**
     * "normal" needs both statuses normal, and either "off" status yields "off". Any other mix
     * gives "low": battery_normal with any day status other than day_normal or day_off is "low".
     */
    public String getCacheMode() {
        String result = "normal";

        if ("battery_normal".equals(batteryStatus) && "day_normal".equals(dayStatus)) {
            result = "normal";
        } else if ("battery_off".equals(batteryStatus) || "day_off".equals(dayStatus)) {
            result = "off";
        } else {
            result = "low";
        }

        return result;
    }

    public void recordClickTime(Context context) {
        AdLog2.log(AdLog2.TAG, "vincent-time:" + System.currentTimeMillis());
        // Stores the wall-clock time in milliseconds under LAST_CLICK_TIME.
        SettingsHelper.putLong(context, "LAST_CLICK_TIME", System.currentTimeMillis());
    }
}
