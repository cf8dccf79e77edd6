// Stand-in for Appnext's callback com.appnext.core.callbacks.OnAdLoaded.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId);
}
