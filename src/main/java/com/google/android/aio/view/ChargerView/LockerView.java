package com.google.android.aio.view.ChargerView;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view on the lock screen; release() lets go of what it shows when the lock screen closes.
 */
public class LockerView extends FrameLayout {

    public LockerView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
