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
        // Headline and description are not null-checked, so a missing value throws instead of
        // yielding an empty string.
        return adData.getHeadline().toString();
    }

    @Override
    public String getDescription() {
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
        // A non-null but empty image list throws on get(0) rather than returning an empty string.
        if (adData.getImages() == null ||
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
        // Returns the headline text, the same value as getTitle, but an empty string when it is
        // missing.
        if (adData.getHeadline() != null) {
            return adData.getHeadline().toString();
        }
        return "";
    }

}
