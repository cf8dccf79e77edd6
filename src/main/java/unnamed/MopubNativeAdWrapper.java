/*
 * Holds a MoPub native ad for AdContent users. Only session, type, lifetime, position and flow are
 * set, with no ad node. The factory's type 5 branch casts getAdObject back to the MoPub NativeAd,
 * and the description is a fixed string.
 */
package unnamed;

import com.mopub.nativeads.NativeAd;

import nox.adcore.ad.internal.ad.bean.Flow;

public class MopubNativeAdWrapper extends AdContent {
    private NativeAd nativeAd;

    public MopubNativeAdWrapper(Flow flow, NativeAd nativeAd, String sessionId, int adType, long lifetime, int position) {
        this.nativeAd = nativeAd;
        this.sessionId = sessionId;
        setAdType(adType);
        this.lifetime = lifetime;
        this.position = position;
        this.flow = flow;
    }

    @Override
    public Object getAdObject() {
        return nativeAd;
    }

    @Override
    public void setAdClickListener(AdClickListener listener) {
        adClickListener = listener;
    }

    @Override
    public String getDescription() {
        return "mopub native ";
    }
}
