/*
 * Builds prefixed action names and sends them to Firebase Analytics and to the app's own
 * AppAnalytics tracker. getInstance hands out one shared instance, created lazily with
 * double-checked locking. Each public report method returns early on an empty name and passes the
 * name through buildActionName. It then hands the result to the reporting helpers and logs the
 * action under logTag. The Firebase helpers prefer the shared MyApp.firebaseAnalytics and fall
 * back to FirebaseAnalytics.getInstance when that field is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import nox.clean.MyApp;

public class AnalyticsReporter {
    /**
     * volatile is what makes the double-checked locking in getInstance valid: another thread can't
     * see a non-null reference to a half-built object.
     */
    private static volatile AnalyticsReporter instance;
    private static String prefix = "SCP";
    private static String logTag = "REPORT_EVENT";

    private AnalyticsReporter() {
    }

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }

    public void reportBaseEvent(Context context, String pageName, String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        // The pageName argument plays no part in the action name; only event is used.
        String action = buildActionName(context, event);
        reportEventRaw(context, action, "", "");
        logFirebaseEvent(context, action);

        Logger.log(logTag, "report base event -------> action :" + action);
    }

    public void reportPageBegin(Activity activity, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        String action = buildActionName(activity, pageName);
        // AppAnalytics is handed the prefixed action first; the Firebase screen view comes after
        // the page-begin hook.
        trackAction(action);
        onPageBegin(activity, action);
        logScreenView(activity);

        Logger.log(logTag, "report page begin event -------> action :" + action);
    }

    public void reportPageEnd(Context context, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        String action = buildActionName(context, pageName);
        onPageEnd(context, action);

        Logger.log(logTag, "report page end event -------> action :" + action);
    }

    /**
     * With prefix "SCP" and event "Clean" this returns "SCP_Clean"; a null or empty prefix returns
     * the event unchanged.
     */
    private String buildActionName(Context context, String event) {
        String prefix = AnalyticsReporter.prefix;
        if (!TextUtils.isEmpty(prefix)) {
            return prefix + "_" + event;
        } else {
            return event;
        }
    }

    private void logFirebaseEvent(Context context, String event) {
        FirebaseAnalytics firebaseAnalytics = MyApp.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        // Passing null parameters logs the event name alone.
        firebaseAnalytics.logEvent(event, null);
    }

    private void reportEventRaw(Context context, String eventType, String category, String entryName) {
    }

    private void onPageBegin(Context context, String action) {
    }

    private void onPageEnd(Context context, String action) {
    }

    private void logScreenView(Activity activity) {
        FirebaseAnalytics firebaseAnalytics = MyApp.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }
        // Passing null for both screen name and class override leaves Firebase to use its defaults
        // for this activity.
        firebaseAnalytics.setCurrentScreen(activity, null, null);
    }

    private void trackAction(String action) {
        AppAnalytics appAnalytics = MyApp.appAnalytics;
        // Nothing is tracked while MyApp.appAnalytics is unset, and no fallback is tried.
        if (appAnalytics == null) {
            return;
        }

        appAnalytics.trackScreen(action);
        // The event sent here is built with no fields set.
        appAnalytics.trackEvent(new AnalyticsEvent.AnalyticsEventBuilder().build());
    }
}
