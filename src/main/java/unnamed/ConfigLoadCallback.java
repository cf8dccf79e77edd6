package unnamed;

/**
 * Result of a placement-config download: the time in milliseconds until the next download, and
 * 0 when the config was stored, else the reason it was not.
 */
public interface ConfigLoadCallback {
    void onValue(float nextTime, int status);
}
