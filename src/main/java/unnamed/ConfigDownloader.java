package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import nox.adcore.ad.internal.ad.bean.AdPlacementConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the ad placement config into ConfigCache, where AdConfigLoader reads it.
 */
public class ConfigDownloader {
    public static final int STATUS_OK = 0;
    public static final int STATUS_NETWORK_ERROR = 1;
    public static final int STATUS_BAD_CONFIG = 2;

    /**
     * The next download is due after the config's refresh_frequence hours; the callback runs on
     * the main thread.
     */
    public static void download(Context context, String url, final ConfigLoadCallback callback) {
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AdLog.debug(AdLog.defaultTag, "config download failed: " + e.getMessage());
                answer(handler, callback, 0, STATUS_NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                AdPlacementConfig config = null;
                if (response.isSuccessful()) {
                    try {
                        config = new Gson().fromJson(body, AdPlacementConfig.class);
                    } catch (Exception e) {
                        AdLog.debug(AdLog.defaultTag, "config format is wrong: " + e.getMessage());
                    }
                }
                if (config == null) {
                    answer(handler, callback, 0, STATUS_BAD_CONFIG);
                    return;
                }
                ConfigCache.saveConfig(appContext, body);
                AdConfigLoader.getInstance(appContext).loadConfig();
                answer(handler, callback, config.refresh_frequence * 3600000f, STATUS_OK);
            }
        });
    }

    private static void answer(Handler handler, final ConfigLoadCallback callback, final float nextTime, final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onValue(nextTime, status);
            }
        });
    }
}
