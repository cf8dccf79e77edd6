// Stand-in for Tencent GDT's express ad view (com.qq.e.ads.nativ.NativeExpressADView), which no
// open registry serves.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** render() shows the ad's placement id; destroy() removes it. */
public class NativeExpressADView extends FrameLayout {
    private final String posId;

    public NativeExpressADView(Context context, String posId) {
        super(context);
        this.posId = posId;
    }

    public void render() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(posId);
        text.setGravity(Gravity.CENTER);
        addView(text);
    }

    public void destroy() {
        removeAllViews();
    }
}
