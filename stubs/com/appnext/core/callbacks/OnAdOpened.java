// Stand-in for Appnext's callback com.appnext.core.callbacks.OnAdOpened.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
