package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Base of the network adapters the engine drives: requestAd loads one flow, and the result goes
 * to the AdListener2. A loaded adapter is the NativeAd3 handed to the app.
 */
public abstract class AdAdapter implements NativeAd3 {
    protected Context context;
    protected AdListener2 adListener;

    public AdAdapter(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener2 adListener) {
        this.adListener = adListener;
    }

    public abstract void requestAd(int index, Flow flow);

    public abstract AdContent getNativeAd();

    public void bindView(ViewGroup container) {
    }

    public int getPriority() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public String getAdUnitId() {
        return getFlow() != null ? getFlow().key : null;
    }

    public int getPlatformId() {
        return 0;
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        bindView(viewGroup);
    }

    @Override
    public String getPlacementId() {
        return getAdUnitId();
    }

    @Override
    public AdContent getRenderer() {
        return getNativeAd();
    }

    /**
     * A failed load goes to the listener's onAdError, so an adapter handed out as an ad has none.
     */
    @Override
    public NamedValue getError() {
        return null;
    }
}
