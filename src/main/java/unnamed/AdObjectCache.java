/*
 * Process-wide holder that passes loaded ad objects from the code that loads them to the code that
 * shows them. Entries are keyed by the public key strings, and take returns an entry and removes
 * it, so a stored ad is handed out once per put. A separate single slot holds a pending
 * TencentAdContainer with the same take-once rule through takePendingAd.
 */
package unnamed;

import android.content.Context;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;

public class AdObjectCache {
  private static AdObjectCache instance = null;

  private Context appContext;

  private Map<String, Object> cache = new HashMap<>();

  private NativeExpressADView nativeAdView;

  private TencentAdContainer pendingAd;

  public static String admobInterstitialKey = "admob_inter_ad";

  public static String tiktokInterstitialKey = "tiktok_inter_ad";

  public static String tencentNativeInterstitialKey = "tengxun_native_inter_ad";

  /**
   * Keeps the application context, so the singleton holds no Activity. Only the first caller's
   * context is ever used.
   */
  AdObjectCache(Context context) {
    appContext = context.getApplicationContext();
  }

  public static AdObjectCache getInstance(Context context) {
    if (instance == null)
      synchronized (AdObjectCache.class) {
        if (instance == null)
          instance = new AdObjectCache(context);
      } 
    return instance;
  }

  /**
   * Returns null when the key is absent. A found entry is removed before it is returned.
   */
  public Object take(String key) {
    Object obj = this.cache.get(key);
    if (obj != null)
      this.cache.remove(key); 
    return obj;
  }

  public void put(String key, AdMobInterstitialAd admobInterstitialAd) {
    this.cache.put(key, admobInterstitialAd);
  }

  public void put(String key, Object ad) {
    this.cache.put(key, ad);
  }


  /**
   * Reports false for a missing key and for a key mapped to null.
   */
  public boolean contains(String key) {
    return (this.cache.size() > 0 && this.cache.get(key) != null);
  }

  public NativeExpressADView getNativeAdView() {
    if (this.nativeAdView != null)
      return this.nativeAdView;
    return null;
  }

  public void clearNativeAdView() {
    this.nativeAdView = null;
  }


  public void setPendingAd(TencentAdContainer ad) {
    this.pendingAd = ad;
  }

  public TencentAdContainer takePendingAd() {
    TencentAdContainer ad = this.pendingAd;
    this.pendingAd = null;
    return ad;
  }
}
