package unnamed;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Base of the AdMob content and app-install wrappers: the ad's texts and images, its AdChoices
 * link and when it times out.
 */
public abstract class AdWrapper {
    public AdNode adNode;
    public Flow flow;
    public String adChoicesUrl;
    public long timeOutTimeStamp;
    public int timeOut;
    public Object adInfo;
    public AdClickListener adClickListener;
    private int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getAdvertiser();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract Object getAdDataObject();

    public abstract void setAdClickListener(AdClickListener listener);
}
