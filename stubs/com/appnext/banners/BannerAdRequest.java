// Stand-in for Appnext's banner request (com.appnext.banners.BannerAdRequest).
package com.appnext.banners;

public class BannerAdRequest {
    boolean mute;
    boolean autoPlay;

    public BannerAdRequest setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }
}
