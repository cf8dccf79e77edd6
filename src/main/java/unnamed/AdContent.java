package unnamed;

import android.view.View;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * The data of one loaded native ad, as the renderers read it. Network wrappers override the
 * getters; lifetime is the lifetime the adapter gave the ad, in milliseconds.
 */
public abstract class AdContent {
    public AdNode adNode;
    public String sessionId;
    public long lifetime;
    public int position;
    public Flow flow;
    public double starRating;
    public AdClickListener adClickListener;
    public AdCancelListener cancelListener;
    public View.OnTouchListener touchListener;
    public View.OnClickListener privacyIconClickListener;
    private int adType;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public boolean hasVideo() {
        return false;
    }

    public void recordImpression() {
    }

    public boolean isClickable() {
        return adClickListener != null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCtaText() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public abstract Object getAdObject();

    public void setAdClickListener(AdClickListener listener) {
        adClickListener = listener;
    }

    public void setAdTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    public void setPrivacyIconClickListener(View.OnClickListener listener) {
        privacyIconClickListener = listener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdNode getAdNode() {
        return adNode;
    }

    public void destroy() {
        adClickListener = null;
        cancelListener = null;
        touchListener = null;
        privacyIconClickListener = null;
    }
}
