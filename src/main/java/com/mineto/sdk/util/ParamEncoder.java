package com.mineto.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.WebSettings;

import com.mineto.sdk.core.Sdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device parameters sent with every request, and the device facts the SDK asks for.
 */
public class ParamEncoder {
    private static String userAgent;

    public static Map<String, String> encodeParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", String.valueOf(Sdk.getInstance().getAppKey()));
        params.put("device_id", Sdk.getInstance().getDeviceId(context));
        params.put("package", context.getPackageName());
        params.put("os_version", String.valueOf(getSdkVersion()));
        params.put("language", Locale.getDefault().getLanguage());
        return params;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgent(Context context) {
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        }
        return userAgent;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
