/*
 * Holds the starting URL of a redirect chain, a fixed limit of 30 fetches, and a user agent read
 * from the SDK context at construction.
 */
package com.mineto.sdk.core.redirect;

import com.mineto.sdk.core.Sdk;
import com.mineto.sdk.util.ParamEncoder;

public class RedirectRequest {

    private int maxRedirects;
    private String userAgent;
    private String url;

    public RedirectRequest(String url) {
        this.url = url;
        maxRedirects = 30;
        userAgent = ParamEncoder.getUserAgent(Sdk.getInstance().getContext());
    }

    public String getUrl() {
        return url;
    }

    public int getMaxRedirects() {
        return maxRedirects;
    }

    public String getUserAgent() {
        return userAgent;
    }

}
