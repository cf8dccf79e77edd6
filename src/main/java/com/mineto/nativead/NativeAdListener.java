package com.mineto.nativead;

import com.mineto.MinetoAdError;

public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd);

    void onError(NativeAd nativeAd, MinetoAdError error);

    void adClicked(NativeAd nativeAd);

    void adImpression(NativeAd nativeAd);
}
