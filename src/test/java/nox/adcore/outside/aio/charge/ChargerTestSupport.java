package nox.adcore.outside.aio.charge;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;
import unnamed.ChargerEventDispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the charger service the way the app does (the INIT intent MyApp sent) with a clean
 * process state, and waits for its background work.
 */
public class ChargerTestSupport {

    public static ServiceController<Charger> startFromApp(Application app) throws Exception {
        StandInServer.start();
        Charger.cachedConfig = null;
        Charger.cachedConfigInfo = null;
        Charger.syncCache = null;
        Field dispatcher = ChargerEventDispatcher.class.getDeclaredField("instance");
        dispatcher.setAccessible(true);
        dispatcher.set(null, null);
        final ServiceController<Charger> service = Robolectric.buildService(Charger.class, nextStarted(app)).create().startCommand(0, 1);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return service.get().configApplied;
            }
        });
        ShadowLooper.idleMainLooper();
        return service;
    }

    /**
     * Lets the hourly poll run (the uptime clock moves on by duration) and waits for the config it
     * syncs.
     */
    public static void syncAfter(final Application app, Duration duration, final String fileVersion) throws Exception {
        ShadowSystemClock.advanceBy(duration);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fileVersion.equals(Charger.getConfigInfo(app).getFileVer());
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * The next intent the app started the charger service with.
     */
    public static Intent nextStarted(Application app) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!new ComponentName(app, Charger.class).equals(intent.getComponent()));
        return intent;
    }

    public static void send(ServiceController<Charger> service, Intent intent) throws Exception {
        service.withIntent(intent).startCommand(0, 2);
        Field looper = Charger.class.getDeclaredField("looper");
        looper.setAccessible(true);
        shadowOf((Looper) looper.get(service.get())).idle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The time stored under key is moved back by duration, as if that much time had passed (the
     * code reads the wall clock, which the test does not move).
     */
    public static void moveBack(Application app, String prefs, String key, Duration duration) {
        SharedPreferences preferences = app.getSharedPreferences(prefs, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, preferences.getLong(key, System.currentTimeMillis()) - duration.toMillis()).commit();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; !condition.call(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
        }
    }
}
