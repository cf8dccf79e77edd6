package com.mineto.nativead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mineto.MinetoAdError;
import com.mineto.MinetoSDK;
import com.mineto.MinetoTestSupport;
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
import java.util.Collections;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private Application app;
    private List<String> beacons;
    private final List<String> events = new ArrayList<>();

    private final NativeAdListener listener = new NativeAdListener() {
        @Override
        public void onAdLoaded(NativeAd nativeAd) {
            events.add("loaded");
        }

        @Override
        public void onError(NativeAd nativeAd, MinetoAdError error) {
            events.add(error.getErrorMsg());
        }

        @Override
        public void adClicked(NativeAd nativeAd) {
            events.add("clicked");
        }

        @Override
        public void adImpression(NativeAd nativeAd) {
            events.add("impression");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.resetSdk();
        beacons = MinetoTestSupport.server();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private NativeAd load(String placementId) throws Exception {
        NativeAd ad = new NativeAd(app, placementId);
        ad.setNativeAdListener(listener);
        int before = events.size();
        ad.loadAd();
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, before + 1));
        return ad;
    }

    @Test
    public void aNativeAdLoadsShowsItsImpressionOnceVisibleAndOpensTheStoreOnClick() throws Exception {
        Sdk.getInstance().init(app, "hills-key");
        NativeAd ad = load("mineto-30001");
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("Cleaner Plus", ad.getAdTitle());
        assertEquals("Install", ad.getCTAText());
        assertEquals("com.example.cleanerplus", ad.getAppPackageName());
        assertEquals(4.5f, ad.getStoreRating(), 0);
        assertTrue(ad.isLoaded());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button cta = new Button(activity);
        cta.setText(ad.getCTAText());
        root.addView(cta);
        activity.setContentView(root);
        ad.registerView(root, null, Collections.<View>singletonList(cta));
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, 2));
        assertEquals("impression", events.get(1));
        assertFalse(ad.isLoaded());

        cta.performClick();
        assertEquals("clicked", events.get(2));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cleanerplus",
                shadowOf(app).getNextStartedActivity().getDataString());
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(beacons, 2));
        Thread.sleep(200);
        assertEquals(2, beacons.size());
        assertTrue(beacons.toString(), beacons.toString().contains("/mineto/track/impression?id=native-1&")
                && beacons.toString().contains("/mineto/track/click?id=native-1&"));
    }

    @Test
    public void loadsFailWithoutNetworkKeyOrAdsAndWhenTooFrequent() throws Exception {
        load("mineto-30001");
        Sdk.getInstance().init(app, "hills-key");
        load("no_such_placement");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        load("mineto-30001");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        for (int i = 0; i < 9; i++) {
            MinetoSDK.getInstance().isRequestAllowed(app);
        }
        load("mineto-30001");
        assertEquals(Arrays.asList("App key is null", "No Ads", "Connection Error", "Request frequently"), events);
    }

    @Test
    public void aBatchSkipsInstalledAppsAndStopsAtItsLimit() throws Exception {
        Sdk.getInstance().init(app, "hills-key");
        final List<String> batch = new ArrayList<>();
        NativeAds ads = new NativeAds(app, "native_batch", 3);
        ads.setNativeAdsListener(new NativeAdsListener() {
            @Override
            public void onAdsLoaded() {
                batch.add("loaded");
            }

            @Override
            public void onError(MinetoAdError error) {
                batch.add(error.getErrorMsg());
            }
        });
        ads.loadAds();
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(batch, 1));
        assertEquals("loaded", batch.get(0));
        assertEquals(4, ads.getNativeAdsCount());
        assertEquals("Photo Vault", ads.nextNativeAd().getAdTitle());
        assertEquals("Battery Doctor", ads.nextNativeAd().getAdTitle());
        NativeAd third = ads.nextNativeAd();
        assertTrue(third.isLoaded());
        assertNull(ads.nextNativeAd());
        ads.destroys();
        assertFalse(third.isLoaded());
    }
}
