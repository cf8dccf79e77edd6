package com.mineto.interstitial;

import com.mineto.AdListener;

public interface InterstitialAdListener extends AdListener {
    void adClosed();
}
