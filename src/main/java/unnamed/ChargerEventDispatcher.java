/*
 * Fans device events (screen off and on, user present, call state, battery and power changes, and
 * a show request) out to a fixed, ordered set of listeners, and keeps the latest pair of configs
 * it was handed. Each dispatch first merges its config pair into the stored fields. It then calls
 * the ChargerEventListener list in order, passing a handled flag that turns true once any listener
 * returns true. Screen, user-present and call events then also go to the ConfigManager screen
 * listeners with that flag. Screen off, screen on and user present finally go to CleanerManager
 * with a freshly built CleanConfig. Battery, power and show events reach only the first list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * getInstance returns one shared instance, but the public constructor builds a separate one with
 * its own listeners, handler and stored configs.
 */
public class ChargerEventDispatcher {
    /**
     * Set lazily by getInstance. Only the first call's context is used; later calls return this
     * instance and ignore their argument.
     */
    private static ChargerEventDispatcher instance;
    final Context appContext;
    /**
     * Bound to the main looper, so the delayed screen-off check and DefenderController's posted
     * work run on the main thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<ChargerEventListener> listeners = new ArrayList<>();
    final List<ConfigManager.ScreenEventListener> screenListeners = new ArrayList<>();
    /**
     * Last accepted config pair. It is replaced only through updateConfig and cleared only at
     * screen off; getConfig exposes the LockerConfig half.
     */
    LockerConfig config;
    AppConfig configInfo;
    // The auto-cleaner's remote block keeps its defaults: nothing in the app loads it.
    final CleanConfigInfo cleanConfigInfo = new CleanConfigInfo();
    private boolean started = false;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two first callers that race from each building an instance.
     */
    public static ChargerEventDispatcher getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (ChargerEventDispatcher.class) {
            if (instance != null) {
                return instance;
            }
            instance = new ChargerEventDispatcher(context);
            return instance;
        }
    }

    public ChargerEventDispatcher(Context context) {
        // Storing the application context means an Activity passed here is not kept alive by this
        // long-lived object.
        appContext = context.getApplicationContext();

        // The order here is the dispatch order. ChargerStarter runs first, so LockerController sees
        // handled=true whenever the charger was launched.
        listeners.addAll(Arrays.asList(
                new ChargerStarter(appContext)
        ));
        // The lock screen and the defender (ConfigManager listeners) come after them, in this order.
        screenListeners.addAll(Arrays.asList(
                new LockerController(appContext),
                new DefenderController(appContext, mainHandler)
        ));
    }

    /**
     * The auto-cleaner's local config, switched on and off by the user in Settings.
     */
    CleanConfig cleanConfig() {
        // A new object is built on every dispatch, so a change to the Settings switch takes effect
        // at the next screen event.
        CleanConfig cleanConfig = new CleanConfig();
        cleanConfig.setAutoCleanEnabled(AppPrefs.isAppClean(appContext));
        return cleanConfig;
    }

    public LockerConfig getConfig() {
        return config;
    }

    private void clearConfig() {
        config = null;
        configInfo = null;
    }

    /**
     * Both halves must be non-null or nothing changes, so a half-filled pair never overwrites
     * stored state. Each half is then compared and replaced on its own: a new LockerConfig with an
     * equal AppConfig replaces and logs only the first.
     */
    private void updateConfig(LockerConfig config, AppConfig configInfo) {
        if (config == null || configInfo == null) {
            return;
        }

        // this.config is null on first use and right after clearConfig.
        if (!config.isSameAs(this.config)) {
            this.config = config;
            AdLog.info(AdLog.defaultTag, "config updated config:" + ConfigFormatter.format(config));
        }
        if (!configInfo.isSameAs(this.configInfo)) {
            this.configInfo = configInfo;
            AdLog.info(AdLog.defaultTag, "configInfo updated configInfo:" + ConfigFormatter.format(configInfo));
        }
    }

    /**
     * The configs are forwarded without being stored, and every listener in both lists is called
     * whatever the others do.
     */
    public void notifyConfigUpdated(LockerConfig config, AppConfig configInfo) {
        for (ChargerEventListener listener : listeners) {
            listener.onConfigUpdated(config, configInfo);
        }
        for (ConfigManager.ScreenEventListener listener : screenListeners) {
            listener.onConfigChanged(config, configInfo);
        }
    }

    @MainThread
    public void dispatchScreenOff(LockerConfig config, AppConfig configInfo) {
        // Stored state is reset before the merge. If either argument is null, both fields stay
        // null until a later dispatch brings a full pair.
        clearConfig();
        updateConfig(config, configInfo);
        // Runs 2000 ms later on the main thread whatever happens in between, and only writes a log
        // line.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (KeyboardUtil.isBrowserAvailable(appContext)) {
                    AdLog.info(AdLog.defaultTag, "tryToTestBrowser");
                }
            }
        }, 2000);
        // The flag only ever moves from false to true. For example, if the first listener returns
        // true and the second false, the second is told true and the flag stays true.
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onScreenOff(handled, config, configInfo);
            handled = (result || handled);
        }
        for (ConfigManager.ScreenEventListener listener : screenListeners) {
            // The call comes before the || so that every screen listener is invoked even after the
            // flag is true; each sees the value the first list ended with.
            handled = listener.onScreenOff(handled, config, configInfo) || handled;
        }
        // CleanerManager is called whatever the final flag holds; the flag is not used past the
        // loops.
        CleanerManager.getInstance(appContext).onScreenOff(cleanConfig(), cleanConfigInfo);
    }

    @MainThread
    public void dispatchScreenOn(LockerConfig config, AppConfig configInfo) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onScreenOn(handled, config, configInfo);
            handled = result || handled;
        }
        for (ConfigManager.ScreenEventListener listener : screenListeners) {
            handled = listener.onScreenOn(handled, config, configInfo) || handled;
        }
        CleanerManager.getInstance(appContext).onScreenOn(cleanConfig(), cleanConfigInfo);
    }

    public void dispatchUserPresent(LockerConfig config, AppConfig configInfo) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onUserPresent(handled, config, configInfo);
            handled = result || handled;
        }
        for (ConfigManager.ScreenEventListener listener : screenListeners) {
            handled = listener.onUserPresent(handled, config, configInfo) || handled;
        }
        CleanerManager.getInstance(appContext).onUserPresent(cleanConfig(), cleanConfigInfo, "user_present");
    }

    /**
     * Call-state changes reach both listener lists but not CleanerManager.
     */
    @MainThread
    public void dispatchCallState(LockerConfig config, AppConfig configInfo, String state) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onCallStateChanged(handled, config, configInfo, state);
            handled = result || handled;
        }
        for (ConfigManager.ScreenEventListener listener : screenListeners) {
            handled = listener.onCallStateChanged(handled, config, configInfo, state) || handled;
        }
    }

    /**
     * Battery and power events go only to the ChargerEventListener list; the screen listeners
     * never see them.
     */
    @MainThread
    public void dispatchBatteryChanged(LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener eventListener : listeners) {
            boolean result = eventListener.onBatteryChanged(handled, config, configInfo, event);
            handled = result || handled;
        }
    }


    public void dispatchBatteryWarning(LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        updateConfig(config,configInfo);

        boolean handled = false;

        for (ChargerEventListener listener : listeners) {

            boolean result = listener.onBatteryWarning(handled, config, configInfo, event);

            handled = result || handled;

        }

    }


    public void dispatchBatteryOkay(LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onBatteryOkay(handled, config, configInfo, event);
            handled = result || handled;
        }
    }

    public void dispatchPowerConnected(LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onPowerConnected(handled, config, configInfo, event);
            handled = result || handled;
        }
    }


    public void dispatchShowCharger(LockerConfig config, AppConfig configInfo) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onShowCharger(handled, config, configInfo);
            handled = result || handled;
        }
    }

    @MainThread
    public void dispatchPowerDisconnected(LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        updateConfig(config, configInfo);
        boolean handled = false;
        for (ChargerEventListener listener : listeners) {
            boolean result = listener.onPowerDisconnected(handled, config, configInfo, event);
            handled = result || handled;
        }
    }


    /**
     * Each boolean return means the listener handled the event. handledByOther is the OR of the
     * returns of the listeners before it in the same dispatch.
     */
    public interface ChargerEventListener {
        void onConfigUpdated(LockerConfig config, AppConfig configInfo);

        boolean onScreenOff(boolean handledByOther, LockerConfig config, AppConfig configInfo);

        boolean onCallStateChanged(boolean handledByOther, LockerConfig config, AppConfig configInfo, String callState);

        boolean onBatteryChanged(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event);

        boolean onScreenOn(boolean handledByOther, LockerConfig config, AppConfig configInfo);

        boolean onBatteryWarning(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event);

        boolean onUserPresent(boolean handledByOther, LockerConfig config, AppConfig configInfo);

        boolean onBatteryOkay(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event);

        boolean onShowCharger(boolean handledByOther, LockerConfig config, AppConfig configInfo);

        boolean onPowerConnected(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event);

        boolean onPowerDisconnected(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event);
    }

}
