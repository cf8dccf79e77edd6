package com.mineto.sdk.core;

import android.app.Application;

import com.mineto.GDPRStatusCheckListener;
import com.mineto.MinetoSDK;
import com.mineto.MinetoTestSupport;
import com.mineto.sdk.config.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private Application app;
    private final List<Boolean> gdprAnswers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MinetoTestSupport.resetSdk();
        MinetoTestSupport.server();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private void startAsAdManager(String key) {
        MinetoSDK.getInstance().init(app, key);
        MinetoSDK.getInstance().setAdDebugModel(false);
        MinetoSDK.getInstance().setGDPRStatusCheckListener(new GDPRStatusCheckListener() {
            @Override
            public void checked(boolean b) {
                gdprAnswers.add(b);
            }
        });
    }

    @Test
    public void startUpStoresKeyAndAnswersTheGdprListenerOnceFromTheServerConfig() throws Exception {
        startAsAdManager("hills-key");
        MinetoTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !gdprAnswers.isEmpty() && ConfigManager.getInstance().getConfig().isAllowed();
            }
        });
        assertSame(app, Sdk.getInstance().getContext());
        assertTrue(MinetoSDK.getInstance().hasAppKey());

        ConfigManager.getInstance().refresh();
        MinetoTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Sdk.getInstance().getGdprListener() == null;
            }
        });
        assertEquals(1, gdprAnswers.size());
        assertFalse(gdprAnswers.get(0));
    }

    @Test
    public void startUpWithoutAKeyLeavesTheSdkUninitialised() {
        startAsAdManager("");
        assertFalse(MinetoSDK.getInstance().hasAppKey());
        try {
            Sdk.getInstance().getContext();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void advertisingIsAllowedOnceTheServerConfigAllowsItAndConsentIsKept() throws Exception {
        Sdk.getInstance().init(app, "hills-key");
        app.getApplicationInfo().targetSdkVersion = 27;
        assertFalse(PrivacyChecker.getInstance().isAdvertisingAllowed());
        MinetoTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrivacyChecker.getInstance().isAdvertisingAllowed();
            }
        });

        Sdk.getInstance().setPrivacyAuthorized(true);
        assertTrue(Sdk.getInstance().isPrivacyAuthorized());
    }
}
