package com.mineto.sdk.http;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mineto.sdk.task.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP call of the SDK. The url is host + path when a host is set; params go in the query,
 * the body is sent as JSON. An async request runs in the background and answers on the main thread.
 */
public class HttpRequest {
    private static final int TIMEOUT = 15 * 1000;

    private final String url;
    private final HttpMethod method;
    private String host;
    private String path;
    private Object body;
    private Map<String, String> params;
    private ResponseListener listener;

    public HttpRequest(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setResponseListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void send(final boolean async) {
        if (async) {
            RequestManager.runInBackground(new Runnable() {
                @Override
                public void run() {
                    perform(true);
                }
            });
        } else {
            perform(false);
        }
    }

    String buildUrl() {
        String base = TextUtils.isEmpty(host) ? url : host + (path == null ? "" : path);
        if (params == null || params.isEmpty()) {
            return base;
        }
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.toString();
    }

    private void perform(boolean async) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write((body == null ? "" : new Gson().toJson(body)).getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] chunk = new byte[4096];
                int len;
                while ((len = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, len);
                }
                in.close();
            }
            deliver(async, code, buffer.toString("UTF-8"), null);
        } catch (Exception e) {
            deliver(async, -1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(boolean async, final int code, final String text, final Throwable error) {
        if (listener == null) {
            return;
        }
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(code, text);
                } else {
                    listener.onError(code, error);
                }
            }
        };
        if (async) {
            RequestManager.runOnUiThread(answer);
        } else {
            answer.run();
        }
    }

    public enum HttpMethod {
        GET, POST
    }

    public interface ResponseListener {
        void onResponse(int code, String body);

        void onError(int code, Throwable throwable);
    }
}
