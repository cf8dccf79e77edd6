// Stand-in for Tencent GDT's banner view (com.qq.e.ads.banner2.UnifiedBannerView).
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/** destroy() removes whatever the banner shows. */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
