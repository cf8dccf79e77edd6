package nox.clean;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import nox.adcore.outside.aio.charge.Charger;
import nox.clean.core.activity.LanguageSettingActivity;
import unnamed.AdEventListener2;
import unnamed.AdManager3;
import unnamed.AnalyticsReporter;
import unnamed.AppAnalytics;
import unnamed.AppContextHolder;
import unnamed.AppContextHolder2;
import unnamed.LockerConfig;
import unnamed.NotificationToolHelper;
import unnamed.PrefsHelper;
import unnamed.ScanConfig;

public class MyApp extends Application {

    public static FirebaseAnalytics firebaseAnalytics;
    public static AppAnalytics appAnalytics;

    /**
     * 当前存活的Activity数量
     */
    private int activityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
        AppContextHolder2.setContext(this);
        LanguageSettingActivity.applyLanguage(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appAnalytics = new AppAnalytics();
        ScanConfig.installDatabase(this);
        // The first start stands for the install: the lock screen and the cleaner spare new users.
        for (String key : new String[]{"user_first_install_time", "clean_first_install_time"}) {
            if (PrefsHelper.getLong(this, key, 0L) == 0L) {
                PrefsHelper.putLong(this, key, System.currentTimeMillis());
            }
        }
        LockerConfig chargerConfig = new LockerConfig();
        chargerConfig.setDomainUrl(getString(R.string.api_charger_config_domain));
        chargerConfig.setDomainPath(getString(R.string.api_charger_config_path));
        Charger.sendInitCommand(this, chargerConfig);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
            }
        });
        AdManager3.getInstance().init(this, getString(R.string.ad_admob_app_id), getString(R.string.ad_mineto_key),
                getString(R.string.api_ad_config), getString(R.string.ad_app_key), getString(R.string.ad_channel_id),
                getString(R.string.ad_channel_key), new AdEventListener2() {
                    @Override
                    public void onEvent(String eventName, String label, Long value, Map<String, String> params, String segmentId) {
                        AnalyticsReporter.getInstance().reportBaseEvent(MyApp.this, "ad", eventName);
                    }
                });
        NotificationToolHelper.getInstance().registerNotificationListener(this);
    }

    public int getActivityCount() {
        return activityCount;
    }
}
