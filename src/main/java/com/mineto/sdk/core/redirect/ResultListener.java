/*
 * Receives either an error message or the starting URL with its resolved market link.
 */
package com.mineto.sdk.core.redirect;

public interface ResultListener {

    void onError(String errorMsg);

    void onResult(String originalUrl, String gpUrl);

}
