package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nox.adcore.ad.AdmobInterActivity;
import nox.adcore.ad.internal.ad.bean.Flow;
import nox.adcore.ad.internal.sdkapp.AdPreloadService;
import nox.clean.R;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

    private Context context;
    private FrameLayout container;

    @Before
    public void freshEngine() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (Class<?> singleton : new Class<?>[]{AdConfigLoader.class, AdCacheHelper.class,
                AdViewCache.class, NativeAdCache.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showAdPutsARenderedStandInAdIntoTheContainer() throws Exception {
        StandInServer.start();
        ImageView icon;
        ImageView cover;
        try {
            AdViewHelper.showAd(container.getContext(), container, "30012");
            shadowOf(context.getMainLooper()).idle();
            icon = (ImageView) ((ViewGroup) container.findViewById(R.id.icon_image_native)).getChildAt(0);
            cover = (ImageView) ((ViewGroup) container.findViewById(R.id.ad_cover_image)).getChildAt(0);
            for (int i = 0; i < 100 && (color(icon) != 0xFF43A047 || color(cover) != 0xFF8E24AA); i++) {
                Thread.sleep(50);
                shadowOf(context.getMainLooper()).idle();
            }
        } finally {
            StandInServer.stop();
        }

        assertTrue(texts(container).contains("facebook-30012"));
        assertTrue(FirebaseAnalytics.getInstance(context).events.toString().contains("more_function_native_FB_NATIVE_FILLED"));
        assertEquals("facebook-30012", ((TextView) container.findViewById(R.id.ad_subtitle_Text)).getText().toString());
        assertEquals("facebook-30012", ((TextView) container.findViewById(R.id.calltoaction_text)).getText().toString());
        assertEquals(0xFF43A047, color(icon));
        assertEquals(0xFF8E24AA, color(cover));
        container.findViewById(R.id.calltoaction_text).performClick();
        assertTrue(FirebaseAnalytics.getInstance(context).events.toString().contains("AD_CLICK_facebook"));
    }

    @Test
    public void aTouchOnAFacebookAdReachesTheTouchListenerSetOnIt() {
        final List<View> touched = new ArrayList<View>();
        AdManager3.getInstance().loadAd(context, new AdLoader2.Builder(context, "30012").setContainer(container).build(), new Listener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                ad.setOnAdTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        touched.add(v);
                        return false;
                    }
                });
            }
        });
        shadowOf(context.getMainLooper()).idle();

        View cta = container.findViewById(R.id.calltoaction_text);
        cta.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Collections.singletonList(cta), touched);
    }

    @Test
    public void waterfallFallsThroughAFailingFlowToTheNext() {
        useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"40001\",\"slot_name\":\"test\",\"cache_size\":1,\"flow\":["
                + "{\"platform\":\"facebook\",\"type\":\"native\",\"key\":\"\"},"
                + "{\"platform\":\"mopub\",\"type\":\"native\",\"key\":\"mopub-40001\"},"
                + "{\"platform\":\"appnext\",\"type\":\"native\",\"key\":\"appnext-40001\"}]}]}");
        final List<Flow> filled = new ArrayList<Flow>();
        AdLoader2 loader = new AdLoader2.Builder(context, "40001").setContainer(container).build();
        AdManager3.getInstance().loadAd(context, loader, new Listener() {
            @Override
            public void onFlow(Flow flow) {
                filled.add(flow);
            }
        });
        shadowOf(context.getMainLooper()).idle();

        assertEquals("appnext", filled.get(0).platform);
        assertEquals(1, filled.size());
        assertTrue(texts(container).contains("appnext-40001"));
    }

    @Test
    public void gdtAndTiktokFlowsBeforeAdmobFillWithTheirViewOrFallThroughToAdmob() {
        String[] flows = {"\"platform\":\"tengxun\",\"type\":\"banner\"", "\"platform\":\"tiktok\",\"type\":\"banner\"",
                "\"platform\":\"tiktok\",\"type\":\"banner\",\"tiktok_type\":6",
                "\"platform\":\"tiktok\",\"type\":\"banner\",\"tiktok_type\":7", "\"platform\":\"tiktok\",\"type\":\"splash\""};
        for (String flow : flows) {
            for (String key : new String[]{"network-41001", ""}) {
                useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"41001\",\"slot_name\":\"gdt_tiktok\",\"flow\":[{" + flow
                        + ",\"key\":\"" + key + "\"},{\"platform\":\"admob\",\"type\":\"banner\",\"key\":\"admob-41001\"}]}]}");
                container.removeAllViews();
                AdManager3.getInstance().loadAd(context, new AdLoader2.Builder(context, "41001").setContainer(container).build(), new Listener());
                shadowOf(context.getMainLooper()).idle();

                assertEquals(flow + key, key.isEmpty() ? "[admob-41001]" : "[network-41001]", texts(container).toString());
            }
        }

        // without the app's GDT key its flow fails and the next one fills
        String appKey = ReflectionHelpers.getField(AdManager3.getInstance(), "appKey");
        ReflectionHelpers.setField(AdManager3.getInstance(), "appKey", null);
        try {
            useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"41001\",\"slot_name\":\"gdt_tiktok\",\"flow\":[{" + flows[0]
                    + ",\"key\":\"network-41001\"},{\"platform\":\"admob\",\"type\":\"banner\",\"key\":\"admob-41001\"}]}]}");
            container.removeAllViews();
            AdManager3.getInstance().loadAd(context, new AdLoader2.Builder(context, "41001").setContainer(container).build(), new Listener());
            shadowOf(context.getMainLooper()).idle();
            assertEquals("[admob-41001]", texts(container).toString());
        } finally {
            ReflectionHelpers.setField(AdManager3.getInstance(), "appKey", appKey);
        }
    }

    @Test
    public void aFacebookRewardedFlowFillsItsShowReachesTheAdOrFallsThroughToAdmob() {
        useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"40002\",\"slot_name\":\"rewarded\",\"flow\":["
                + "{\"platform\":\"facebook\",\"type\":\"rewardedvideo\",\"key\":\"facebook-40002\"},"
                + "{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-40002\"}]},"
                + "{\"slot_id\":\"40003\",\"slot_name\":\"rewarded_empty\",\"flow\":["
                + "{\"platform\":\"facebook\",\"type\":\"rewardedvideo\",\"key\":\"\"},"
                + "{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-40003\"}]}]}");
        final List<Flow> filled = new ArrayList<Flow>();
        final List<InterstitialAd2> loaded = new ArrayList<InterstitialAd2>();
        for (String slot : new String[]{"40002", "40003"}) {
            AdManager3.getInstance().loadAd(context, new AdLoader2(context, slot), new Listener() {
                @Override
                public void onFlow(Flow flow) {
                    filled.add(flow);
                }

                @Override
                public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                    loaded.add(ad);
                }
            });
            shadowOf(context.getMainLooper()).idle();
        }

        assertEquals(2, filled.size());
        assertEquals("rewardedvideo", filled.get(0).type);
        assertEquals("admob", filled.get(1).platform);
        AdLog.enabled = true;
        loaded.get(0).show();
        shadowOf(context.getMainLooper()).idle();
        AdLog.enabled = false;
        assertTrue(ShadowLog.getLogsForTag(AdLog.TAG).toString().contains("facebook_onLoggingImpression"));
    }

    @Test
    public void aPooledAdIsServedBeforeANewLoad() {
        AdManager3.getInstance().refreshCache();
        shadowOf(context.getMainLooper()).idle();
        assertTrue(AdManager3.getInstance().isAdCached("30001"));

        AdViewHelper.showAdSized(container.getContext(), container, "30001", 340, 260);

        assertTrue(texts(container).contains("facebook-30001"));
        assertFalse(AdManager3.getInstance().isAdCached("30001"));
    }

    @Test
    public void showChanceZeroAnswersThePoolThirtyAThirdOfTheTimesAndOneHundredFiftyNever() {
        useConfig("{\"ADSlot_Config\":[" + pooledSlot("50000", 0) + "," + pooledSlot("50030", 30) + ","
                + pooledSlot("50150", 150) + "]}");
        AdManager3.getInstance().refreshCache();
        shadowOf(context.getMainLooper()).idle();

        int passed = 0;
        for (int i = 0; i < 1000; i++) {
            assertTrue(AdManager3.getInstance().isAdCached("50000"));
            assertFalse(AdManager3.getInstance().isAdCached("50150"));
            passed += AdManager3.getInstance().isAdCached("50030") ? 1 : 0;
        }
        assertTrue("30% of 1000 draws, got " + passed, passed > 200 && passed < 400);
    }

    @Test
    public void theFrequencyLimitRefusesALoadPastItsCount() {
        useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"60001\",\"slot_name\":\"limited\",\"frequency\":1,"
                + "\"daily_times\":2,\"flow\":[{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-60001\"}]}]}");
        final int[] shown = new int[1];
        for (int i = 0; i < 3; i++) {
            AdManager3.getInstance().loadAd(context, new AdLoader2(context, "60001"), new Listener() {
                @Override
                public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                    ad.show();
                    shown[0]++;
                }
            });
            shadowOf(context.getMainLooper()).idle();
        }

        assertEquals(2, shown[0]);
    }

    @Test
    public void aSelfAdIsPickedByWeightAndNotShownForAnInstalledPackage() {
        useConfig("{\"ADSlot_Config\":[{\"slot_id\":\"70001\",\"slot_name\":\"self\",\"use_self_ad\":true,\"flow\":[]}],"
                + "\"SelfAd_config\":{\"selfADSlot_Config\":[{\"slot_id\":\"70001\",\"flow\":["
                + "{\"name\":\"a\",\"title\":\"Installed app\",\"package_name\":\"com.example.installed\",\"weight\":10},"
                + "{\"name\":\"b\",\"title\":\"Other app\",\"package_name\":\"com.example.other\",\"weight\":30}]}]}}");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);

        int other = 0;
        for (int i = 0; i < 400; i++) {
            container.removeAllViews();
            AdManager3.getInstance().loadAd(context, new AdLoader2.Builder(context, "70001").setContainer(container).build(), new Listener());
            assertFalse(texts(container).contains("Installed app"));
            other += texts(container).contains("Other app") ? 1 : 0;
        }
        assertTrue("3 in 4 of 400 picks, got " + other, other > 240 && other < 360);
    }

    @Test
    public void thePlacementConfigIsReloadedFromTheServer() throws Exception {
        StandInServer.start();
        StandInServer.answer("/config/ad_config.json", 200, "{\"refresh_frequence\":2,"
                + "\"ADSlot_Config\":[{\"slot_id\":\"30001\",\"slot_name\":\"from_server\",\"flow\":[]}]}");
        try {
            Intent intent = new Intent(context, AdPreloadService.class).setAction("action_load_config");
            Robolectric.buildService(AdPreloadService.class, intent).create().startCommand(0, 1);
            for (int i = 0; i < 100 && !reloadAlarmSetIn(2 * 3600000L); i++) {
                shadowOf(context.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            StandInServer.unmount("/config/ad_config.json");
        }

        assertEquals("from_server", AdConfigLoader.getInstance(context).getAdNode("30001").slot_name);
        assertTrue(reloadAlarmSetIn(2 * 3600000L));
    }

    private boolean reloadAlarmSetIn(long delay) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.triggerAtTime - SystemClock.elapsedRealtime() == delay) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void twoPreloadedInterstitialsEachShowTheirOwnSlotsAd() {
        AdViewHelper.releaseAd(context, "30015");
        AdViewHelper.releaseAd(context, "30004");
        shadowOf(context.getMainLooper()).idle();
        for (String slot : new String[]{"30015", "30004"}) {
            AdViewHelper.showInterstitial(context, slot);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AdmobInterActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            Robolectric.buildActivity(AdmobInterActivity.class, opened).setup();
            shadowOf(context.getMainLooper()).idle();
            assertEquals("[admob-" + slot + "]", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        }

        assertTrue(FirebaseAnalytics.getInstance(context).events.toString().contains("file_result_full_ADX_INTERSTITIAL_SHOW"));
    }

    private static String pooledSlot(String id, int showChance) {
        return "{\"slot_id\":\"" + id + "\",\"slot_name\":\"pooled\",\"is_auload\":true,\"show_chance\":" + showChance
                + ",\"flow\":[{\"platform\":\"appnext\",\"type\":\"native\",\"key\":\"appnext-" + id + "\"}]}";
    }

    private void useConfig(String json) {
        ConfigCache.saveConfig(context, json);
        AdConfigLoader.getInstance(context).loadConfig();
    }

    private static int color(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static class Listener implements AdLoadListener {
        @Override
        public void onNativeAdLoaded(NativeAd3 ad) {
        }

        @Override
        public void onAdError(NamedValue error) {
        }

        @Override
        public void onInterstitialAdLoaded(InterstitialAd2 ad) {
        }

        @Override
        public void onFlow(Flow flow) {
        }
    }
}
