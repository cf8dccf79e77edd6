package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Vector;

/**
 * Reads the charger SDK's arguments (the extras a charger or locker screen is started with) and
 * the rules kept in its configs: the local LockerConfig and the remote AppConfig.
 */
public class ArgsReader {

    public static String getChance(Bundle args) {
        return args != null ? args.getString("chance") : null;
    }

    public static String getSlotId(Bundle args) {
        return args != null ? args.getString("slot_id") : null;
    }

    public static LockerConfig getConfig(Bundle args) {
        return args != null ? ConfigFormatter.fromBytes(args.getByteArray("config"), LockerConfig.class) : null;
    }

    public static AppConfig getConfigInfo(Bundle args) {
        return args != null ? ConfigFormatter.fromBytes(args.getByteArray("config_info"), AppConfig.class) : null;
    }

    public static void putArgs(Bundle args, String chance, String slotId, LockerConfig config, AppConfig configInfo, String backgroundPath) {
        args.putString("chance", chance);
        args.putString("slot_id", slotId);
        args.putByteArray("config", ConfigFormatter.toBytes(config));
        args.putByteArray("config_info", ConfigFormatter.toBytes(configInfo));
        args.putString("background_path", backgroundPath);
    }

    public static boolean hasDelayFlag(Intent intent) {
        return intent != null && intent.getBooleanExtra("delay", false);
    }

    public static void markDelayed(Bundle args) {
        args.putBoolean("delay", true);
    }

    /**
     * The scene an ad screen opened for: the chance it was launched with.
     */
    public static String getScene(Bundle args) {
        return getChance(args);
    }

    /**
     * True when the screen inflates its own ad template into the ad container rather than leaving
     * the container to the ad engine's renderer.
     */
    public static boolean hasAdLayout(Bundle args) {
        return args != null && args.getBoolean("has_ad_layout");
    }

    /**
     * True when the local time of day of time falls in one of the periods ("8:00:00-22:00:00"); no
     * periods means no limit.
     */
    public static boolean isInPeriod(long time, Vector periods) {
        if (periods == null || periods.isEmpty()) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int second = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        for (Object period : periods) {
            String[] bounds = String.valueOf(period).split("-");
            if (bounds.length == 2 && secondOfDay(bounds[0]) <= second && second <= secondOfDay(bounds[1])) {
                return true;
            }
        }
        return false;
    }

    private static int secondOfDay(String time) {
        int second = 0;
        for (String part : time.trim().split(":")) {
            second = second * 60 + Integer.parseInt(part.trim());
        }
        for (int parts = time.split(":").length; parts < 3; parts++) {
            second *= 60;
        }
        return second;
    }

    static LockScreenAdConfig defender(AppConfig configInfo) {
        return configInfo != null && configInfo.hasDefender() ? configInfo.getDefender() : null;
    }

    static FloatAdConfig notification(AppConfig configInfo) {
        return configInfo != null && configInfo.hasNotification() ? configInfo.getNotification() : null;
    }

    /**
     * Whether the notification panel shows its close button (AppConfig.notification).
     */
    public static final CloseRule closeRule = new CloseRule();

    public static class CloseRule {
        public boolean isCloseVisible(AppConfig configInfo) {
            FloatAdConfig notification = notification(configInfo);
            return notification == null || notification.getShowCloseButton() == 1;
        }
    }

    /**
     * True when the user-present broadcast counts only as the app's own REAL_USER_PRESENT.
     */
    public static boolean usesRealUserPresent(LockerConfig config) {
        return config != null && config.isUseRealUserPresent();
    }

    static AdConfig charge(AppConfig configInfo) {
        return configInfo != null ? configInfo.getCharge() : null;
    }

    static LockerConfig2 locker(AppConfig configInfo) {
        return configInfo != null ? configInfo.getLocker() : null;
    }

    /**
     * The charging screen's show rules (AppConfig.charge); with no charge block the remote switch
     * counts as on.
     */
    public static class Rules {
        public static boolean isInfoEnabled(AppConfig configInfo) {
            AdConfig charge = charge(configInfo);
            return charge == null || charge.getEnable();
        }

        public static boolean isConfigEnabled(LockerConfig config) {
            return config != null && config.isChargerEnabled();
        }

        public static int getDailyLimit(AppConfig configInfo) {
            return charge(configInfo).getShow().getMax();
        }

        public static long getIntervalMillis(AppConfig configInfo) {
            AdConfig charge = charge(configInfo);
            return charge != null && charge.hasShow() ? charge.getShow().getIntervalS() * 1000L : 0L;
        }

        /**
         * True when the charging screen may show without an open ad slot (adNeed off).
         */
        public static boolean isAdOptional(AppConfig configInfo) {
            AdConfig charge = charge(configInfo);
            return charge != null && !charge.getAdNeed();
        }
    }

    /**
     * When the charging screen is switched back on after the user turned it off (AppConfig.charge),
     * and the background it shows (AppConfig.ui).
     */
    public static class ChargerRules {
        public static boolean isEnabled(LockerConfig config) {
            return config.isChargerEnabled();
        }

        public static int getEnforceNumber(AppConfig configInfo) {
            AdConfig charge = charge(configInfo);
            return charge != null ? charge.getEnforceCount() : 0;
        }

        public static boolean isAutoEnforceEnabled(AppConfig configInfo) {
            AdConfig charge = charge(configInfo);
            return charge != null && charge.hasEnforce() && charge.getEnforce().getAutoEnforce() == 1;
        }

        public static long getFirstAutoEnforceInterval(AppConfig configInfo) {
            return charge(configInfo).getEnforce().getFirstEnforceOnTime();
        }

