/*
 * Sends tracking requests for a list of URLs, one background task per non-empty URL. Each task
 * POSTs to the tracking form of the URL, with parameters encoded from the SDK context. report and
 * reportBatch behave the same way. The result of send(false) is not examined, and nothing is
 * retried.
 */
package com.mineto.sdk.core;

import android.text.TextUtils;

import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.util.ParamEncoder;

import java.util.List;

public class ReportManager {
    
    private static volatile ReportManager instance;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void report(List<String> urls) {
        sendAll(urls);
    }

    public void reportBatch(List<String> urls) {
        sendAll(urls);
    }

    private void sendAll(List<String> urls) {
        // A null list is ignored, and empty entries are skipped. Duplicate URLs are each sent, one
        // request apiece.
        if (urls == null) {
            return;
        }
        for (final String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                RequestManager.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequest request = new HttpRequest(UrlBuilder.buildTrackingUrl(url),
                                HttpRequest.HttpMethod.POST);
                        // Sdk.getContext runs inside the background task, so if the SDK is not
                        // initialized the exception is thrown on that thread, not to the caller of
                        // report.
                        request.setParams(ParamEncoder.encodeParams(Sdk.getInstance().getContext()));
                        request.send(false);
                    }
                });
            }
        }
    }
}
