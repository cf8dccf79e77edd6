// Stand-in for Appnext's banner callbacks (com.appnext.banners.BannerListener).
package com.appnext.banners;

import com.appnext.core.AppnextError;

/** Each callback does nothing unless overridden. */
public abstract class BannerListener {
    public void onError(AppnextError error) {
    }

    public void onAdLoaded(String placementId) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
