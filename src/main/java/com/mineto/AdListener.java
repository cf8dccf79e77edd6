package com.mineto;

public interface AdListener {
    void onAdLoaded(String placementId);

    void onError(MinetoAdError error);

    void adClicked();

    void adImpression();
}
