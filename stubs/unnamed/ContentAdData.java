// Stand-in for AdMob's native content ad (play-services-ads
// com.google.android.gms.ads.formats.NativeContentAd), named ContentAdData in this project.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/** A content ad made from its ad unit id: every text asset is that id. */
public class ContentAdData {
    private final String adUnitId;
    private final AdImage image = new AdImage(Uri.EMPTY);
    private final Bundle extras = new Bundle();

    public ContentAdData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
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

    public String getStore() {
        return adUnitId;
    }

    public String getAdChoices() {
        return adUnitId;
    }

    public String getAdInfo() {
        return adUnitId;
    }

    public List<AdImage> getImages() {
        return Collections.singletonList(image);
    }

    public AdImage getMainImage() {
        return image;
    }

    public AdImage getLogo() {
        return image;
    }

    public Bundle getExtras() {
        return extras;
    }
}
