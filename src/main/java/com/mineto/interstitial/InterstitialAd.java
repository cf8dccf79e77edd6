/*
 * Public facade for one interstitial placement. It creates an InterstitialAdImpl in the
 * constructor and passes listener, load, show, readiness, destroy and placement-id calls to it.
 * isLoaded turns false once the shown ad has logged its impression, and stays false until the next
 * load.
 */
package com.mineto.interstitial;

import android.content.Context;

public class InterstitialAd {

    private InterstitialAdImpl delegate;


    public InterstitialAd(Context context, String placementID) {
        delegate = new InterstitialAdImpl(context, placementID);
    }

    /**
     * 设置广告监听器.
     */
    public void setInterstitialAdListener(InterstitialAdListener adListener) {
        if (delegate != null) {
            delegate.setListener(adListener);
        }
    }

    /**
     * load广告.
     */
    public void loadAd() {
        if (delegate != null) {
            delegate.load();
        }
    }

    /**
     * show广告.
     */
    public void showAd() {

        if (delegate != null) {
            delegate.show();
        }
    }


    /**
     * 廣告是否准备好了_可以显示
     */
    public boolean isLoaded() {
        return delegate != null && delegate.isReady();
    }

    public void destroy() {

        if (delegate != null) {
            delegate.destroy();
        }

    }

    public String getPlacementId() {
        return delegate != null ? delegate.getPlacementId() : null;
    }
}
