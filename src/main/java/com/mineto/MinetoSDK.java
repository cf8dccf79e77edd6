package com.mineto;

import android.content.Context;
import android.text.TextUtils;

import com.mineto.sdk.core.Sdk;

import java.util.LinkedList;

/**
 * The SDK's entry point: start-up, debug mode, the GDPR listener, and the checks made before an
 * ad request (an app key; at most MAX_REQUESTS requests within WINDOW_MS).
 */
public class MinetoSDK {
    private static final int MAX_REQUESTS = 10;
    private static final long WINDOW_MS = 60 * 1000L;
    private static volatile MinetoSDK instance;
    private final LinkedList<Long> requestTimes = new LinkedList<>();

    public static MinetoSDK getInstance() {
        if (instance == null) {
            synchronized (MinetoSDK.class) {
                if (instance == null) {
                    instance = new MinetoSDK();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appKey) {
        Sdk.getInstance().init(context, appKey);
    }

    public void setAdDebugModel(boolean debug) {
        Sdk.getInstance().setDebugMode(debug);
    }

    public void setGDPRStatusCheckListener(GDPRStatusCheckListener listener) {
        Sdk.getInstance().setGdprListener(listener);
    }

    public boolean hasAppKey() {
        return !TextUtils.isEmpty(Sdk.getInstance().getAppKey());
    }

    public synchronized boolean isRequestAllowed(Context context) {
        long now = System.currentTimeMillis();
        while (!requestTimes.isEmpty() && now - requestTimes.getFirst() > WINDOW_MS) {
            requestTimes.removeFirst();
        }
        if (requestTimes.size() >= MAX_REQUESTS) {
            return false;
        }
        requestTimes.addLast(now);
        return true;
    }
}
