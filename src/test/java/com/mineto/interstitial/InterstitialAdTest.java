package com.mineto.interstitial;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mineto.MinetoAdError;
import com.mineto.MinetoTestSupport;
import com.mineto.sdk.core.Sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private Application app;
    private List<String> beacons;
    private final List<String> events = new ArrayList<>();
    private InterstitialAd ad;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.resetSdk();
        beacons = MinetoTestSupport.server();
        Sdk.getInstance().init(app, "hills-key");
        ad = new InterstitialAd(app, "mineto-30004");
        ad.setInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void adClosed() {
                events.add("closed");
            }

            @Override
            public void onAdLoaded(String placementId) {
                events.add("loaded");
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
        });
        ad.loadAd();
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, 1));
        assertTrue(ad.isLoaded());
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private ActivityController<InterstitialAdActivity> show() {
        ad.showAd();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
    }

    @Test
    public void aShownInterstitialTakesItsOrientationReportsItsImpressionOnceAndTheCloseButtonCloses() throws Exception {
        ActivityController<InterstitialAdActivity> controller = show();
        assertFalse(ad.isLoaded());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        controller.recreate();
        ViewGroup container = (ViewGroup) controller.get().findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) container.getChildAt(0);
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertEquals(Arrays.asList("loaded", "impression", "closed"), events);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(beacons, 1));
        assertTrue(beacons.toString(), beacons.get(0).startsWith("/mineto/track/impression?id=interstitial-1&"));
    }

    @Test
    public void aNewLoadAfterAShownInterstitialIsReadyAgain() throws Exception {
        show().destroy();
        assertFalse(ad.isLoaded());
        ad.loadAd();
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(events, 4));
        assertEquals(Arrays.asList("loaded", "impression", "closed", "loaded"), events);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void aTapOpensTheAdAndClosesTheScreenEvenAfterTheUserLeftAndCameBack() {
        ActivityController<InterstitialAdActivity> controller = show();
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        ViewGroup frame = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) frame.getChildAt(0);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/boost");
        assertEquals("https://example.com/boost", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("loaded", "impression", "clicked", "closed"), events);
    }
}
