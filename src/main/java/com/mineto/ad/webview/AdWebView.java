/*
 * WebView subclass that configures itself for ad pages, tracks whether the current load failed and
 * forwards load events. A WebHost, taken from the Context when the Context implements WebHost or
 * set through setWebViewHost, gets onLoadStart from loadUrl, onPageLoaded once per error-free load
 * and onLoadError on failures. It also gets the first say on every navigation. The LoadListener
 * hears of every page finish, errors or not. The view and PageClient share errorOccurred: load
 * calls and onPageStarted clear it, error callbacks set it, and onPageFinished reads it.
 */
package com.mineto.ad.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.Logger;

public class AdWebView extends WebView {

    private boolean errorOccurred;
    private WebHost host;
    private LoadListener listener;

    public AdWebView(Context context) {
        super(context);
        initSettings();
    }

    public AdWebView(Context context, LoadListener listener) {
        super(context);
        initSettings();
        this.listener = listener;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initSettings() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(Color.parseColor("#00ffffff"));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // Images load automatically only from KitKat up; on older releases automatic image loading
        // is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        setWebViewClient(new PageClient());
        // A host found on the Context can later be replaced through setWebViewHost.
        if (getContext() instanceof WebHost) {
            host = (WebHost) getContext();
        }
    }

    public void setWebViewHost(WebHost host) {
        this.host = host;
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored, with no host callback. The flag is cleared first so an
        // earlier failure does not mark the new page, and UrlBuilder.build rewrites the URL before
        // WebView gets it.
        if (!TextUtils.isEmpty(url)) {
            errorOccurred = false;
            if (host != null) {
                host.onLoadStart();
            }
            Logger.d("webView load url:" + url);
            super.loadUrl(UrlBuilder.build(url));
        }
    }

    public void loadHtml(String tpl) {
        if (!TextUtils.isEmpty(tpl)) {
            // Unlike loadUrl, this neither clears the error flag nor calls onLoadStart.
            super.loadDataWithBaseURL(null, tpl, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void reload() {
        super.reload();
        // The flag is cleared after the reload is issued, and onPageStarted clears it again when
        // the new load begins.
        errorOccurred = false;
        Logger.d("web", "reload page");
    }

    private void onLoadError() {
        errorOccurred = true;
        // The host can hear of one failure twice: once from onReceivedError and again from
        // onPageFinished while the flag is still set.
        stopLoading();
        if (host != null) {
            host.onLoadError();
        }
    }

    public boolean hasError() {
        return errorOccurred;
    }

    public interface LoadListener {
        void onLoadFinished();
    }

    private boolean handleUrl(WebView webView, String url) {
        // While the hosting Activity is finishing, returning false lets WebView load the URL
        // itself, skipping the host and the intent.
        if (((getContext() instanceof Activity))) {
            if (((Activity) getContext()).isFinishing()) {
                return false;
            }
        }

        Logger.d("web", "handleOverrideUrlLoading " + url);
        // the host may consume the URL itself
        if (null != host && host.handleUrl(url)) {
            return true;
        }
        // non-http schemes are handed to the system
        if (!url.startsWith("http")) {
            // Example: a tel: link opens in whatever app handles it, while https passes the
            // startsWith check and stays in the WebView. True is returned even when no app takes
            // the intent, so the WebView never loads the scheme itself.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
                Logger.e(e);
            }
            return true;
        }
        return false;
    }

    class PageClient extends WebViewClient {

        /**
         * Makes the host get onPageLoaded at most once per load, even if onPageFinished fires
         * again before the next onPageStarted.
         */
        private boolean pageLoaded = false;

        private PageClient() {}

        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            Logger.d("webview onPageStarted :" + url);
            pageLoaded = false;
            errorOccurred = false;

        }

        @Override
        public void onPageFinished(final WebView webView, final String url) {
            if (listener != null) {
                listener.onLoadFinished();
            }
            if (!pageLoaded && !errorOccurred) {
                pageLoaded = true;
                if (host != null) {
                    host.onPageLoaded();
                    Logger.d("webview", "host loadPageCompleted :" + url);
                }
            } else if (errorOccurred) {
                onLoadError();
            }

            Logger.d("webview", "onPageFinished :" + url + " mHasLoaded:" + pageLoaded + " mHasError:" + errorOccurred);
        }

        @SuppressLint({"NewApi"})
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return handleUrl(webView, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleUrl(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            onLoadError();
            Logger.d("web", "onReceivedError url:" + failingUrl + "\ndescription:" + description);
        }

        @SuppressLint({"NewApi"})
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Subresource failures are only logged, while the older overload above treats every
            // error as a page failure.
            if (request.isForMainFrame()) {
                onLoadError();
            }
            Logger.d("web", "onReceivedError url:" + request.getUrl().toString() + "\n error description:" + error.getDescription() + "\n error code:" + error.getErrorCode());
        }
    }
}
