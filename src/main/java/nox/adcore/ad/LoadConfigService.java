/*
 * Fetches the country code from the URL in the api_country_code string resource and saves it in
 * ConfigCache under APP_COUNTRY_CODE. onHandleIntent runs on the IntentService worker thread and
 * calls the static loadCountryCode, which makes a blocking OkHttp request, so direct callers also
 * need a background thread. Every failure is logged and swallowed, which leaves any stored code
 * unchanged.
 */
package nox.adcore.ad;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

import nox.clean.R;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AdLog;
import unnamed.ConfigCache;

/**
 * <p>
 * 获取CountryCode的服务
 */
public class LoadConfigService extends IntentService {
    public LoadConfigService() {
        super(LoadConfigService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        loadCountryCode(this);
    }


    public static void loadCountryCode(Context context) {
        AdLog.debug(AdLog.defaultTag, "来了老弟————");
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            String api = context.getString(R.string.api_country_code);
            Request request = new Request.Builder().url(api).build();
            Response response = okHttpClient.newCall(request).execute();

            // A non-success status is thrown into the catch below, so it is only logged.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            String settings = response.body().string();
            if (TextUtils.isEmpty(settings)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(settings);
            // optString yields an empty string when the key is missing, so a body such as
            // {"country":"US"} stores nothing.
            String countryCode = jsonObject.optString("countryCode");
            if (!TextUtils.isEmpty(countryCode)) {
                AdLog.debug(AdLog.defaultTag, "countryCode config load success");
                AdLog.debug(AdLog.defaultTag, "config: " + settings);
                //存出来
                ConfigCache.putString(context, "APP_COUNTRY_CODE", countryCode);
            }
        } catch (Exception e) {
            AdLog.debug(AdLog.defaultTag, "load config exception :" + e.getMessage());
        }

    }

}
