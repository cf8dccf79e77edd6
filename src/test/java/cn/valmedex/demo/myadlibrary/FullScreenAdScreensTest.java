package cn.valmedex.demo.myadlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.valmedex.demo.myadlibrary.internal.splash.QQSplashADActivity;
import nox.adcore.ad.AdmobInterActivity;
import nox.adcore.ad.SelfAdActivity;
import nox.adcore.ad.internal.ad.bean.Flow;
import nox.clean.R;
import server.StandInServer;
import unnamed.AdmobInterstitialCache;
import unnamed.AdCacheHelper;
import unnamed.AdConfigLoader;
import unnamed.AdLoadListener;
import unnamed.AdLoader2;
import unnamed.AdManager3;
import unnamed.AdObjectCache;
import unnamed.AdPrefsUtils;
import unnamed.AdViewHelper;
import unnamed.ConfigCache;
import unnamed.InterstitialAd2;
import unnamed.NamedValue;
import unnamed.NativeAd2;
import unnamed.NativeAd3;
import unnamed.NativeAdCache;
import unnamed.TencentAdContainer;
import unnamed.TencentEmptyListener;
import unnamed.TiktokImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen ad screens, each started with its intent after its ad was loaded through the
 * mediation engine; each writes a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenAdScreensTest {
    private static final String PAGES = "http://127.0.0.1:" + StandInServer.PORT + "/web/";

    private Context context;
    private InterstitialAd2 interstitial;

    @Before
    public void freshEngine() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (Class<?> singleton : new Class<?>[]{AdConfigLoader.class, AdCacheHelper.class,
                AdmobInterstitialCache.class, AdObjectCache.class, NativeAdCache.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void selfAdShowsItsFlowCountsTheShowAndOpensTheStoreLinkOnlyWithTheStoreInstalled() throws Exception {
        StandInServer.start();
        ConfigCache.saveConfig(context, "{\"ADSlot_Config\":[{\"slot_id\":\"81001\",\"slot_name\":\"self_inter\",\"use_self_ad\":true,"
                + "\"flow\":[{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-81001\"}]}],"
                + "\"SelfAd_config\":{\"selfInter_flow\":[{\"name\":\"cleaner_plus\",\"title\":\"Cleaner Plus\",\"description\":\"Frees space in one tap\","
                + "\"calltoaction_description\":\"Install\",\"icon_url\":\"" + PAGES + "icon.png\",\"background_url\":\""
                + PAGES + "cover.png\",\"link_url\":\"https://example.com/cleaner\",\"gp_link_url\":"
                + "\"market://details?id=com.example.cleaner\",\"weight\":10}]}}");
        AdConfigLoader.getInstance(context).loadConfig();
        ConfigCache.putInt(context, "admob_ad_show_times" + AdPrefsUtils.getTodayKey(), 2);
        AdViewHelper.releaseAd(context, "81001");
        AdViewHelper.showInterstitial(context, "81001");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Activity activity = Robolectric.buildActivity(SelfAdActivity.class, opened).setup().get();
        ImageView icon = activity.findViewById(R.id.icon_image_native_mopub);
        ImageView cover = activity.findViewById(R.id.ad_cover_image_mopub);
        for (int i = 0; i < 100 && (color(icon) != 0xFF43A047 || color(cover) != 0xFF8E24AA); i++) {
            Thread.sleep(50);
            shadowOf(context.getMainLooper()).idle();
        }

        assertEquals("Cleaner Plus", text(activity, R.id.ad_title_text));
        assertEquals("Frees space in one tap", text(activity, R.id.ad_subtitle_Text));
        assertEquals("Install", text(activity, R.id.calltoaction_text));
        assertEquals(0xFF43A047, color(icon));
        assertEquals(0xFF8E24AA, color(cover));
        assertEquals(3, ConfigCache.getInt(context, "admob_ad_show_times" + AdPrefsUtils.getTodayKey(), 0));
        assertTrue(ConfigCache.getLong(context, "admob_ad_show_last_time" + AdPrefsUtils.getTodayKey(), 0) > 0);
        screenshot(activity.getWindow().getDecorView(), "screen_self_ad.png");

        activity.findViewById(R.id.calltoaction_text).performClick();
        assertEquals(Uri.parse("https://example.com/cleaner"), shadowOf(activity).getNextStartedActivity().getData());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        cover.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.cleaner"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void admobInterstitialIsShownReportsItsClickAndTheScreenClosesAfterIt() throws Exception {
        load("{\"slot_id\":\"82001\",\"slot_name\":\"inter_screen\",\"flow\":[{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-82001\"}]}");
        interstitial.show();

        AdmobInterActivity activity = Robolectric.buildActivity(AdmobInterActivity.class).setup().get();
        shadowOf(context.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        TextView adView = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("admob-82001", adView.getText().toString());
        assertTrue(events().contains("inter_screen_ADX_INTERSTITIAL_SHOW"));
        screenshot(ad.getWindow().getDecorView(), "screen_admob_inter.png");

        adView.performClick();
        assertTrue(events().contains("inter_screen_ADX_INTERSTITIAL_CLICK"));
        ad.dismiss();
        shadowOf(context.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webAdLoadsItsPageBelowTheStatusBarSpaceAndOpensFeedLinksInANewScreen() throws Exception {
        StandInServer.start();
        String page = PAGES + "ad.html";
        WebAdActivity activity = Robolectric.buildActivity(WebAdActivity.class,
                new Intent(context, WebAdActivity.class).putExtra("web_url", page)).setup().get();
        AppWebView web = activity.findViewById(R.id.ad_web);

        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        int statusBar = context.getResources().getDimensionPixelSize(
                context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        assertEquals(statusBar, activity.findViewById(R.id.ad_top).getLayoutParams().height);
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals("text/html", connection.getContentType());
        String html = read(connection.getInputStream());
        assertTrue(html.contains("Stand-in web ad"));
        screenshot(activity.getWindow().getDecorView(), "screen_web_ad.png");

        String link = html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("web_url"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(page)));
    }

    @Test
    public void tiktokInterstitialShowOpensTheNativeScreenWhichBindsItsAdReportsShowAndClickAndCloses() throws Exception {
        load("{\"slot_id\":\"83001\",\"slot_name\":\"tiktok_screen\",\"flow\":[{\"platform\":\"tiktok\",\"type\":\"fullscreen\","
                + "\"key\":\"tiktok-83001\"},{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-83001\"}]}");
        interstitial.show();
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TiktokNativeActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity activity = Robolectric.buildActivity(TiktokNativeActivity.class, shown).setup().get();
        shadowOf(context.getMainLooper()).idle();

        assertEquals("tiktok-83001", text(activity, R.id.ad_title_text));
        assertEquals("tiktok-83001", text(activity, R.id.ad_subtitle_Text));
        assertEquals("tiktok-83001", text(activity, R.id.calltoaction_text));
        FrameLayout video = activity.findViewById(R.id.native_video_image);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("tiktok-83001", ((TextView) video.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.native_cover_image).getVisibility());
        assertTrue(events().contains("tiktok_screen_TIKTOK_NATIVE_SHOW"));
        screenshot(activity.getWindow().getDecorView(), "screen_tiktok_native.png");

        activity.findViewById(R.id.calltoaction_text).performClick();
        assertTrue(events().contains("tiktok_screen_TIKTOK_NATIVE_CLICK"));
        activity.findViewById(R.id.ad_close_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tiktokScreenShowsAVideoAdThatHasNoCoverImages() {
        AdObjectCache.getInstance(context).put(AdObjectCache.tiktokInterstitialKey, new NativeAd2(context, "tiktok-83002") {
            @Override
            public List<TiktokImage> getImageList() {
                return Collections.emptyList();
            }
        });
        Activity activity = Robolectric.buildActivity(TiktokNativeActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("tiktok-83002", text(activity, R.id.ad_title_text));
    }

    @Test
    public void tengxunInterstitialShowOpensTheNativeScreenWhichBindsItsOwnSlotsAdToItsViewsAndCloses() throws Exception {
        load("{\"slot_id\":\"84001\",\"slot_name\":\"tengxun_screen\",\"flow\":[{\"platform\":\"tengxun\",\"type\":\"native\","
                + "\"key\":\"tengxun-84001\"},{\"platform\":\"admob\",\"type\":\"fullscreen\",\"key\":\"admob-84001\"}]}");
        InterstitialAd2 first = interstitial;
        load("{\"slot_id\":\"84002\",\"slot_name\":\"tengxun_other\",\"flow\":[{\"platform\":\"tengxun\",\"type\":\"native\",\"key\":\"tengxun-84002\"}]}");
        first.show();
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TengxunNativeActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        TencentAdContainer ad = AdObjectCache.getInstance(context).takePendingAd();
        assertNotNull(ad);
        AdObjectCache.getInstance(context).setPendingAd(ad);

        ActivityController<TengxunNativeActivity> controller = Robolectric.buildActivity(TengxunNativeActivity.class, shown).create();
        final int[] reports = new int[2];
        ad.setAdListener(new TencentEmptyListener() {
            @Override
            public void onADExposed() {
                reports[0]++;
            }

            @Override
            public void onADClicked() {
                reports[1]++;
            }
        });
        Activity activity = controller.start().resume().visible().get();
        shadowOf(context.getMainLooper()).idle();

        assertEquals("tengxun-84001", text(activity, R.id.ad_title_text));
        assertEquals("tengxun-84001", text(activity, R.id.ad_subtitle_Text));
        assertEquals("查看详情", text(activity, R.id.calltoaction_text));
        assertEquals(1, reports[0]);
        screenshot(activity.getWindow().getDecorView(), "screen_tengxun_native.png");

        activity.findViewById(R.id.ad_title_text).performClick();
        assertEquals(1, reports[1]);
        activity.findViewById(R.id.ad_close_img).performClick();
        assertTrue(activity.isFinishing());

        interstitial.show();
        Activity other = Robolectric.buildActivity(TengxunNativeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("tengxun-84002", text(other, R.id.ad_title_text));
    }

    @Test
    public void qqSplashScreenShowsTheBannerLoadedWithItsPlaceholderIds() throws Exception {
        Activity activity = Robolectric.buildActivity(QQSplashADActivity.class).setup().get();
        shadowOf(context.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        ViewGroup adRoot = activity.findViewById(R.id.adroot);
        assertEquals(1, adRoot.getChildCount());
        assertEquals("YOUR_POS_ID", ((TextView) ((ViewGroup) adRoot.getChildAt(0)).getChildAt(0)).getText().toString());
        screenshot(activity.getWindow().getDecorView(), "screen_qqsplash.png");
    }

    @Test
    public void screensWithNothingCachedFinishAtOnce() {
        assertTrue(Robolectric.buildActivity(AdmobInterActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(TiktokNativeActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(TengxunNativeActivity.class).setup().get().isFinishing());
    }

    private void load(String slot) {
        ConfigCache.saveConfig(context, "{\"ADSlot_Config\":[" + slot + "]}");
        AdConfigLoader.getInstance(context).loadConfig();
        String slotId = slot.replaceAll(".*\"slot_id\":\"(\\d+)\".*", "$1");
        AdManager3.getInstance().loadAd(context, new AdLoader2(context, slotId), new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
            }

            @Override
            public void onAdError(NamedValue error) {
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                interstitial = ad;
            }

            @Override
            public void onFlow(Flow flow) {
            }
        });
        shadowOf(context.getMainLooper()).idle();
    }

    private String events() {
        return FirebaseAnalytics.getInstance(context).events.toString();
    }

    private static int color(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static void screenshot(View decor, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