        public static long getAutoEnforceInterval(AppConfig configInfo) {
            return charge(configInfo).getEnforce().getEnforceOnTime();
        }

        public static String getImageUrl(AppConfig configInfo) {
            return configInfo != null && configInfo.hasUi() ? configInfo.getUi().getBatteryBackgroundUrl() : null;
        }
    }

    /**
     * The same for the lock screen (AppConfig.locker).
     */
    public static class LockerRules {
        public static boolean isEnabled(LockerConfig config) {
            return config.isLockerEnabled();
        }

        public static int getEnforceNumber(AppConfig configInfo) {
            LockerConfig2 locker = locker(configInfo);
            return locker != null ? locker.getEnforceCount() : 0;
        }

        public static boolean isAutoEnforceEnabled(AppConfig configInfo) {
            LockerConfig2 locker = locker(configInfo);
            return locker != null && locker.getAutoEnforce() == 1;
        }

        public static long getFirstAutoEnforceInterval(AppConfig configInfo) {
            return locker(configInfo).getFirstAutoEnforceOnTime();
        }

        public static long getAutoEnforceInterval(AppConfig configInfo) {
            return locker(configInfo).getAutoEnforceOnTime();
        }

        public static String getImageUrl(AppConfig configInfo) {
            LockerConfig2 locker = locker(configInfo);
            return locker != null ? locker.getBackgroundUrl() : null;
        }

        /**
         * The background URL, which is also the key of its cached file.
         */
        public static String getBackgroundKey(AppConfig configInfo) {
            return getImageUrl(configInfo);
        }

        public static boolean isLockerEnabled(AppConfig configInfo) {
            LockerConfig2 locker = locker(configInfo);
            return locker != null && locker.getEnable() == 1;
        }

        /**
         * The remote switch of the lock screen; with no locker block it counts as on.
         */
        public static boolean isFunctionOpen(AppConfig configInfo) {
            LockerConfig2 locker = locker(configInfo);
            return locker == null || locker.getEnable() == 1;
        }

        /**
         * The user's lock-screen switch.
         */
        public static boolean isLockerEnabled(LockerConfig config) {
            return config != null && config.isLockerEnabled();
        }

        public static int getDailyLimit(AppConfig configInfo) {
            return locker(configInfo).getDailyCountLimit();
        }

        public static long getInterval(AppConfig configInfo) {
            return locker(configInfo).getTimeIntervalLimit();
        }

        /**
         * True when the lock screen may show without an open ad slot (ad_needed off).
         */
        public static boolean isAdOptional(AppConfig configInfo) {
            return locker(configInfo).getAdNeeded() == 0;
        }
    }

    /**
     * The full-screen background of the screen-off defender page (AppConfig.defender).
     */
    public static class WallRules {
        public static String getImageUrl(AppConfig configInfo) {
            return configInfo != null && configInfo.hasDefender() ? configInfo.getDefender().getBackgroundUrl() : null;
        }
    }

    /**
     * The charging animation (AppConfig.ui gifUrl).
     */
    public static class VideoRules {
        public static String getVideoUrl(AppConfig configInfo) {
            return configInfo != null && configInfo.hasUi() ? configInfo.getUi().getGifUrl() : null;
        }
    }

    /**
     * The screen-off defender's rules (AppConfig.defender); with no defender block the function
     * counts as on and nothing is preloaded.
     */
    public static class DefenderRules {
        public static String getBackgroundKey(AppConfig configInfo) {
            return WallRules.getImageUrl(configInfo);
        }

        /**
         * The slot whose ad the screen lets go once it is up; the remote config names none.
         */
        public static String getSlotToRelease(AppConfig configInfo) {
            return null;
        }

        public static boolean isFunctionOpen(AppConfig configInfo) {
            LockScreenAdConfig defender = defender(configInfo);
            return defender == null || defender.getEnabled() == 1;
        }

        public static int getDailyLimit(AppConfig configInfo) {
            return defender(configInfo).getDailyCountLimit();
        }

        public static Vector getPeriod(AppConfig configInfo) {
            return defender(configInfo).getTimePeriods();
        }

        public static long getInterval(AppConfig configInfo) {
            return defender(configInfo).getTimeIntervalLimit();
        }

        public static boolean shouldPreloadOnScreenOff(AppConfig configInfo) {
            LockScreenAdConfig defender = defender(configInfo);
            return defender != null && defender.getPreloadAdOnScreenOff() == 1;
        }

        public static boolean shouldPoll(AppConfig configInfo) {
            LockScreenAdConfig defender = defender(configInfo);
            return defender != null && defender.getPreloadAdOnPoll() == 1;
        }

        public static long getPollInterval(AppConfig configInfo) {
            return defender(configInfo).getPreloadAdOnPollInterval();
        }

        public static boolean isCloseVisible(AppConfig configInfo) {
            LockScreenAdConfig defender = defender(configInfo);
            return defender == null || defender.getShowCloseButton() == 1;
        }
    }

    /**
     * The notification panel's rules (AppConfig.notification).
     */
    public static class NotificationRules {
        public static String getBackgroundKey(AppConfig configInfo) {
            FloatAdConfig notification = notification(configInfo);
            return notification != null ? notification.getBackgroundUrl() : null;
        }

        /**
         * The slot whose ad the screen lets go once it is up; the remote config names none.
         */
        public static String getSlotToRelease(AppConfig configInfo) {
            return null;
        }

        public static boolean shouldDismissOnBack(AppConfig configInfo) {
            FloatAdConfig notification = notification(configInfo);
            return notification == null || notification.getBackDismiss() == 1;
        }
    }
}
