/*
 * Collects the SDK's ad-side actions behind one lazily created instance. Impressions go to
 * ReportManager. A click either starts a background redirect and opens the store page at once, or
 * opens the URL directly. An interstitial is launched as a new-task activity, with its listener
 * held in InterstitialRegistry under the creative id. HTML creatives are preloaded into cached
 * AdWebViews. The constructor reads the context from Sdk, so Sdk must be initialized before the
 * first getInstance call, or Sdk.getContext throws.
 */
package com.mineto.sdk.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mineto.interstitial.InterstitialAdActivity;
import com.mineto.interstitial.InterstitialEventListener;
import com.mineto.interstitial.InterstitialRegistry;
import com.mineto.internal.ad.model.AdConfig;
import com.mineto.internal.ad.model.AdCreative;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.core.redirect.RedirectHandler;
import com.mineto.sdk.core.redirect.RedirectRequest;
import com.mineto.sdk.core.redirect.ResultListener;
import com.mineto.ad.webview.AdWebView;
import com.mineto.ad.webview.WebViewCache;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.AppUtils;
import com.mineto.sdk.util.Logger;

import java.util.List;

public class AdHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile AdHelper instance;
    private Context context;

    private AdHelper() {
        context = Sdk.getInstance().getContext();
    }

    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        return instance;
    }

    public void reportImpressions(List<String> urls) {
        ReportManager.getInstance().report(urls);
    }

    public void handleClick(String url, int linkType, String packageName) {
        // For link type 1 with a package name, the redirect only runs in the background and logs
        // its result; the store is launched straight away, without waiting for the redirect.
        if (linkType == 1 && !TextUtils.isEmpty(packageName)) {
            new RedirectHandler(new RedirectRequest(url), new ResultListener() {
                @Override
                public void onResult(String oriUrl, String redirectUrl) {
                    Logger.log("redirect success:" + redirectUrl);
                }

                @Override
                public void onError(String error) {
                    Logger.log("redirect failure:" + error);
                }
            }).start();
            if (!TextUtils.isEmpty(packageName)) {
                // The ad's own URL is replaced by the Play Store details page for the package, so
                // the store launch uses that page rather than the click URL.
                url = "https://play.google.com/store/apps/details?id=" + packageName;
            }
            AppUtils.StoreLauncher.launch(context, url, true);
        } else {
            AppUtils.openUrl(context, url);
        }
    }

    public boolean isFresh(int timeout, long createTime) {
        long current = System.currentTimeMillis();
        // The timeout is in minutes and the age in milliseconds. For example, timeout 30 gives
        // 1,800,000 ms, so a creative made 20 minutes (1,200,000 ms) ago is fresh. A createTime in
        // the future gives a negative age and also counts as fresh.
        if (timeout * 60 * 1000 >= (current - createTime)) {
            return true;
        }
        return false;
    }

    public void showInterstitial(AdCreative creative, AdConfig ruleModel, DisplayInfo privacy,
                                 InterstitialEventListener listener) {
        Intent intent = new Intent(context, InterstitialAdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.putExtra("ad_creative", creative);
            intent.putExtra("ad_config", ruleModel);
            intent.putExtra("ad_privacy", privacy);
            // The listener is registered before the send so that the activity can look it up by
            // creative id; on cancellation it is removed again so it is not left in the registry.
            InterstitialRegistry.getInstance().put(creative.getId(), listener);
            // With request code 0 and FLAG_UPDATE_CURRENT, every interstitial reuses the same
            // pending intent, and its extras are replaced by those of the latest call.
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException e) {
            Logger.logException(e);
            InterstitialRegistry.getInstance().remove(creative.getId());
        }
    }

    public void preloadAd(String url, String content, AdWebView.LoadListener listener) {
        // This local context shadows the field and is read again from Sdk on each call.
        Context context = Sdk.getInstance().getContext();
        final AdWebView adWebView = new AdWebView(context, listener);
        adWebView.loadHtml(content);
        // The view starts loading the HTML before it is cached under the URL, so a later lookup by
        // that URL finds a view that is already loading.
        WebViewCache.getInstance().putView(url, adWebView);
    }

    public void openUrl(String url) {
        AppUtils.openUrl(context, url);
    }

    public void loadImage(String url) {
        // With a null view and no listener, ImageRequest shows nothing and reports nothing, so
        // this only downloads the image into the disk cache.
        ImageLoader.getInstance(context).load(UrlBuilder.buildImageUrl(url)).into(null);
    }
}
