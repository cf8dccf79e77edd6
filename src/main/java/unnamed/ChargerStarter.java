/*
 * Decides, on each dispatcher event, whether to open the charger screen, and opens it through
 * ChargerActivity. The events that can start it (screen off, call going idle, battery okay, power
 * connected and disconnected) step aside when an earlier listener already handled them, then run
 * checkStartCharger. That method applies its gates in a fixed order: phone idle, plugged in, the
 * rule and daily-limit checks of shouldShowCharger, network, a minimum interval since the last
 * show, this app being the reported running package for the target, and an open or optional ad.
 * The screen-off result is kept in a field so that the next screen on relaunches the charger. Show
 * times and daily counts live in the "charger_status" preferences that recordShow updates.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import nox.adcore.ad.internal.ad.bean.AdNode;
import com.google.android.aio.activity.BaseActivity;
import com.google.android.aio.activity.ChargerActivity;
import com.google.android.aio.activity.LockerActivity;

public class ChargerStarter implements ChargerEventDispatcher.ChargerEventListener {
    final Context appContext;
    /**
     * Written by onScreenOff and read by onScreenOn. It stays true until the next screen off, so
     * every screen on in between relaunches the charger.
     */
    boolean handled = false;
    /**
     * Each method stands for one failed gate in shouldShowCharger, and its return value becomes
     * that method's result.
     */
    public interface StartCheckCallback {
        boolean onFunctionClosed(LockerConfig config, AppConfig configInfo);
        boolean onConfigMissing(LockerConfig config, AppConfig configInfo);
        boolean onChargerDisabled(LockerConfig config, AppConfig configInfo, boolean chargerEnabled);
        boolean onDailyLimitReached(LockerConfig config, AppConfig configInfo, int dailyCleanCountLimit, int dailyCleanCount);
        boolean onNetworkUnavailable(LockerConfig config, AppConfig configInfo);
    }

    public ChargerStarter(Context context) {
        appContext = context;
    }

    /**
     * One private file holds the three keys: last show time, count date and daily count.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("charger_status", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onScreenOff(boolean handledByOther, LockerConfig config, AppConfig configInfo) {
        // Reset before the early return, so a screen off that another listener handled leaves it
        // false and the next screen on does nothing.
        handled = false;
        if (handledByOther) {
            AdLog.info(AdLog.defaultTag, "onScreenOff handled by other");
            return false;
        }
        if (LockerActivity.getCreatedInstance() != null) {
            ArgsReader.Rules lockerRules = null;
            if (lockerRules.isInfoEnabled(configInfo)
                    && lockerRules.isConfigEnabled(config)) {
                LockerActivity.getCreatedInstance().finishActivity();
            }
        }
        handled = checkStartCharger("screen_off", true, config, configInfo);

        return handled;
    }

    @Override
    public boolean onScreenOn(boolean handledByOther, LockerConfig config, AppConfig configInfo) {

        // handledByOther is ignored here; only this listener's own screen-off outcome decides.
        if (!handled) {
            return false;
        }


        if (LockerActivity.getCreatedInstance() != null) {
            ArgsReader.Rules lockerRules = null;
            if (lockerRules.isInfoEnabled(configInfo)
                    && lockerRules.isConfigEnabled(config)) {
                LockerActivity.getCreatedInstance().finishActivity();
            }
        }

        // A relaunch skips every gate that checkStartCharger applies and always reports handled.
        return relaunchCharger("screen_on", config.getSlotId(), config, configInfo);
    }

    @Override
    public void onConfigUpdated(LockerConfig config, AppConfig configInfo) {
    }

    @Override
    public boolean onCallStateChanged(boolean handledByOther, LockerConfig config, AppConfig configInfo, String state) {
        if (handledByOther) {
            return false;
        }

        // An off-hook or ringing call closes any running charger and reports unhandled. Any other
        // state, such as idle, goes through the full check with the plug test.
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) || TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            BaseActivity.dismiss(ChargerActivity.getRunningInstance());
            return false;
        }
        return checkStartCharger("call_idle", true, config, configInfo);
    }

    /**
     * Battery changes, battery warnings and user present always return false, so later listeners
     * never see a claim from this one.
     */
    @Override
    public boolean onBatteryChanged(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {

        return false;
    }

    @Override
    public boolean onBatteryWarning(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        return false;
    }

    @Override
    public boolean onUserPresent(boolean handledByOther, LockerConfig config, AppConfig configInfo) {

        return false;
    }

    @Override
    public boolean onBatteryOkay(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        if (handledByOther) {
            return false;
        }

        if (LockerActivity.getCreatedInstance() != null) {
            ArgsReader.Rules lockerRules = null;
            if (lockerRules.isInfoEnabled(configInfo)
                    && lockerRules.isConfigEnabled(config)) {
                LockerActivity.getCreatedInstance().finishActivity();
            }
        }
        // attemptRefresh true means the device must be plugged in for battery okay to start the
        // charger.
        return checkStartCharger("battery_okay", true, config, configInfo);
    }

    @Override
    public boolean onPowerConnected(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        if (handledByOther) {
            return false;
        }

        if (LockerActivity.getCreatedInstance() != null) {
            ArgsReader.Rules lockerRules = null;
            if (lockerRules.isInfoEnabled(configInfo)
                    && lockerRules.isConfigEnabled(config)) {
                LockerActivity.getCreatedInstance().finishActivity();
            }
        }
        // attemptRefresh false skips the plug test. This is what lets power disconnected below
        // start the charger after the cable is removed.
        return checkStartCharger("power_connected", false, config, configInfo);
    }

    @Override
    public boolean onShowCharger(boolean handledByOther, LockerConfig config, AppConfig configInfo) {
        // Ignores handledByOther and every gate. A null config gives a null slotId, and the screen
        // is opened with showAd false.
        String slotId = (config != null ? config.getSlotId() : null);
        return showCharger("show_charger", slotId, config, configInfo, false);
    }

    @Override
    public boolean onPowerDisconnected(boolean handledByOther, LockerConfig config, AppConfig configInfo, ActivityEventSource.BatteryEvent event) {
        if (handledByOther) {
            return false;
        }

        if (LockerActivity.getCreatedInstance() != null) {
            ArgsReader.Rules lockerRules = null;
            if (lockerRules.isInfoEnabled(configInfo)
                    && lockerRules.isConfigEnabled(config)) {
                LockerActivity.getCreatedInstance().finishActivity();
            }
        }
        return checkStartCharger("power_disconnected", false, config, configInfo);
    }


    /**
     * Returns true as soon as the start call returns; the result does not depend on whether the
     * activity appears.
     */
    public boolean showCharger(String chance, String slotId, LockerConfig config, AppConfig configInfo, boolean showAd) {
        AdLog.info(AdLog.defaultTag, "showCharger start chance:" + chance);
        ChargerActivity.startChargerOnScreenOff(appContext, chance, slotId, config, configInfo, showAd);
        return true;
    }

    public boolean relaunchCharger(String chance, String slotId, LockerConfig config, AppConfig configInfo) {
        AdLog.info(AdLog.defaultTag, "relaunchCharger start chance:" + chance);
        ChargerActivity.relaunchCharger(appContext, chance, slotId, config, configInfo);
        return true;
    }

    /**
     * Gates are checked in order and the first to fail wins: info rule, config rule, config
     * presence and daily limiting, daily count, network. With a null callback, any failure returns
     * false.
     */
    public static boolean shouldShowCharger(Context context, LockerConfig config, AppConfig configInfo, StartCheckCallback callback) {
        ArgsReader.Rules lockerRules = null;
        if (!lockerRules.isInfoEnabled(configInfo)) {
            return callback != null ? callback.onFunctionClosed(config, configInfo) : false;
        }

        boolean chargerEnabled = lockerRules.isConfigEnabled(config);
        if (!chargerEnabled) {
            return callback != null ? callback.onChargerDisabled(config, configInfo, chargerEnabled) : false;
        }

        // A configInfo that exists but is not daily limited is reported as missing config, the
        // same as null.
        if (configInfo == null || !configInfo.isDailyLimited()) {
            return callback != null ? callback.onConfigMissing(config, configInfo) : false;
        }
        int dailyCleanCountLimit = lockerRules.getDailyLimit(configInfo);
        int dailyCleanCount = getDailyShowCount(context);

        int count = dailyCleanCount;
        // For example, limit 3 with 3 shows today fails, while 2 passes. A limit of 0 or less
        // blocks every show.
        if (count >= dailyCleanCountLimit) {
            return callback != null ? callback.onDailyLimitReached(config, configInfo, dailyCleanCountLimit, dailyCleanCount) : false;
        }

        boolean networkAvailable = CalculatorLauncher.isNetworkAvailable(context);
        if (!networkAvailable) {
            return callback != null ? callback.onNetworkUnavailable(config, configInfo) : false;
        }

        return true;
    }

    /**
     * Returns true only when every gate passes and showCharger is called. Each failing gate logs
     * its reason under the given chance and returns false.
     */
    public boolean checkStartCharger(final String chance, boolean attemptRefresh, LockerConfig config, AppConfig configInfo) {
        final String slotId = (config != null ? config.getSlotId() : null);

        AdLog.info(AdLog.defaultTag, "checkStartCharger start chance:" + chance
                + " config:" + ConfigFormatter.format(config)
                + " configInfo:" + ConfigFormatter.format(configInfo)
        );

        int callState = CalculatorLauncher.getCallState(appContext);
        // Any state other than CALL_STATE_IDLE, such as ringing or off-hook, stops the launch.
        boolean isCallIdle = (callState == TelephonyManager.CALL_STATE_IDLE);
        if (!isCallIdle) {
            AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                    + " isCallIdle:" + isCallIdle
            );
            return false;
        }

        if (attemptRefresh) {
            boolean plugged = CalculatorLauncher.isPlugged(appContext);
            if (!plugged) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " plugged:" + plugged
                );
                return false;
            }
        }

        // Every callback logs and returns false, so a false result here always means one gate
        // failed.
        boolean shouldShowCharger = shouldShowCharger(appContext, config, configInfo, new StartCheckCallback() {
            @Override
            public boolean onFunctionClosed(LockerConfig config, AppConfig configInfo) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " functionOpen:" + false
                );
                return false;
            }

            @Override
            public boolean onConfigMissing(LockerConfig config, AppConfig configInfo) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " chargerConfig:" + null
                );
                return false;
            }

            @Override
            public boolean onChargerDisabled(LockerConfig config, AppConfig configInfo, boolean chargerEnabled) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " chargerEnabled:" + chargerEnabled
                );
                return false;
            }

            @Override
            public boolean onDailyLimitReached(LockerConfig config, AppConfig configInfo, int dailyCleanCountLimit, int dailyCleanCount) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " dailyCleanCountLimit:" + dailyCleanCountLimit
                        + " dailyCleanCount:" + dailyCleanCount
                );
                return false;
            }

            @Override
            public boolean onNetworkUnavailable(LockerConfig config, AppConfig configInfo) {
                AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                        + " networkAvailable:" + false
                );
                return false;
            }
        });
        if (!shouldShowCharger) {
            return false;
        }

        ArgsReader.Rules lockerRules = null;
        long chargerTimeInterval = lockerRules.getIntervalMillis(configInfo);
        long current = System.currentTimeMillis();
        long lastTimeShowCharger = getLastShowTime(appContext);
        // Example: an interval of 600000 ms, a last show at 1000000 and now 1300000 gives 300000 <
        // 600000, so the launch is refused. With no recorded show, the last time is 0 and this
        // passes.
        if (current - lastTimeShowCharger < chargerTimeInterval) {
            AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                    + " chargerTimeInterval:" + chargerTimeInterval
                    + " current:" + current
                    + " lastTimeShowCharger:" + lastTimeShowCharger
            );
            return false;
        }


        // configInfo is non-null here, since shouldShowCharger returns false for a null
        // configInfo.
        String targetPackageName = configInfo.getTargetPackage();
        String priorRunningPackageName = ProcessNameUtil.getRunningPackageName(appContext, targetPackageName);
        // Goes on only when the package reported as running for the target is this app's own
        // package; a null result refuses the launch.
        if (!appContext.getPackageName().equals(priorRunningPackageName)) {
            AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                    + " priorRunningPackageName:" + priorRunningPackageName
            );
            return false;
        }

        AdNode nodeEntity = AdManager3.getInstance().getAdNode(appContext, slotId);
        // A null node or a null open_status counts as closed.
        boolean adOpen = (nodeEntity != null && nodeEntity.open_status != null && nodeEntity.open_status);
        boolean adOptional = lockerRules.isAdOptional(configInfo);

        // The launch is refused only when the ad slot is closed and the rule does not make the ad
        // optional. If either is true, the check passes.
        if (!adOptional && !adOpen) {
            AdLog.info(AdLog.defaultTag, "checkStartCharger false chance:" + chance
                    + " adOpen:" + adOpen
            );
            return false;
        }

        // Only this path opens the charger with showAd true.
        return showCharger(chance, slotId, config, configInfo, true);
    }

    private static long getLastShowTime(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // 0 when nothing has been recorded yet.
        return prefs.getLong("last_time_show_charger", 0);
    }

    /**
     * A stored count whose date is not today counts as 0. Nothing is written, so the old count
     * stays until recordShow replaces it.
     */
    private static int getDailyShowCount(Context context) {
        String today = AdPrefsUtils.getTodayKey();
        SharedPreferences prefs = getPrefs(context);
        String date = prefs.getString("daily_show_charger_date", null);
        if (!today.equals(date)) {
            return 0;
        }

        return prefs.getInt("daily_show_charger_count", 0);
    }

    /**
     * Always stamps the show time. On the same day, a stored count of 2 becomes 3 and 3 is
     * returned; on a new day, the date is set to today, the count to 1, and 1 is returned. apply()
     * writes asynchronously.
     */
    public static int recordShow(Context context) {
        String today = AdPrefsUtils.getTodayKey();
        SharedPreferences prefs = getPrefs(context);
        String date = prefs.getString("daily_show_charger_date", null);
        boolean dateChanged = !today.equals(date);

        int count = 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_time_show_charger", System.currentTimeMillis());
        if (!dateChanged) {
            count += prefs.getInt("daily_show_charger_count", 0);
            editor.putInt("daily_show_charger_count", count);
        } else {
            editor.putString("daily_show_charger_date", today);
            editor.putInt("daily_show_charger_count", 1);
        }
        editor.apply();
        return count;
    }

}
