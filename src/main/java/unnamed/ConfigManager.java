package unnamed;

/**
 * The charger SDK's screen-event hub is ChargerEventDispatcher: it hands the same screen, unlock,
 * call and config events to the lock-screen and defender controllers through this listener,
 * after its own listeners and in one chain of the handled flag.
 */
public class ConfigManager {

    /**
     * Each call is told whether an earlier listener already handled the event and returns true when
     * it handled the event itself.
     */
    public interface ScreenEventListener {
        boolean onScreenOff(boolean handled, LockerConfig config, AppConfig configInfo);

        boolean onScreenOn(boolean handled, LockerConfig config, AppConfig configInfo);

        boolean onUserPresent(boolean handled, LockerConfig config, AppConfig configInfo);

        boolean onBootCompleted(boolean handled, LockerConfig config, AppConfig configInfo);

        boolean onAdShowing(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener);

        boolean onAdClicked(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener);

        boolean onAdClosed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener);

        boolean onAdRewarded(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener);

        boolean onAdFailed(boolean handled, LockerConfig config, AppConfig configInfo, AdStateListener listener);

        boolean onCallStateChanged(boolean handled, LockerConfig config, AppConfig configInfo, String state);

        void onConfigChanged(LockerConfig config, AppConfig configInfo);
    }
}
