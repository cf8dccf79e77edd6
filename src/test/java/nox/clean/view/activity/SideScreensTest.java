package nox.clean.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.notificationlibrary.GuidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import nox.adcore.outside.aio.charge.Charger;
import nox.adcore.outside.aio.charge.ChargerTestSupport;
import nox.allfileremover.activity.HomeActivity;
import nox.clean.R;
import nox.clean.core.activity.LanguageSettingActivity;
import nox.clean.core.activity.SettingsActivity;
import nox.clean.core.activity.ShoutCutSplashActivity;
import nox.clean.core.activity.UninstallActivity;
import unnamed.AppPrefs;
import unnamed.ChargingSettings;
import unnamed.PrefsHelper;
import unnamed.StringSetStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String next(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    private static int icon(android.app.Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTogglesFlipPrefsAndIconsAndRowsOpenTheirScreens() throws Exception {
        ServiceController<Charger> charger = ChargerTestSupport.startFromApp(app);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        boolean lock = ChargingSettings.isLockScreenEnabled();
        assertEquals(lock ? R.drawable.setting_door_on : R.drawable.setting_door_off, icon(settings, R.id.setting_lock_door));
        assertEquals(R.drawable.setting_door_off, icon(settings, R.id.setting_protection_door));

        click(settings, R.id.setting_protection_door);
        assertTrue(AppPrefs.isAppProtected(settings));
        assertEquals(R.drawable.setting_door_on, icon(settings, R.id.setting_protection_door));
        click(settings, R.id.setting_lock_door);
        assertEquals(lock ? R.drawable.setting_door_off : R.drawable.setting_door_on, icon(settings, R.id.setting_lock_door));
        ChargerTestSupport.send(charger, ChargerTestSupport.nextStarted(app));
        assertEquals(!lock, ChargingSettings.isLockScreenEnabled());
        click(settings, R.id.setting_clean_door);
        assertTrue(AppPrefs.isAppClean(settings));
        click(settings, R.id.setting_clean_door);
        assertTrue(!AppPrefs.isAppClean(settings));

        click(settings, R.id.setting_language);
        assertEquals(LanguageSettingActivity.class.getName(), next(settings));
        click(settings, R.id.setting_about);
        assertEquals(AboutUsActivity.class.getName(), next(settings));
        click(settings, R.id.setting_notify_door);
        assertEquals(GuidActivity.class.getName(), next(settings));
    }

    @Test
    public void languageChoiceIsStoredAppliedAndRestartsTheApp() {
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        ListView list = language.findViewById(R.id.language_list);
        list.performItemClick(null, 1, 1);
        assertEquals("en", PrefsHelper.get(app, "app_language", ""));
        assertEquals(new Locale("en"), app.getResources().getConfiguration().getLocales().get(0));
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensPrivacyAndTerms() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        click(about, R.id.rl_privacy_policy);
        assertEquals(Intent.ACTION_VIEW + " " + about.getString(R.string.privacy_url), next(about));
        click(about, R.id.rl_terms_of_service);
        assertEquals(Intent.ACTION_VIEW + " " + about.getString(R.string.service_url), next(about));
    }

    @Test
    public void feedbackNeedsTextAndAnAddressWithAnAt() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        String[][] cases = {{"", "a@b.c", "lbl_feedback_no_empty"}, {"slow", "ab.c", "lbl_feedback_not_email"},
                {"slow", "a@b.c", "lbl_feedback_success"}};
        for (String[] c : cases) {
            ((EditText) feedback.findViewById(R.id.feedback_main_edit)).setText(c[0]);
            ((EditText) feedback.findViewById(R.id.feedback_next_edit)).setText(c[1]);
            click(feedback, R.id.feedback_button_layout);
            assertEquals(feedback.getString(feedback.getResources().getIdentifier(c[2], "string", "nox.clean")),
                    ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void moreFunctionsOpensEachToolAndSkipsARecentBoost() {
        MoreFunctionActivity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(more.findViewById(R.id.rl_ad)).contains("30012"));
        Object[][] tools = {{R.id.battery_saver_btn, BatterySaverActivity.class}, {R.id.cpu_cooler_btn, CpuCoolerActivity.class},
                {R.id.phone_booster_btn, PhoneBoostActivity.class}, {R.id.junk_clean_btn, JunkFilesNewActivity.class},
                {R.id.duplicate_file_function_btn, HomeActivity.class}, {R.id.scan_function_btn, ScanSaverActivity.class}};
        for (Object[] tool : tools) {
            click(more, (Integer) tool[0]);
            assertEquals(((Class<?>) tool[1]).getName(), next(more));
        }
        PrefsHelper.putLong(app, "phone_booster_time", System.currentTimeMillis() - 60000L);
        click(more, R.id.phone_booster_btn);
        assertEquals(CompleteActivity.class.getName(), next(more));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void shortcutSplashWaitsThreeSecondsWithinTheQuotaAndTwoOutsideIt() {
        long[] waits = {3000, 2000};
        for (long wait : waits) {
            ShoutCutSplashActivity splash = Robolectric.buildActivity(ShoutCutSplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait - 100));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(MainActivity.class.getName(), next(splash));
        }
        assertEquals(1, (int) PrefsHelper.get(app, "SP_SPLASH_SHOW_SUM", 0));
    }

    @Test
    public void uninstallPromptUninstallsOrIgnoresThePackage() {
        Intent intent = new Intent(app, UninstallActivity.class).putExtra("name", "com.bad.app");
        UninstallActivity prompt = Robolectric.buildActivity(UninstallActivity.class, intent).setup().get();
        click(prompt, R.id.tv_uninstall);
        assertEquals(Intent.ACTION_DELETE + " package:com.bad.app", next(prompt));

        prompt = Robolectric.buildActivity(UninstallActivity.class, intent).setup().get();
        click(prompt, R.id.tv_cancle);
        assertTrue(StringSetStore.getStringSet(app, "SP_VIRUS_APP_IGNORE_LIST").contains("com.bad.app"));
        assertTrue(prompt.isFinishing());
    }
}
