package com.mineto.internal.ad;

/**
 * What an AdChoice icon needs from the ad it sits on.
 */
public interface AdChoiceCallBack {
    int getWidth();

    int getHeight();

    String getLandingUrl();

    void reportImpressions();
}
