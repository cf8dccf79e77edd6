// Stand-in for Appnext's banner view (com.appnext.banners.BannerView).
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.core.AppnextError;

/**
 * A load answers on the main looper: an empty placement id fails with "No Ads"; any other id
 * fills the view with a banner showing that id. The banner reports its impression once it is on
 * screen (attached to a window) and a click on it.
 */
public class BannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize = BannerSize.MEDIUM_RECTANGLE;
    private BannerListener listener;
    private boolean loaded;
    private boolean impressionReported;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    if (listener != null) {
                        listener.onError(new AppnextError(AppnextError.NO_ADS));
                    }
                    return;
                }
                showBanner();
                loaded = true;
                impressionReported = false;
                if (listener != null) {
                    listener.onAdLoaded(placementId);
                }
                if (isAttachedToWindow()) {
                    reportImpression();
                }
            }
        });
    }

    private void showBanner() {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText(placementId);
        banner.setGravity(Gravity.CENTER);
        banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        addView(banner, new LayoutParams(dp(bannerSize.width), dp(bannerSize.height)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            reportImpression();
        }
    }

    private void reportImpression() {
        if (!impressionReported && listener != null) {
            impressionReported = true;
            listener.adImpression();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
