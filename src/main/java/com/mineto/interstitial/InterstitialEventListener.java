/*
 * Callbacks from the interstitial screen: an impression when it renders, a click with the opened
 * URL, and a close on final destroy.
 */
package com.mineto.interstitial;

public interface InterstitialEventListener {

    void onImpression();
    void onClick(String url);
    void onClose();

}
