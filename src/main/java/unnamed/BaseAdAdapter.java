/*
 * Maps the AdAdapter and AdView2 entry points onto a smaller set of methods for subclasses:
 * requestAd goes to loadAd, getNativeAd to getInfo, getFlow to getAdContent and bindView to addTo.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

public abstract class BaseAdAdapter extends AdAdapter implements AdView2 {
    /**
     * The constructor is package-private, so only classes in this package can extend it.
     */
    BaseAdAdapter(Context context){
        super(context);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void loadAd(int adPos, Flow config) {

    }

    @Override
    public void requestAd(int index, Flow flow) {
        loadAd(index, flow);
    }

    @Override
    public AdContent getNativeAd() {
        return getInfo();
    }

    @Override
    public Flow getFlow() {
        return getAdContent();
    }

    @Override
    public void bindView(ViewGroup container) {
        addTo(container);
    }

    public void showAd(AdNode node, ViewGroup container) {

    }

    public void onAdEvent(String parameter) {

    }

    public abstract int getAdType();
}
