package com.mineto.nativead;

import com.mineto.MinetoAdError;

public interface NativeAdsListener {
    void onAdsLoaded();

    void onError(MinetoAdError error);
}
