// Stand-in for AdMob's banner view base (play-services-ads com.google.android.gms.ads.BaseAdView),
// shared here by AdView and PublisherAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdEventAdapter;
import unnamed.AdRequestParams;
import unnamed.BannerSize;

/**
 * A load answers on the main looper: an empty ad unit id fails with an invalid-request error;
 * any other id fills the view with a banner showing that id. A click on the banner reports it
 * opened and the application left.
 */
public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdEventAdapter adListener;
    private BannerSize adSize = BannerSize.BANNER;

    public BaseAdView(Context context) {
        super(context);
    }

    protected void setSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventAdapter adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestParams request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequestParams.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                showBanner();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showBanner() {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText(adUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdLeftApplication();
                }
            }
        });
        addView(banner, new LayoutParams(dp(adSize.getWidth()), dp(adSize.getHeight())));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
