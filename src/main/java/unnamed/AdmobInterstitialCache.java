/*
 * Holds loaded AdMob interstitials in memory, one per key, behind a process-wide singleton; put
 * stores or replaces an ad, and take hands it out once and removes it.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdmobInterstitialCache {

    /**
     * 插屏
     */
    public static String admobInterAdKey = "admob_inter_ad";

    /**
     * 缓存信息
     */
    private Map<String, AdMobInterstitialAd> cache = new HashMap<>();

    /**
     * {@link Context}
     */
    private Context appContext;

    /**
     * 缓存对象
     */
    private static AdmobInterstitialCache instance;

    /**
     * 获得缓存对象
     *
     * @param context 上下文
     * @return 获得缓存对象
     */
    public static AdmobInterstitialCache getInstance(Context context) {
        // The first caller's context fixes the singleton; contexts passed later are ignored.
        if (instance == null) {
            synchronized (AdmobInterstitialCache.class) {
                if (instance == null) {
                    instance = new AdmobInterstitialCache(context);
                }
            }
        }
        return instance;
    }

    AdmobInterstitialCache(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 根据广告ID,取出内存缓存里的广告
     *
     * @param key slot_id
     * @return 缓存的广告，没有时为null
     */
    public AdMobInterstitialAd take(String key) {
        // Taking removes the entry, so each cached ad is returned at most once; a second take for
        // the same key gets null until put runs again.
        AdMobInterstitialAd ad = cache.get(key);
        if (ad != null) {
            cache.remove(key);
            return ad;
        }
        return null;
    }

    /**
     * 缓存广告到内存
     *
     * @param key nodeId
     * @param ad  ad
     */
    public void put(String key, AdMobInterstitialAd ad) {
        // A second put for the same key drops the earlier ad from the map.
        cache.put(key, ad);
    }

    /**
     * 缓存池是否有数据
     *
     * @return 是否
     */
    public boolean hasEntries() {
        return cache.size() > 0;
    }
}
