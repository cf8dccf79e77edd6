// Stand-in for AppLovin's postback service (com.applovin.sdk.AppLovinPostbackService).
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Sends nothing over the network: answers on the main looper, failing only for an empty URL. */
public class AppLovinPostbackService {
    public static final int INVALID_URL = -900;

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    listener.onPostbackFailure(url, INVALID_URL);
                } else {
                    listener.onPostbackSuccess(url);
                }
            }
        });
    }
}
