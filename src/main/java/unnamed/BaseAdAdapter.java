package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

/**
 * Common base for ad adapters; holds the context and the loader notified of load results.
 */
public abstract class BaseAdAdapter implements AdView2 {
    protected Context context;
    AdLoader3 adListener;

    /**
     * Subclasses may read adListener while it is still null, so set it before loading.
     */
    public void setAdListener(AdLoader3 adListener) {
        this.adListener = adListener;
    }

    BaseAdAdapter(Context context){
        this.context = context;
    }

    public void loadAd(int adPos, AdConfig3 config) {

    }

    public void showAd(AdNode node, ViewGroup container) {

    }

    public void onAdEvent(String parameter) {

    }

    public abstract int getAdType();
}
