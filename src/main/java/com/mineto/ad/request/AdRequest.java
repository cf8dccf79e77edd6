/*
 * Fetches ad data for one AdSlot over HTTP and reports the outcome through a Callback. The
 * constructor stores the slot, both model classes and the callback, then submits the task to
 * RequestManager. execute sends a POST request with this object as its response listener. The HTTP
 * layer then calls onResponse, onError or onException, and each reports to the Callback as
 * onSuccess with parsed AdData or as onError with a code: 2004 params, 2005 server, 2006
 * connection, 2007 internal.
 */
package com.mineto.ad.request;

import android.text.TextUtils;

import com.mineto.MinetoAdError;
import com.mineto.sdk.ad.model.AdData;
import com.mineto.core.ad.model.AdRequestBody;
import com.mineto.core.ad.model.BaseResponse;
import com.mineto.sdk.http.HttpRequest;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.core.Sdk;
import com.mineto.sdk.config.ConfigManager;
import com.mineto.sdk.task.BaseTask;
import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.util.ParamEncoder;
import com.mineto.core.util.UrlCodec;
import com.mineto.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest<P extends BaseResponse, T extends BaseResponse> extends BaseTask implements HttpRequest.ResponseListener {
    private AdSlot config;
    private Callback listener;
    private Class<T> infoClass;
    private Class<P> dataClass;

    public AdRequest(Class<P> dataCls, Class<T> infoCls, Callback listener, AdSlot config) {
        this.listener = listener;
        this.infoClass = infoCls;
        this.dataClass = dataCls;
        this.config = config;
        // Submission comes last, so every field is set before the task can run.
        RequestManager.submit(this);
    }

    @Override
    public void onResponse(int code, String message) {
        // The HTTP code passed in is ignored; success is judged only by the status.code field
        // inside the decoded body. An empty decoded body is reported as 2007.
        String decode = UrlCodec.decode(message);
        if (TextUtils.isEmpty(decode)) {
            if (listener != null) {
                listener.onError(2007, "Internal Error");
            }
            return;
        }
        JSONObject resJson;
        try {
            resJson = new JSONObject(decode);
            JSONObject statusJson = resJson.optJSONObject("status");
            int statusCode = statusJson.optInt("code");
            // Example: status.code 404 becomes 2004 "Params error" and 503 becomes 2005. Any other
            // non-200 value, such as 300, is passed on as the code, with its message taken from
            // MinetoAdError.
            if (statusCode == 200) {
                String data = resJson.optString("data", "");
                // Parsing needs infoClass, so without it a 200 status still ends as 2007.
                if (infoClass != null && listener != null) {
                    listener.onSuccess(AdData.parse(data, dataClass, infoClass));
                } else {
                    if (listener != null) {
                        listener.onError(2007, "Internal Error");
                    }
                }
            } else if (statusCode >= 400 && statusCode < 500) {
                if (listener != null) {
                    listener.onError(2004, "Params error");
                }
            } else if (statusCode >= 500 && statusCode < 600) {
                if (listener != null) {
                    listener.onError(2005, "Server error");
                }
            } else {
                if (listener != null) {
                    listener.onError(statusCode, new MinetoAdError(statusCode).getErrorMsg());
                }
            }
        } catch (JSONException e) {
            Logger.e(e);
            if (listener != null) {
                listener.onError(2007, "Internal Error");
            }
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        if (listener != null) {
            listener.onError(2006, "Connection Error");
        }
    }

    @Override
    public void execute() {
        // The local named config is the HTTP request, not the slot; this.config is the AdSlot that
        // becomes the body.
        HttpRequest config = new HttpRequest(UrlBuilder.getRequestUrl(), HttpRequest.HttpMethod.POST);
        config.setBody(new AdRequestBody(this.config));
        config.setHost(ConfigManager.getInstance().getConfig().getHost());
        config.setPath(ConfigManager.getInstance().getConfig().getPath());
        config.setResponseListener(this);
        config.setParams(ParamEncoder.encodeParams(Sdk.getInstance().getContext()));
        config.send(true);
    }

    @Override
    public void onException(Throwable throwable) {
        if (listener != null) {
            listener.onError(2007, "Internal Error");
        }
    }

    @Override
    public void onFinish() {

    }

    public interface Callback {

        void onSuccess(AdData response);

        void onError(int code, String message);

    }

}
