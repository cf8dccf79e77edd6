package unnamed;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Adapts a ContentAdData to the AdWrapper interface, turning its text and image assets into plain
 * strings.
 */
public class ContentAdWrapper extends AdWrapper {
    private ContentAdData nativeAd;

    public ContentAdWrapper(
            Flow flow,
            ContentAdData nativeAd,
            AdNode adNode,
            String adChoicesUrl,
            int priority,
            long timeOutTimeStamp,
            int timeOut) {
        this.adNode = adNode;
        this.nativeAd = nativeAd;
        this.adChoicesUrl = adChoicesUrl;
        setPriority(priority);
        this.timeOutTimeStamp = timeOutTimeStamp;
        this.timeOut = timeOut;
        this.flow = flow;
        // Read straight from nativeAd, so a null nativeAd fails here even though the getters below
        // test for null.
        this.adInfo = nativeAd.getAdInfo();
    }

    @Override
    public String getTitle() {
        if (nativeAd == null) {
            return "";
        }
        // Both the ad and its headline are null-checked, as in getSubtitle.
        if (nativeAd.getHeadline() == null) {
            return "";
        }
        return nativeAd.getHeadline().toString();
    }

    @Override
    public String getDescription() {
        if (nativeAd != null && nativeAd.getDescription() != null) {
            return nativeAd.getDescription().toString();
        }
        return "";
    }

    /**
     * Returns the advertiser associated with this ad.
     *
     * @return The advertiser, or an empty string when there is no ad.
     */
    @Override
    public String getAdvertiser() {
        if (nativeAd != null) {
            return nativeAd.getAdvertiser().toString();
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        // A missing or empty image list returns an empty string.
        if (nativeAd.getImages() == null || nativeAd.getImages().isEmpty() ||
                nativeAd.getImages().get(0) == null) {
            return "";
        }
        return ((AdImage) nativeAd.getImages().get(0)).getUri().toString();
    }

    @Override
    public String getImageUrl() {
        if (nativeAd.getMainImage() == null ||
                nativeAd.getMainImage().getUri() == null) {
            return "";
        }
        return nativeAd.getMainImage().getUri().toString();
    }

    /**
     * Returns the headline text of the ad, or an empty string when it is missing.
     *
     * @return The subtitle.
     */
    public String getSubtitle() {
        // Returns the same headline text as getTitle, and also tolerates a missing headline.
        if (nativeAd.getHeadline() != null) {
            return nativeAd.getHeadline().toString();
        }
        return "";
    }

    /**
     * Returns the call to action string associated with this ad.
     *
     * @return The call to action.
     */
    public String getCallToAction() {
        if (nativeAd.getCallToAction() != null) {
            return nativeAd.getCallToAction().toString();
        }
        return "";
    }

    public String getAdChoicesUrl() {
        // Reads the ad's own AdChoices value; the adChoicesUrl passed to the constructor is not
        // used here.
        if (nativeAd.getAdChoices() != null) {
            return nativeAd.getAdChoices().toString();
        }
        return "";
    }

    @Override
    public Object getAdDataObject() {
        return getNativeAd();
    }

    public ContentAdData getNativeAd() {
        return nativeAd;
    }

    /**
     * Sets the listener that listens to click events on the ad.
     *
     * @param adClickListener A listener to receive notifications about user actions on the ad.
     */
    @Override
    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }
}
