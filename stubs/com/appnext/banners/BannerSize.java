// Stand-in for Appnext's banner size (com.appnext.banners.BannerSize).
package com.appnext.banners;

/** A banner size in dp. */
public enum BannerSize {
    MEDIUM_RECTANGLE(300, 250);

    final int width;
    final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
