// Stand-in for Appnext's callback com.appnext.core.callbacks.OnVideoEnded.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
