// Stand-in for AdMob's native media view (play-services-ads
// com.google.android.gms.ads.formats.MediaView).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** Filled by UnifiedNativeAdView.setNativeAd with the ad's headline. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
