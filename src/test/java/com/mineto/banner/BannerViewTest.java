package com.mineto.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mineto.MinetoAdError;
import com.mineto.MinetoTestSupport;
import com.mineto.ad.webview.AdWebView;
import com.mineto.internal.ad.AdChoiceIconView;
import com.mineto.sdk.core.Sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private Application app;
    private final List<String> events = new ArrayList<>();

    private final BannerAdListener listener = new BannerAdListener() {
        @Override
        public void onAdLoaded(String placementId) {
            events.add("loaded " + placementId);
        }

        @Override
        public void onError(MinetoAdError error) {
            events.add(error.getErrorMsg());
        }

        @Override
        public void adClicked() {
            events.add("clicked");
        }

        @Override
        public void adImpression() {
            events.add("impression");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.resetSdk();
        Sdk.getInstance().init(app, "hills-key");
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private BannerView banner(Activity activity, String placementId) throws Exception {
        BannerView banner = new BannerView(activity);
        banner.setPlacementId(placementId);
        int before = events.size();
        banner.loadAd();
        banner.setBannerAdListener(listener);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, before + 1));
        return banner;
    }

    @Test
    public void aVisibleBannerShowsItsCreativeReportsOneImpressionAndOpensTheStoreOnATap() throws Exception {
        List<String> beacons = MinetoTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = banner(activity, "mineto-30011");
        assertTrue(banner.isLoaded());
        FrameLayout root = new FrameLayout(activity);
        root.addView(banner);
        activity.setContentView(root);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, 2));
        assertEquals(Arrays.asList("loaded mineto-30011", "impression"), events);
        assertFalse(banner.isLoaded());

        AdWebView webView = (AdWebView) banner.getChildAt(0);
        AdChoiceIconView adChoice = (AdChoiceIconView) banner.getChildAt(1);
        assertTrue(adChoice.getWidth() < banner.getWidth() / 4);
        adChoice.performClick();
        assertEquals("https://example.com/adchoices", shadowOf(app).getNextStartedActivity().getDataString());

        shadowOf((WebView) webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/offer");
        assertEquals("clicked", events.get(2));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cleanerplus",
                shadowOf(app).getNextStartedActivity().getDataString());
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(beacons, 3));
        assertTrue(beacons.toString(), beacons.toString().contains("/mineto/track/impression?id=banner-1&")
                && beacons.toString().contains("/mineto/track/adchoice?placement=mineto-30011&")
                && beacons.toString().contains("/mineto/track/click?id=banner-1&"));
    }

    @Test
    public void aTapAfterTheBannerWasDestroyedIsIgnored() throws Exception {
        MinetoTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = banner(activity, "mineto-30011");
        activity.setContentView(banner);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, 2));
        banner.destroy();

        AdWebView webView = (AdWebView) banner.getChildAt(0);
        assertTrue(shadowOf((WebView) webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/offer"));
        assertEquals(Arrays.asList("loaded mineto-30011", "impression"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void errorsReachTheListenerSetAfterLoad() throws Exception {
        MinetoTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        banner(activity, "mineto-30011");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        BannerView banner = banner(activity, "no_such_placement");
        assertEquals(Arrays.asList("Connection Error", "No Ads"), events);
        assertFalse(banner.isLoaded());
    }
}
