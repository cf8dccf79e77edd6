/*
 * Process-wide map from creative id to InterstitialEventListener, which the interstitial activity
 * uses to find the handler for the creative it shows. The singleton is built lazily with
 * double-checked locking on a volatile field, and map access is serialised on a private lock.
 * Empty or null keys are ignored: get returns null, while remove and put do nothing.
 */
package com.mineto.interstitial;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class InterstitialRegistry {
    private static volatile InterstitialRegistry instance;

    private InterstitialRegistry() {

    }

    public static InterstitialRegistry getInstance() {

        if(instance == null) {
            synchronized (InterstitialRegistry.class) {
                if(instance == null) {
                    instance = new InterstitialRegistry();
                }
            }
        }

        return instance;
    }

    private Map<String, InterstitialEventListener> map = new HashMap<>();
    private final Object lock = new Object();



    public InterstitialEventListener get(String key) {

        if(TextUtils.isEmpty(key)) {
            return null;
        }

        synchronized (lock) {
            if(map.containsKey(key)) return map.get(key);
            return null;
        }
    }

    public void remove(String key) {

        if(TextUtils.isEmpty(key)) {
            return;
        }

        synchronized (lock) {
            if(map.containsKey(key)) map.remove(key);
        }

    }

    public void put(String key, InterstitialEventListener listener) {

        if(TextUtils.isEmpty(key)) {
            return;
        }

        synchronized (lock) {
            // A later put under the same id replaces the earlier listener; a null listener is
            // stored as given, and get then returns null.
            map.put(key, listener);
        }
    }
}
