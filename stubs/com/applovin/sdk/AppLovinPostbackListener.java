// Stand-in for AppLovin's postback callbacks (com.applovin.sdk.AppLovinPostbackListener).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String postbackUrl);

    void onPostbackFailure(String postbackUrl, int errorCode);
}
