package unnamed;

import android.content.Intent;
import android.os.Bundle;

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
        return args != null ? ConfigFormatter2.fromBytes(args.getByteArray("config"), LockerConfig.class) : null;
    }

    public static AppConfig getConfigInfo(Bundle args) {
        return args != null ? ConfigFormatter2.fromBytes(args.getByteArray("config_info"), AppConfig.class) : null;
    }

    public static void putArgs(Bundle args, String chance, String slotId, LockerConfig config, AppConfig configInfo, String backgroundPath) {
        args.putString("chance", chance);
        args.putString("slot_id", slotId);
        args.putByteArray("config", ConfigFormatter2.toBytes(config));
        args.putByteArray("config_info", ConfigFormatter2.toBytes(configInfo));
        args.putString("background_path", backgroundPath);
    }

    public static boolean hasDelayFlag(Intent intent) {
        return intent != null && intent.getBooleanExtra("delay", false);
    }

    public static void markDelayed(Bundle args) {
        args.putBoolean("delay", true);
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
        public static boolean isAdOpenRequired(AppConfig configInfo) {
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
}
