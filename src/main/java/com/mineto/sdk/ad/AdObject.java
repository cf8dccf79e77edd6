package com.mineto.sdk.ad;

/**
 * A loaded native ad seen from its AdChoice part.
 */
public interface AdObject {
    int getWidth();

    int getHeight();

    String getAdType();

    void reportExposure();
}
