package com.mineto.sdk.url;

import android.text.TextUtils;

import com.mineto.sdk.config.ConfigManager;

/**
 * Ad-server urls: the request url from the config, and server-relative links ("/...") in ads made
 * absolute against the configured host.
 */
public class UrlBuilder {

    public static String getRequestUrl() {
        ConfigManager.Config config = ConfigManager.getInstance().getConfig();
        return config.getHost() + config.getPath();
    }

    public static String build(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("/") || url.startsWith("//")) {
            return url;
        }
        return ConfigManager.getInstance().getConfig().getHost() + url;
    }

    public static String buildImageUrl(String url) {
        return build(url);
    }

    public static String buildTrackingUrl(String url) {
        return build(url);
    }
}
