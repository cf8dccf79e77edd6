package unnamed;

/**
 * Passed with the ad events of ConfigManager.ScreenEventListener; no member of it is called.
 */
public interface AdStateListener {
}
