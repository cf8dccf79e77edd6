/*
 * Drives a chain of RedirectFetcher calls from a request's URL until a market link, an error or
 * the redirect limit is reached. start submits the task to RequestManager, and execute begins the
 * first fetch. Acting as the fetcher's listener, this object starts the next fetch on each
 * redirect and counts hops in redirectCount. Outcomes reach the ResultListener through the
 * UI-thread posting helpers.
 */
package com.mineto.sdk.core.redirect;

import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.task.BaseTask;
import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.util.Logger;

public class RedirectHandler extends BaseTask implements RedirectFetcher.RedirectListener {

    private RedirectRequest request;
    private ResultListener listener;
    /**
     * Number of fetches started so far, shared across the nested fetches of this one handler.
     */
    private int redirectCount;

    public RedirectHandler(RedirectRequest request, ResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void start() {
        // A null request is reported as an error and nothing is submitted.
        if (request == null) {
            postError("redirectBody is null");
        } else {
            RequestManager.submit(this);
        }
    }

    @Override
    public void execute() {
        followUrl(request.getUrl());
    }

    @Override
    public void onRedirect(String url) {
        // Each redirect starts a nested fetch, so the call stack grows by one fetch per hop, up to
        // the limit.
        followUrl(url);
    }

    @Override
    public void onMarketUrl(String url) {
        // The result pairs the request's starting URL, not the last hop, with the market link.
        postResult(request.getUrl(), url);
    }

    @Override
    public void onError(String errorMessage) {
        postError(errorMessage);
    }

    private void followUrl(String url) {
        // With the default limit of 30, the fetches that raise the count from 1 through 30 run;
        // the next call sees 30 >= 30 and posts the error instead.
        if (redirectCount >= request.getMaxRedirects()) {
            postError("Maximum number of redirects reached");
            return;
        }
        redirectCount++;
        Logger.d("redirect,currRedirectTime = " + redirectCount, "url = " + UrlBuilder.build(url));
        new RedirectFetcher()
                .setUrl(UrlBuilder.build(url))
                .setListener(this)
                .setUserAgent(request.getUserAgent())
                .fetch();
    }

    @Override
    public void onException(Throwable e) {
        // Forwards the exception's message, which can be null, as the error text.
        postError(e.getMessage());
    }

    /**
     * Results and errors are handed to the listener through RequestManager.runOnUiThread rather
     * than called on the worker thread.
     */
    private void postError(final String error) {
        RequestManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    private void postResult(final String originalUrl, final String gpUrl) {
        RequestManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(originalUrl, gpUrl);
                }
            }
        });
    }

    @Override
    public void onCancel() {

    }

}
