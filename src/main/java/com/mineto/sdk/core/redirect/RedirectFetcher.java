/*
 * Performs one HTTP request to a URL without following redirects and reports where that URL points
 * through a RedirectListener. Callers set the URL, listener and optional user agent with the
 * chained setters, then call fetch. A 3xx response is read from its Location header and a 200
 * response from links found in its body. RedirectUtils resolves and classifies both, and the
 * outcome goes to onMarketUrl, onRedirect or onError.
 */
package com.mineto.sdk.core.redirect;

import android.text.TextUtils;

import com.mineto.sdk.core.Sdk;
import com.mineto.sdk.util.Logger;
import com.mineto.sdk.util.ParamEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class RedirectFetcher {

    /**
     * Target URL; for a 200 response it is also compared with the resolved link to decide whether
     * the body pointed somewhere new.
     */
    private String url;
    /**
     * When empty at fetch time, it is filled from ParamEncoder and kept on this instance.
     */
    private String userAgent;
    private RedirectListener listener;

    public RedirectFetcher setUrl(String url) {
        this.url = url;
        return this;
    }

    public RedirectFetcher setListener(RedirectListener listener) {
        this.listener = listener;
        return this;
    }

    public RedirectFetcher setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public void fetch() {
        InputStream is = null;
        InputStreamReader isr = null;
        HttpURLConnection connection = null;
        try {
            // The URL goes through RedirectUtils.parseUri, which rebuilds the query only if
            // parsing throws; any failure here lands in the catch and ends in the generic error.
            connection = (HttpURLConnection) new URL(RedirectUtils.getInstance().parseUri(url).toString()).openConnection();
            // Both timeouts are 10 * 60 * 1000 = 600000 ms, that is ten minutes each.
            connection.setConnectTimeout(10 * 60 * 1000);
            connection.setReadTimeout(10 * 60 * 1000);
            // Redirects are not followed automatically, so each 3xx hop is reported to the
            // listener, which decides whether to fetch the next URL.
            connection.setInstanceFollowRedirects(false);

            if (TextUtils.isEmpty(userAgent)) {
                userAgent = ParamEncoder.getUserAgent(Sdk.getInstance().getContext());
            }
            connection.setRequestProperty("User-Agent", userAgent);
            connection.connect();
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400) {
                // 是跳转链接
                Map<String, List<String>> headMap = connection.getHeaderFields();
                // Header names are matched case-insensitively, and only the first value of a
                // Location entry that has values is used; a 3xx with no usable Location leaves the
                // loop and ends in the generic error.
                for (Map.Entry<String, List<String>> entry : headMap.entrySet()) {
                    if ("Location".equalsIgnoreCase(entry.getKey())) {
                        if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                            String u = entry.getValue().get(0);
                            u = RedirectUtils.getInstance().resolveRedirect(code, null, u, url);
                            if (RedirectUtils.getInstance().isMarketUrl(u)) {
                                if (listener != null) {
                                    listener.onMarketUrl(u);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onRedirect(u);
                                }
                            }
                            // Returning skips the trailing generic error, while the finally block
                            // still closes the streams and the connection.
                            return;
                        }
                    }
                }
            } else if (code == 200) {
                is = connection.getInputStream();
                // The whole body is read as UTF-8 in 512-char chunks before it is searched for a
                // link.
                isr = new InputStreamReader(is, "utf-8");
                char[] data = new char[512];
                int len;
                StringBuilder buffer = new StringBuilder();
                while ((len = isr.read(data)) != -1) {
                    buffer.append(data, 0, len);
                }
                String body = buffer.toString();
                // When no link is found, resolveRedirect returns url itself, which the equality
                // check below treats as no match.
                String desUrl = RedirectUtils.getInstance().resolveRedirect(200, body, url, url);
                if (RedirectUtils.getInstance().isMarketUrl(desUrl)) {
                    if (listener != null) {
                        listener.onMarketUrl(desUrl);
                    }
                } else if (!url.equals(desUrl)) {
                    if (listener != null) {
                        listener.onRedirect(desUrl);
                    }
                } else {
                    if (listener != null) {
                        listener.onError("code is 200,but url is not gp url and can't be matched.");
                    }
                }
                return;
            }
        } catch (Throwable e) {
            // Any failure, such as a malformed URL or a timeout, is only logged here and then
            // reported as the generic error below.
            Logger.d(e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Logger.e(e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // Reached when the response was neither 200 nor a 3xx with a Location value, or when an
        // exception was caught.
        if (listener != null) {
            listener.onError("Internal error");
        }
    }

    /**
     * onMarketUrl receives a store link or an .apk link, and onRedirect receives the next URL to
     * follow.
     */
    public interface RedirectListener {

        void onMarketUrl(String url);

        void onRedirect(String url);

        void onError(String errorMsg);

    }

}
