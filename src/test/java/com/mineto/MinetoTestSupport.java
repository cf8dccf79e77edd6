package com.mineto;

import android.os.Looper;

import com.mineto.server.MinetoAdServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server with the ad server's routes, fresh SDK singletons per test, and a wait
 * that runs the main looper while background work finishes.
 */
public class MinetoTestSupport {
    /**
     * Starts the stand-in server anew, so that it runs this Robolectric sandbox's routes; answers
     * the tracking calls it records, none yet. Tests stop it after use.
     */
    public static List<String> server() throws Exception {
        StandInServer.stop();
        StandInServer.start();
        MinetoAdServer.getTrackingCalls().clear();
        return MinetoAdServer.getTrackingCalls();
    }

    public static void resetSdk() throws Exception {
        String[] singletons = {"com.mineto.sdk.core.Sdk", "com.mineto.MinetoSDK", "com.mineto.sdk.config.ConfigManager",
                "com.mineto.sdk.core.AdHelper", "com.mineto.sdk.image.ImageLoader", "com.mineto.sdk.core.PrivacyChecker"};
        for (String name : singletons) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (condition.call()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static Callable<Boolean> hasCalls(final List<String> calls, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.size() >= count;
            }
        };
    }
}
