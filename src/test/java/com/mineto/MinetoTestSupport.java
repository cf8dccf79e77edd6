package com.mineto;

import android.os.Looper;

import com.mineto.server.MinetoAdServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import nox.clean.R;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad-server stand-in on the SDK's configured host, fresh SDK singletons per test, and a wait
 * that runs the main looper while background work finishes.
 */
public class MinetoTestSupport {
    private static MinetoAdServer adServer;

    public static MinetoAdServer server(android.content.Context context) throws Exception {
        if (adServer == null) {
            adServer = new MinetoAdServer(new File("stubs/mineto"));
            int port = URI.create(context.getString(R.string.mineto_host)).getPort();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/mineto", adServer);
            server.start();
        }
        adServer.getTrackingCalls().clear();
        return adServer;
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
