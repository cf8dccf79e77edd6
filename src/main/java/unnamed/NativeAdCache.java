package unnamed;

import android.content.Context;

import java.util.HashMap;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Full-screen ads loaded ahead of the moment they are shown, one per slot.
 */
public class NativeAdCache {
    private static NativeAdCache instance;
    private final Context appContext;
    private final HashMap<String, InterstitialAd2> ads = new HashMap<String, InterstitialAd2>();

    private NativeAdCache(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized NativeAdCache getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdCache(context);
        }
        return instance;
    }

    public void preloadNativeAd(final String slotId) {
        AdLoader2 loader = new AdLoader2.Builder(appContext, slotId).setCacheFirst(false).build();
        AdManager3.getInstance().loadAd(appContext, loader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                AdLog.debug(AdLog.defaultTag, "interstitial cache " + slotId + " got a native ad");
                ad.destroy();
            }

            @Override
            public void onAdError(NamedValue error) {
                AdLog.debug(AdLog.defaultTag, "interstitial cache " + slotId + " error: " + error);
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                ads.put(slotId, ad);
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }

    public InterstitialAd2 pollNativeAd(String slotId) {
        return ads.remove(slotId);
    }

    public void clearNativeAds() {
        ads.clear();
    }
}
