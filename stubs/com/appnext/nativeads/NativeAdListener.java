// Stand-in for Appnext's native ad callbacks (com.appnext.nativeads.NativeAdListener).
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

/** Each callback does nothing unless overridden. */
public abstract class NativeAdListener {
    public void onAdLoaded(NativeAd ad) {
    }

    public void onAdClicked(NativeAd ad) {
    }

    public void onError(NativeAd ad, AppnextError error) {
    }

    public void adImpression(NativeAd ad) {
    }
}
