package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import nox.clean.R;
import nox.clean.model.ConfigModle.data.PojoConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the remote app config (R.string.api_app_config) off the main thread, keeps it for
 * getConfig() and writes its settings to the prefs the app reads them from. A failed fetch
 * changes nothing.
 */
public class RemoteConfigManager {

    private static RemoteConfigManager instance;
    private final Context context;
    private final Gson gson = new Gson();
    private volatile PojoConfig config;

    private RemoteConfigManager(Context context) {
        this.context = context.getApplicationContext();
        String saved = PrefsHelper.getString(AppContextHolder2.getContext(), "remote_config");
        if (!TextUtils.isEmpty(saved)) {
            config = gson.fromJson(saved, PojoConfig.class);
        }
    }

    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager(context);
        }
        return instance;
    }

    public PojoConfig getConfig() {
        return config;
    }

    public void fetchConfig() {
        fetch(false);
    }

    public void fetchConfigAndCheckUpgrade() {
        fetch(true);
    }

    private void fetch(final boolean checkUpgrade) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder().url(context.getString(R.string.api_app_config)).build();
                    Response response = new OkHttpClient().newCall(request).execute();
                    String body = response.body().string();
                    if (!response.isSuccessful() || TextUtils.isEmpty(body)) {
                        return;
                    }
                    PojoConfig fetched = gson.fromJson(body, PojoConfig.class);
                    saveSettings(fetched);
                    PrefsHelper.putString(AppContextHolder2.getContext(), "remote_config", body);
                    config = fetched;
                    NotificationToolHelper.getInstance().syncNotificationConfig(context);
                } catch (Exception e) {
                    Logger.log("remote config: " + e.getMessage());
                    return;
                }
                if (checkUpgrade) {
                    UpgradeChecker.getInstance().checkUpgrade();
                }
            }
        }).start();
    }

    private void saveSettings(PojoConfig fetched) {
        Context prefs = AppContextHolder2.getContext();
        if (fetched.config_upgrade != null) {
            PrefsHelper.putString(prefs, "config_upgrade", gson.toJson(fetched.config_upgrade));
        }
        putInt(prefs, "config_push_new_user_day", fetched.config_push_new_user_day);
        putInt(prefs, "config_push_new_user_day_max_times", fetched.config_push_new_user_day_max_times);
        putInt(prefs, "config_push_old_user_day_max_times", fetched.config_push_old_user_day_max_times);
        if (fetched.push != null) {
            for (Map.Entry<String, PojoConfig.PushRule> rule : fetched.push.entrySet()) {
                putInt(prefs, rule.getKey() + "_priority", rule.getValue().priority);
                putInt(prefs, rule.getKey() + "_threshold", rule.getValue().threshold);
                putInt(prefs, rule.getKey() + "_push_day_max_times", rule.getValue().push_day_max_times);
            }
        }
        if (fetched.show_splash_interval != null) {
            PrefsHelper.putLong(prefs, "show_splash_interval", fetched.show_splash_interval);
        }
        putInt(prefs, "show_splash_time", fetched.show_splash_time);
        if (fetched.report_sdk_switch_interval != null) {
            PrefsHelper.putLong(prefs, "report_sdk_switch_interval", fetched.report_sdk_switch_interval);
        }
        putInt(prefs, "appexittoast_show_exit_toast_time", fetched.appexittoast_show_exit_toast_time);
        if (fetched.show_exit_ad_activity != null) {
            PrefsHelper.putBoolean(prefs, "show_exit_ad_activity", fetched.show_exit_ad_activity);
        }
    }

    private static void putInt(Context prefs, String key, Integer value) {
        if (value != null) {
            PrefsHelper.putInt(prefs, key, value);
        }
    }
}
