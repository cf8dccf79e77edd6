package com.mineto.sdk.core;

import android.app.Application;

import com.mineto.MinetoTestSupport;
import com.mineto.sdk.core.UrlResolver.HostCheckListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    private Application app;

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

    @Test
    public void eachNonEmptyBeaconIsSentOnceWithTheDeviceParams() throws Exception {
        List<String> calls = MinetoTestSupport.server();
        ReportManager.getInstance().report(Arrays.asList("/mineto/track/impression?id=1", null, "", "/mineto/track/click?id=2"));
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(calls, 2));
        Thread.sleep(200);
        List<String> sorted = new ArrayList<>(calls);
        Collections.sort(sorted);
        assertEquals(2, sorted.size());
        assertTrue(sorted.get(0), sorted.get(0).startsWith("/mineto/track/click?id=2&"));
        assertTrue(sorted.get(1), sorted.get(1).startsWith("/mineto/track/impression?id=1&"));
        assertTrue(sorted.get(0).contains("app_key=hills-key") && sorted.get(0).contains("device_id="));
    }

    @Test
    public void hostsAreCheckedAndReplaced() throws Exception {
        final List<String> results = new ArrayList<>();
        HostCheckListener listener = new HostCheckListener() {
            @Override
            public void onResult(boolean success, int requestId, String host) {
                results.add(requestId + ":" + success + ":" + host);
            }
        };
        UrlResolver.getInstance().checkHost("", listener, 1);
        UrlResolver.getInstance().checkHost("localhost", listener, 2);
        UrlResolver.getInstance().checkHost("no-such-host.invalid", listener, 3);
        MinetoTestSupport.await(MinetoTestSupport.hasCalls(results, 3));
        Collections.sort(results);
        assertEquals(Arrays.asList("1:false:null", "2:true:localhost", "3:false:null"), results);

        assertEquals("http://b.com/x", UrlResolver.getInstance().replaceHost("http://a.com/x", "b.com"));
        assertEquals("abc/def", UrlResolver.getInstance().replaceHost("abc/def", "b.com"));
    }
}
