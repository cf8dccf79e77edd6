/*
 * Implements BaseAdAdapter for platform id 10 without reaching any ad service. loadAd, addTo and
 * setOnAdClickListener do nothing, the other listener setters only log a debug line, and getView
 * logs a warning before returning null. getInfo, getSlotId and getAdContent all yield null, so
 * callers always get no ad content back.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

public class ApplovinAdapter extends BaseAdAdapter {
    public static final String TAG = "sh";
    /**
     * Holds the application context derived from the constructor argument rather than the caller's
     * own context.
     */
    private Context context2;
    private AdConfig3 adView;
    private AdNode adNode;

    public ApplovinAdapter(Context context, AdNode adNode) {
        super(context);
        this.adNode=adNode;
        context2=context.getApplicationContext();
    }

    /**
     * Ignores both the timeout and the config; no request starts and no listener is ever notified.
     */
    @Override
    public void loadAd(int requestTimeout, AdConfig3 futureAdConfig){

    }

    @Override
    public AdDisplayInfo getInfo() {
        return null;
    }

    @Override
    public void addTo(ViewGroup rootView) {

    }

    @Override
    public View getView() {
        Logger2.warn(Logger2.TAG, "platform applovin adapter  back data is null");
        return null;
    }

    @Override
    public void setOnAdClickListener(AdClickListener adClickListener) {

    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        Logger2.debug(Logger2.TAG, "setmOnCancelAdListener  applovin");
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener touchListener) {
        Logger2.debug(Logger2.TAG, "applovin adpter not set ontouchlistener yet ");
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener Listener) {
        Logger2.debug(Logger2.TAG, "applovin adpter not set pricacyIconListener yet ");
    }

    @Override
    public String getSlotId() {
        return null;
    }

    @Override
    public void destroy() {
        // getInfo here always returns null, so destroy ends without releasing anything.
        if (getInfo() != null) {
            getInfo().destroy();
        }
    }

    @Override
    public int getPlatformId() {
        // Platform id reported to callers; AppnextAdapter2 reports 11.
        return 10;
    }

    @Override
    public AdConfig3 getAdContent() {
        return adView;
    }
}
