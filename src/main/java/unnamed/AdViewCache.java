package unnamed;

import android.content.Context;

import java.util.HashMap;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Rendered ads loaded ahead of the screen that shows them, one per slot.
 */
public class AdViewCache {
    private static AdViewCache instance;
    private final Context appContext;
    private final HashMap<String, NativeAd3> ads = new HashMap<String, NativeAd3>();

    private AdViewCache(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized AdViewCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdViewCache(context);
        }
        return instance;
    }

    public boolean hasAd(String slotId) {
        return ads.get(slotId) != null;
    }

    public NativeAd3 pollAd(String slotId) {
        return ads.remove(slotId);
    }

    public void preloadAd(final String slotId, int width, int height) {
        AdLoader2 loader = new AdLoader2.Builder(appContext, slotId)
                .setWidth(width)
                .setHeight(height)
                .setCacheFirst(false)
                .build();
        AdManager3.getInstance().loadAd(appContext, loader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                NativeAd3 old = ads.put(slotId, ad);
                if (old != null) {
                    old.destroy();
                }
            }

            @Override
            public void onAdError(NamedValue error) {
                AdLog.debug(AdLog.defaultTag, "view cache " + slotId + " error: " + error);
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                AdLog.debug(AdLog.defaultTag, "view cache " + slotId + " got an interstitial");
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }

    public void clearAds() {
        for (NativeAd3 ad : ads.values()) {
            ad.destroy();
        }
        ads.clear();
    }
}
