// Stand-in for AdMob's media content of a native ad (play-services-ads
// com.google.android.gms.ads.MediaContent).
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean hasVideo;

    public MediaContent(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }
}
