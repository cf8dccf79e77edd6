/*
 * Process-wide map from string keys to AdWebView instances, reached through getInstance, with
 * every map access guarded by lock.
 */
package com.mineto.ad.webview;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewCache {

    private final Object lock = new Object();
    private volatile static WebViewCache instance = null;
    private Map<String, AdWebView> webViews = new HashMap<>();

    private WebViewCache() {

    }

    public static WebViewCache getInstance() {
        // Double-checked locking: because instance is volatile, a thread that sees it non-null
        // also sees a fully built object.
        if (instance == null) {
            synchronized (WebViewCache.class) {
                if (instance == null) {
                    instance = new WebViewCache();
                }
            }
        }
        return instance;
    }

    public AdWebView getView(String key) {
        // Null or empty keys are never stored, so lookups with them return null without taking the
        // lock; a stored null view also reads as null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        synchronized (lock) {
            if (webViews.containsKey(key)) {
                return webViews.get(key);
            }
            return null;
        }
    }

    public void removeView(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (lock) {
            if (webViews.containsKey(key)) {
                webViews.remove(key);
            }
        }
    }

    public void putView(String key, AdWebView webView) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (lock) {
            // An existing entry under the same key is replaced.
            webViews.put(key, webView);
        }
    }
}
