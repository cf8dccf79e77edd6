package com.mineto.sdk.util;

import android.util.Log;

import com.mineto.sdk.core.Sdk;

/**
 * SDK log: debug lines only in debug mode, errors always.
 */
public class Logger {
    private static final String TAG = "MinetoSDK";

    public static void log(String msg) {
        d(msg);
    }

    public static void d(String msg) {
        if (Sdk.getInstance().isDebugMode()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        d(tag + ": " + msg);
    }

    public static void d(Throwable tr) {
        if (Sdk.getInstance().isDebugMode()) {
            Log.d(TAG, String.valueOf(tr), tr);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        Log.e(TAG, String.valueOf(tr), tr);
    }

    public static void logException(Throwable tr) {
        e(tr);
    }

    public static void logError(Throwable tr) {
        e(tr);
    }
}
