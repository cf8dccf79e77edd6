package com.mineto.sdk.core.redirect;

import android.net.Uri;
import android.text.TextUtils;

import com.mineto.sdk.util.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedirectUtils {

    /**
     * Matches a brace-wrapped run such as {x}; normalizeUrl deletes every such run from its
     * result.
     */
    private static final Pattern BRACE_PATTERN = Pattern.compile("\\{[^\\}]+\\}");
    /**
     * Captures the first http link that follows the word location, as in a script assignment; the
     * market pattern below does the same for market links.
     */
    private static final Pattern HTTP_LOCATION_PATTERN = Pattern.compile("location.+?[^'\"]?(http[^'\"\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern MARKET_LOCATION_PATTERN = Pattern.compile("location.+?[^'\"]?(market[^'\"\\s]+)", Pattern.CASE_INSENSITIVE);
    /**
     * Captures the first http link that follows an http-equiv refresh attribute, with or without
     * quotes around refresh; the next pattern does the same for market links.
     */
    private static final Pattern HTTP_REFRESH_PATTERN = Pattern.compile("http-equiv=['|\"]?refresh['|\"]?.+?(http[^'\"\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern MARKET_REFRESH_PATTERN = Pattern.compile("http-equiv=['|\"]?refresh['|\"]?.+?(market[^'\"\\s]+)", Pattern.CASE_INSENSITIVE);
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile RedirectUtils instance;

    private RedirectUtils() {
    }

    public static RedirectUtils getInstance() {
        if (instance == null) {
            synchronized (RedirectUtils.class) {
                if (instance == null) {
                    instance = new RedirectUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Used on every fetch URL; the normalized form is parsed only when plain Uri parsing throws.
     */
    public Uri.Builder parseUri(String url) {
        try {
            return Uri.parse(url).buildUpon();
        } catch (Exception e) {
            // 可忽略的异常
        }
        return Uri.parse(normalizeUrl(url)).buildUpon();
    }

    /**
     * 转义url
     */
    private String normalizeUrl(String url) {
        // Only a '?' after the first character starts a query; with none, the URL is returned as
        // it is.
        int index = url.indexOf("?");
        if (index > 0) {
            String str = url.substring(index + 1);
            String[] params = str.split("&");
            // A query made only of '&' characters splits into no parts, so the URL is returned
            // unchanged.
            if (params.length == 0) {
                return url;
            }

            Uri.Builder builder = Uri.parse(url.substring(0, index)).buildUpon();
            int index2;
            for (String param : params) {
                // Parameters without '=' or with an empty key are dropped; for example, a=1%202&b
                // keeps only a, decoded to "1 2" and re-encoded by appendQueryParameter.
                if ((index2 = param.indexOf("=")) > 0) {
                    String key = param.substring(0, index2);
                    String value = param.substring(index2 + 1);
                    try {
                        // If decoding fails, the raw value is kept.
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception e) {
                        Logger.d(e);
                    }
                    builder.appendQueryParameter(key, value);
                }
            }
            String finalStr = builder.toString();
            return BRACE_PATTERN.matcher(finalStr).replaceAll("");
        }
        return url;
    }

    /**
     * For a 200 response, body must be non-null because it is fed to Pattern.matcher. For other
     * non-3xx codes, url comes back unchanged apart from the market trim and must not be null
     * there.
     */
    public String resolveRedirect(int responseCode, String body, String url, String fromUrl) {
        // deal with relative redirects
        if (responseCode >= 300 && responseCode < 400) {
            url = toAbsoluteUrl(fromUrl, url);
        } else if (responseCode == 200) {
            url = findLinkInBody(body, url);
        }
        url = trimMarketPrefix(url);
        return url;
    }

    /**
     * 网络请求有些返回相对路径，则拼接完整的。
     */
    private String toAbsoluteUrl(String fromUrl, String redirectUrl) {
        // An empty or null redirect becomes an empty string, so the later market trim never sees
        // null.
        if (TextUtils.isEmpty(redirectUrl)) {
            return "";
        }

        // Only a path ("/...") is rewritten, onto the scheme, host and port of the URL it came from.
        if (redirectUrl.startsWith("/")) {
            try {
                URL url = new URL(fromUrl);
                int port = -1;
                if (url.getPort() > 0) {
                    port = url.getPort();
                }
                if (port > 0) {
                    redirectUrl = url.getProtocol() + "://" + url.getHost() + ":" + port + redirectUrl;
                } else {
                    redirectUrl = url.getProtocol() + "://" + url.getHost() + redirectUrl;
                }
            } catch (MalformedURLException e) {
                // A malformed fromUrl leaves the relative path unchanged.
                Logger.e(e.getMessage());
            }
        }

        return redirectUrl;
    }

    private String findLinkInBody(String body, String defaultTo) {
        // Patterns are tried in this order and the first non-empty capture wins, so a location
        // assignment beats a meta refresh, and an http link beats a market link of the same kind.
        String result = findFirstMatch(new Pattern[]{
                HTTP_LOCATION_PATTERN,
                MARKET_LOCATION_PATTERN,
                HTTP_REFRESH_PATTERN,
                MARKET_REFRESH_PATTERN
        }, body);
        if (TextUtils.isEmpty(result)) {
            result = defaultTo;
        }
        return result;
    }

    private String findFirstMatch(Pattern[] patterns, String body) {
        String result;
        for (Pattern p : patterns) {
            String url = matchGroup(p, body);
            if (!TextUtils.isEmpty(url)) {
                result = url;
                return result;
            }
        }
        return null;
    }

    private String matchGroup(Pattern p, String body) {
        Matcher matcher = p.matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    public boolean isMarketUrl(String url) {
        // Null or blank URLs never count as market links.
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        // Any URL containing play.google.com anywhere counts, as does any URL whose path ends in
        // .apk.
        return url.startsWith("http://market.android.com") ||
                url.startsWith("https://market.android.com") ||
                url.startsWith("https://play.google.com") ||
                url.startsWith("http://play.google.com") ||
                url.startsWith("market://") ||
                url.contains("play.google.com") ||
                isApkUrl(url);
    }

    private boolean isApkUrl(String url) {
        try {
            URL u = new URL(url);
            return u.getPath().endsWith(".apk");
        } catch (MalformedURLException e) {
            Logger.d(e);
            return false;
        }
    }

    private static String trimMarketPrefix(String url) {
        int index = url.indexOf("market://");
        if (index > -1 && index < 3) {
            url = url.substring(url.indexOf("market://"));
        }
        return url;
    }

}
