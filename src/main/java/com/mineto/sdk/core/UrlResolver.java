/*
 * Checks whether a host name resolves, and rewrites the host part of a URL. checkHost looks the
 * name up on a background thread and answers through the listener with the caller's requestId, so
 * that answers can be matched to requests. replaceHost finds the old host by counting slashes in
 * extractHost.
 */
package com.mineto.sdk.core;

import android.text.TextUtils;

import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.util.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class UrlResolver {
    private static volatile UrlResolver instance;

    private UrlResolver() {
    }

    public static UrlResolver getInstance() {
        if (instance == null) {
            synchronized (UrlResolver.class) {
                if (instance == null) {
                    instance = new UrlResolver();
                }
            }
        }
        return instance;
    }

    public void checkHost(final String url, final HostCheckListener listener, final int requestId) {
        // An empty URL is answered at once on the calling thread; every other call is answered on
        // a background thread.
        if (TextUtils.isEmpty(url)) {
            listener.onResult(false, requestId, null);
            return;
        }
        RequestManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // The whole argument goes to getByName, so it must be a bare host name or an
                    // address literal, not a full URL. The resolved address is discarded; only
                    // whether the lookup succeeds matters.
                    InetAddress.getByName(url).getHostAddress();
                    listener.onResult(true, requestId, url);
                } catch (UnknownHostException e) {
                    Logger.logException(e);
                    listener.onResult(false, requestId, null);
                }
            }
        });
    }

    public String replaceHost(String url, String host) {
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        String oriHost = extractHost(url);
        if (TextUtils.isEmpty(oriHost)) {
            return url;
        }
        return url.replace(oriHost, host);
    }

    // Returns the text between the second and the third slash of the url.
    private String extractHost(String url) {
        int count = 0;
        int startIndex = 0;
        int endIndex = 0;
        int len = url.length();
        for (int i = 0; i < len; i++) {
            if (url.charAt(i) == '/') {
                count++;
                if (count == 2) {
                    startIndex = i;
                } else if (count == 3) {
                    endIndex = i;
                }
            }
        }
        if (count < 2) {
            // With fewer than two slashes there is no host, and replaceHost returns the URL
            // unchanged.
            return "";
        }
        if (count < 3) {
            endIndex = len;
        }
        startIndex = startIndex + 1;
        return url.substring(startIndex, endIndex);
    }

    public interface HostCheckListener {
        void onResult(boolean success, int requestId, String host);
    }
}
