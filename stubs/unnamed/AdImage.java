// Stand-in for AdMob's native ad image (play-services-ads
// com.google.android.gms.ads.formats.NativeAd.Image), named AdImage in this project.
package unnamed;

import android.net.Uri;

public class AdImage {
    private final Uri uri;

    public AdImage(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
