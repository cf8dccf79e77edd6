package unnamed;

/**
 * The cleaner SDK's local config is CacheCleanConfig; these are the names CleanerManager and
 * CleanViewActivity use for its members.
 */
public class CleanConfig extends CacheCleanConfig {

    public String getCleanSlotId() {
        return getSlotId();
    }

    public String getUnlockAdSlotId() {
        return getUnlockSlotId();
    }

    public String getInstallAdSlotId() {
        return getInstallSlotId();
    }

    public boolean isSame(CleanConfig other) {
        return isEqualTo(other);
    }
}
