// Stand-in for Appnext's callback com.appnext.core.callbacks.OnAdClosed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
