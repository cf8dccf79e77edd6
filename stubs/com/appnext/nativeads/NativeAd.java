// Stand-in for Appnext's native ad (com.appnext.nativeads.NativeAd).
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import com.appnext.core.AppnextError;

/**
 * A load answers on the main looper: an empty placement id fails with "No Ads", any other id
 * loads an ad whose title and description are that id; its images have no URL.
 */
public class NativeAd {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(NativeAd.this, new AppnextError(AppnextError.NO_ADS));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return placementId;
    }

    public String getAdDescription() {
        return placementId;
    }

    public String getWideImageURL() {
        return "";
    }

    public String getIconURL() {
        return "";
    }

    /**
     * A tap on any of the views is reported to the listener as a click on this ad.
     */
    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }
}
