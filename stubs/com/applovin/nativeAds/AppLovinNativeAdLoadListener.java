// Stand-in for AppLovin's native load callbacks (com.applovin.nativeAds.AppLovinNativeAdLoadListener).
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdsLoaded(List nativeAds);

    void onNativeAdsFailedToLoad(int errorCode);
}
