package com.mineto.sdk.core.redirect;

import android.app.Application;
import android.content.Intent;

import com.mineto.MinetoTestSupport;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.core.Sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedirectHandlerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.resetSdk();
        MinetoTestSupport.server();
        Sdk.getInstance().init(app, "hills-key");
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private String resolve(String url) throws Exception {
        final List<String> outcome = new ArrayList<>();
        new RedirectHandler(new RedirectRequest(url), new ResultListener() {
            @Override
            public void onError(String errorMsg) {
                outcome.add("error: " + errorMsg);
            }

            @Override
            public void onResult(String originalUrl, String gpUrl) {
                outcome.add(originalUrl + " -> " + gpUrl);
            }
        }).start();
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(outcome, 1));
        return outcome.get(0);
    }

    @Test
    public void aStoreClickOpensThePlayPageAtOnce() {
        AdHelper.getInstance().handleClick("/mineto/r/offer", 1, "com.example.cleanerplus");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cleanerplus", intent.getDataString());

        AdHelper.getInstance().handleClick("https://example.com/offer", 0, "com.example.cleanerplus");
        assertEquals("https://example.com/offer", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void chainsAreFollowedThroughRelativeLocationsAndPageRefreshesToTheStore() throws Exception {
        assertEquals("/mineto/r/offer -> market://details?id=com.example.cleanerplus", resolve("/mineto/r/offer"));
        assertEquals("/mineto/r/store -> https://play.google.com/store/apps/details?id=com.example.cleanerplus",
                resolve("/mineto/r/store"));
        assertEquals("error: Maximum number of redirects reached", resolve("/mineto/r/loop"));
        assertEquals("error: code is 200,but url is not gp url and can't be matched.", resolve("/mineto/r/dead-end"));
        assertEquals("http://tracker.example:8080/next",
                RedirectUtils.getInstance().resolveRedirect(302, null, "/next", "http://tracker.example:8080/a?b=c"));
    }

    @Test
    public void aPageThatSetsTheLocationLeadsToThatLinkNotToALaterOne() {
        String page = "<script>location.href='https://play.google.com/store/apps/details?id=com.example.cleanerplus';</script>"
                + "<a href='https://example.com/help'>Help</a>";
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cleanerplus",
                RedirectUtils.getInstance().resolveRedirect(200, page, "/mineto/r/page", "/mineto/r/page"));
    }
}
