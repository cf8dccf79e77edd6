// Stand-in for AdMob's Ad Manager banner view (play-services-ads
// com.google.android.gms.ads.doubleclick.PublisherAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

import unnamed.BannerSize;

/** Shows its banner in the first of the sizes it is given. */
public class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(BannerSize... adSizes) {
        if (adSizes.length > 0) {
            setSize(adSizes[0]);
        }
    }
}
