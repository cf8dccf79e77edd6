/*
 * Declares a displayable ad: its view, slot id, content and info, attaching to a parent,
 * destruction, and click, touch, cancel and privacy-icon listeners.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.Flow;

public interface AdView2 {
    void addTo(ViewGroup parent);

    Flow getAdContent();

    AdContainer getInfo();

    String getSlotId();

    View getView();

    void destroy();

    void setOnAdClickListener(AdClickListener listener);


    void setOnAdTouchListener(View.OnTouchListener listener);

    void setOnCancelAdListener(AdCancelListener listener);

    void setOnPrivacyIconClickListener(View.OnClickListener listener);
}
