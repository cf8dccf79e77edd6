package unnamed;

import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * View-backed ad that can be added to a parent, carries listeners and is destroyed on release.
 */
public interface AdView2 {
    void addTo(ViewGroup paramViewGroup);

    Flow getAdContent();

    AdContainer getInfo();

    String getSlotId();

    View getView();

    void destroy();

    void setOnAdClickListener(AdClickListener paramAdClickListener);


    void setOnAdTouchListener(View.OnTouchListener paramOnTouchListener);

    void setOnCancelAdListener(AdCancelListener paramOnCancelAdListener);

    void setOnPrivacyIconClickListener(View.OnClickListener paramOnClickListener);
}
