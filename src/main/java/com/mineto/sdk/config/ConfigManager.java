package com.mineto.sdk.config;

import com.google.gson.Gson;
import com.mineto.core.util.UrlCodec;
import com.mineto.sdk.core.Sdk;
import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.util.Logger;
import com.mineto.sdk.util.ParamEncoder;

import nox.clean.R;

/**
 * The SDK's settings: the ad host (a setting of the app, then what the server's config says), the
 * request path, whether ads are allowed and the GDPR status, fetched by refresh().
 */
public class ConfigManager {
    private static volatile ConfigManager instance;
    private Config config;
    private boolean gdprStatus;
    private GdprStatusCallback statusCallback;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public synchronized Config getConfig() {
        if (config == null) {
            config = new Config();
            config.host = Sdk.getInstance().getContext().getString(R.string.mineto_host);
        }
        return config;
    }

    public void setStatusCallback(GdprStatusCallback callback) {
        this.statusCallback = callback;
    }

    public boolean getGdprStatus() {
        return gdprStatus;
    }

    public void refresh() {
        HttpRequest request = new HttpRequest(getConfig().getHost() + "/mineto/config", HttpRequest.HttpMethod.GET);
        request.setParams(ParamEncoder.encodeParams(Sdk.getInstance().getContext()));
        request.setResponseListener(new HttpRequest.ResponseListener() {
            @Override
            public void onResponse(int code, String body) {
                Config remote = null;
                try {
                    remote = code == 200 ? new Gson().fromJson(UrlCodec.decode(body), Config.class) : null;
                } catch (Exception e) {
                    Logger.e(e);
                }
                if (remote == null) {
                    onError(code, null);
                    return;
                }
                synchronized (ConfigManager.this) {
                    remote.host = remote.host == null ? getConfig().host : remote.host;
                    remote.path = remote.path == null ? getConfig().path : remote.path;
                    config = remote;
                    gdprStatus = remote.gdpr;
                }
                if (statusCallback != null) {
                    statusCallback.onStatusChecked();
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                Logger.d("config refresh failed: " + code);
                if (statusCallback != null) {
                    statusCallback.onStatusFailed();
                }
            }
        });
        request.send(true);
    }

    public static class Config {
        private String host;
        private String path = "/mineto/ad";
        private boolean allowed;
        private boolean gdpr;

        public String getHost() {
            return host;
        }

        public String getPath() {
            return path;
        }

        public boolean isAllowed() {
            return allowed;
        }
    }

    public interface GdprStatusCallback {
        void onStatusChecked();

        void onStatusFailed();
    }
}
