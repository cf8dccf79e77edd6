package unnamed;

import android.view.View;

import com.facebook.ads.NativeAd;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * A loaded Facebook native ad with the listeners FacebookAdAdapter reports its clicks to.
 */
public class FbAdData extends AdContainer {
    public AdClickListener clickListener;
    public View.OnClickListener privacyClickListener;
    private NativeAd nativeAd;

    public FbAdData(Flow config, NativeAd nativeAd, AdNode adNode, String sessionId, int type,
            long lifetime, int nativeStyle) {
        this.adConfig = config;
        this.flow = config;
        this.nativeAd = nativeAd;
        this.adNode = adNode;
        this.sessionId = sessionId;
        setAdType(type);
        this.lifetime = lifetime;
        this.nativeStyle = nativeStyle;
    }

    @Override
    public String getTitle() {
        return nativeAd.getAdvertiserName();
    }

    @Override
    public String getDescription() {
        return nativeAd.getAdBodyText();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getAdCallToAction();
    }

    @Override
    public String getImageUrl() {
        return nativeAd.getAdCoverImage().getUrl();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getAdIcon().getUrl();
    }

    @Override
    public Object getAdData() {
        return nativeAd;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        super.setAdClickListener(listener);
        clickListener = listener;
    }

    @Override
    public void destroy() {
        super.destroy();
        clickListener = null;
        privacyClickListener = null;
    }
}
