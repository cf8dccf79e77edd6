// Stand-in for Appnext's callback com.appnext.core.callbacks.OnAdError.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
