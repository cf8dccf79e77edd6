// Stand-in for Facebook Audience Network's native ad (com.facebook.ads.NativeAd).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import server.StandInServer;

/**
 * A load answers on the main looper: an empty placement id fails with no fill, any other id
 * loads an ad whose advertiser, body and call to action are that id, with icon and cover links to
 * the stand-in server's images for that id. The touch listener goes on the views registered for
 * interaction.
 */
public class NativeAd implements Ad {
    /** The ad's image (NativeAdBase.Image in the SDK). */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String placementId;
    private NativeAdListener listener;
    private View.OnTouchListener touchListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return placementId;
    }

    public String getAdCallToAction() {
        return placementId;
    }

    public Image getAdIcon() {
        return new Image("http://127.0.0.1:" + StandInServer.PORT + "/web/icon.png?id=" + placementId);
    }

    public Image getAdCoverImage() {
        return new Image("http://127.0.0.1:" + StandInServer.PORT + "/web/cover.png?id=" + placementId);
    }

    public void registerViewForInteraction(View view, List<View> clickViews) {
        for (View clickView : clickViews) {
            clickView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return touchListener != null && touchListener.onTouch(v, event);
                }
            });
        }
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }
}
