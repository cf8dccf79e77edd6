// Stand-in for AdMob's native app-install ad (play-services-ads
// com.google.android.gms.ads.formats.NativeAppInstallAd), named AppInstallAdData in this project.
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/** An app-install ad made from its ad unit id: every text asset is that id. */
public class AppInstallAdData {
    private final String adUnitId;
    private final AdImage image = new AdImage(Uri.EMPTY);

    public AppInstallAdData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return adUnitId;
    }

    public String getBodyText() {
        return adUnitId;
    }

    public String getDescription() {
        return adUnitId;
    }

    public String getCallToAction() {
        return adUnitId;
    }

    public String getAdvertiser() {
        return adUnitId;
    }

    public List<AdImage> getImages() {
        return Collections.singletonList(image);
    }

    public AdImage getMainImage() {
        return image;
    }

    public AdImage getIcon() {
        return image;
    }
}
