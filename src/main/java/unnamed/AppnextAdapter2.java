/*
 * Implements BaseAdAdapter for platform id 11, storing the click and cancel listeners it is given
 * and handing the ad listener to the base class. loadAd, addTo, the touch setter and the privacy
 * setter do nothing. getView logs a warning and returns null. destroy releases whatever display
 * info getInfo returns, which with the code shown is always null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

public class AppnextAdapter2 extends BaseAdAdapter {
    private AdNode adNode;
    private Context context3;
    private AdConfig3 adView;
    private AdCancelListener cancelListener;
    private AdClickListener adClickListener;
    /**
     * Returned by getInfo and released by destroy; no code in this class assigns it, so it stays
     * null.
     */
    private AdDisplayInfo adContainer;
    public AppnextAdapter2(Context context, AdNode adNode) {
        super(context);
        this.context3 = context;
        this.adNode = adNode;
    }

    @Override
    public void setAdListener(AdListener2 adListener) {
        // Delegates unchanged to the base class, which keeps the listener.
        super.setAdListener(adListener);
    }

    @Override
    public void loadAd(int requestTimeout, AdConfig3 futureAdConfig) {

    }

    @Override
    public AdDisplayInfo getInfo() {
        return adContainer;
    }

    @Override
    public void addTo(ViewGroup rootView) {

    }

    @Override
    public View getView() {
        Logger2.warn(Logger2.TAG, "platform AppnextAdManger back data is null");
        return null;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {

    }

    @Override
    public void setOnAdClickListener(AdClickListener adClickListener) {
        // Kept in a field only; no method in this class invokes it.
        this.adClickListener = adClickListener;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        // Kept in a field only, replacing any earlier listener; no method in this class invokes
        // it.
        this.cancelListener = cancelListener;
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener Listener) {

    }

    @Override
    public String getSlotId() {
        return null;
    }

    @Override
    public void destroy() {
        // The null check keeps destroy harmless when no display info exists, and it can be called
        // repeatedly.
        if (getInfo() != null) {
            getInfo().destroy();
        }
    }

    @Override
    public int getPlatformId() {
        return 11;
    }

    @Override
    public AdConfig3 getAdContent() {
        return adView;
    }

}
