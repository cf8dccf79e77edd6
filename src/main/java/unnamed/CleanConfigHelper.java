package unnamed;

/**
 * The auto-cleaner's rules: the user's switch and memory threshold in CleanConfig, the rest in
 * the remote auto-clean block (CleanerConfig), whose defaults apply when it is missing.
 */
public class CleanConfigHelper {

    static CleanerConfig settings(CleanConfigInfo configInfo) {
        return configInfo != null && configInfo.hasAutoCleanConfig() ? configInfo.getSettings() : new CleanerConfig();
    }

    public static boolean isFunctionOpen(CleanConfigInfo configInfo) {
        return settings(configInfo).isFunctionOpen();
    }

    public static boolean isAutoCleanEnabled(CleanConfig config) {
        return config != null && config.getAutoCleanEnabled();
    }

    public static boolean isAutoCleanForceOpen(CleanConfigInfo configInfo) {
        return settings(configInfo).isForceOpen();
    }

    public static boolean isPreloadOnScreenOff(CleanConfigInfo configInfo) {
        return settings(configInfo).getPreloadAdOnScreenOff() == 1;
    }

    public static boolean isPreloadOnScreenOn(CleanConfigInfo configInfo) {
        return settings(configInfo).getPreloadAdOnScreenOn() == 1;
    }

    public static boolean isPollPreloadEnabled(CleanConfigInfo configInfo) {
        return settings(configInfo).getPreloadAdOnPoll() == 1;
    }

    public static long getPreloadAdInterval(CleanConfigInfo configInfo) {
        return settings(configInfo).getPreloadAdOnPollInterval();
    }

    public static int getDailyCleanCountLimit(CleanConfigInfo configInfo) {
        return settings(configInfo).getBoostDailyLimit();
    }

    public static long getCleanTimeInterval(CleanConfigInfo configInfo) {
        return settings(configInfo).getBoostTimeinterval();
    }

    /**
     * The memory use in percent from which the cleaner shows: the local threshold when it is set,
     * else the remote default.
     */
    public static int getUsedPercentageThreshold(CleanConfig config, CleanConfigInfo configInfo) {
        return config != null && config.isMemoryThresholdSet() ? config.getMemoryThreshold()
                : settings(configInfo).getDefaultMemoryThreshold();
    }

    /**
     * True when the cleaner may show without a cached ad.
     */
    public static boolean isAdDisabled(CleanConfigInfo configInfo) {
        return settings(configInfo).getAllowDisplayWithoutAdCached() == 1;
    }

    public static boolean isUnlockAdEnabled(CleanConfigInfo configInfo) {
        return settings(configInfo).getUnlockAdOpen() == 1;
    }

    public static long getUnlockAdFirstTimeInterval(CleanConfigInfo configInfo) {
        return settings(configInfo).getUnlockAdFirstShowInterval();
    }

    public static int getDailyUnlockAdCountLimit(CleanConfigInfo configInfo) {
        return settings(configInfo).getUnlockAdShowCountLimit();
    }

    public static long getUnlockAdTimeInterval(CleanConfigInfo configInfo) {
        return settings(configInfo).getUnlockAdShowInterval();
    }

    public static boolean isInstallAdEnabled(CleanConfigInfo configInfo) {
        return settings(configInfo).getInstallAdOpen() == 1;
    }

    public static int getDailyInstallAdCountLimit(CleanConfigInfo configInfo) {
        return settings(configInfo).getInstallAdShowCountLimit();
    }
}
