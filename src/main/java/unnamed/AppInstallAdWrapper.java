package unnamed;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Adapts an AppInstallAdData to the AdWrapper interface. Unlike ContentAdWrapper, adInfo is never
 * set here.
 */
public class AppInstallAdWrapper extends AdWrapper {
    private AppInstallAdData adData;

    public AppInstallAdWrapper(
            Flow flow,
            AppInstallAdData adData,
            AdNode adNode,
            String adChoicesUrl,
            int priority,
            long timeOutTimeStamp,
            int timeoutTime) {
        this.adNode = adNode;
        this.adData = adData;
        this.adChoicesUrl = adChoicesUrl;
        setPriority(priority);
        this.flow = flow;
        this.timeOutTimeStamp = timeOutTimeStamp;
        this.timeOut = timeoutTime;
    }

    public String getBodyText() {
        if (adData.getBodyText() == null) {
            return "";
        }
        return adData.getBodyText().toString();
    }

    @Override
    public String getTitle() {
        // A missing headline or description yields an empty string.
        if (adData.getHeadline() == null) {
            return "";
        }
        return adData.getHeadline().toString();
    }

    @Override
    public String getDescription() {
        if (adData.getDescription() == null) {
            return "";
        }
        return adData.getDescription().toString();
    }

    @Override
    public Object getAdDataObject() {
        return getAdData();
    }

    public AppInstallAdData getAdData() {
        return adData;
    }


    @Override
    public void setAdClickListener(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public String getIconUrl() {
        // A missing or empty image list yields an empty string.
        if (adData.getImages() == null || adData.getImages().isEmpty() ||
                adData.getImages().get(0) == null) {
            return "";
        }
        return ((AdImage) adData.getImages().get(0)).getUri().toString();
    }

    @Override
    public String getImageUrl() {
        if (adData.getMainImage() == null || adData.getMainImage().getUri() == null) {
            return "";
        }
        return adData.getMainImage().getUri().toString();
    }

    @Override
    public String getAdvertiser() {
        if (adData.getAdvertiser() != null) {
            return adData.getAdvertiser().toString();
        }
        return "";
    }

    /**
     * Returns the call to action text, taken from the ad's headline.
     *
     * @return The call to action.
     */
    public String getCallToActionText() {
        // Returns the headline text, the same value as getTitle, and an empty string when it is
        // missing.
        if (adData.getHeadline() != null) {
            return adData.getHeadline().toString();
        }
        return "";
    }

}
