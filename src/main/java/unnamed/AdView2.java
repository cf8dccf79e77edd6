package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-backed ad that can be added to a parent, carries listeners and is destroyed on release.
 */
public interface AdView2 {
    void addTo(ViewGroup paramViewGroup);

    AdConfig3 getAdContent();

    AdContainer getInfo();

    String getSlotId();

    View getView();

    void destroy();

    void setOnAdClickListener(AdClickListener2 paramAdClickListener);


    void setOnAdTouchListener(View.OnTouchListener paramOnTouchListener);

    void setOnCancelAdListener(AdCancelListener2 paramOnCancelAdListener);

    void setOnPrivacyIconClickListener(View.OnClickListener paramOnClickListener);
}
