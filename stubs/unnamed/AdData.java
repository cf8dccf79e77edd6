// Stand-in for AdMob's unified native ad (play-services-ads
// com.google.android.gms.ads.formats.UnifiedNativeAd), named AdData in this project.
package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

/** An image ad made from its ad unit id: every text asset is that id; no price, no rating. */
public class AdData {
    private final String adUnitId;
    private final AdImage image = new AdImage(Uri.EMPTY);

    public AdData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return adUnitId;
    }

    public String getStore() {
        return adUnitId;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public AdImage getIcon() {
        return image;
    }

    public List<AdImage> getImages() {
        return Collections.singletonList(image);
    }

    public MediaContent getMediaContent() {
        return new MediaContent(false);
    }
}
