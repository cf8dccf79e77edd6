// Stand-in for AppLovin's native ad service (com.applovin.nativeAds.AppLovinNativeAdService).
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers on the main looper: without an SDK key a load fails with no fill; with one it loads the
 * requested number of ads made from the key. Precaching reports the images cached (ads have no video).
 */
public class AppLovinNativeAdService {
    public static final int NO_FILL = 204;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sdkKey;
    private int loadedCount;

    public AppLovinNativeAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(sdkKey) || count <= 0) {
                    listener.onNativeAdsFailedToLoad(NO_FILL);
                    return;
                }
                List<AppLovinNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new AppLovinNativeAd(sdkKey, ++loadedCount));
                }
                listener.onNativeAdsLoaded(ads);
            }
        });
    }

    public void precacheResources(final AppLovinNativeAd ad, final AppLovinNativeAdPrecacheListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdImagesPrecached(ad);
            }
        });
    }
}
