// Stand-in for AdMob's banner view (play-services-ads com.google.android.gms.ads.AdView).
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.BannerSize;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        setSize(adSize);
    }
}
