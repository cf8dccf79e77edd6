package unnamed;

import java.util.List;
import java.util.Vector;

/**
 * The cleaner SDK's remote config is FileSegmentInfo (its auto-clean block and country list);
 * these are the names CleanerManager uses for them.
 */
public class CleanConfigInfo extends FileSegmentInfo {

    public boolean hasAutoCleanConfig() {
        return hasAutoClean();
    }

    public boolean isSame(CleanConfigInfo other) {
        return isEqualTo(other);
    }

    public List<String> getFilteredCountries() {
        return getWhiteCountryCodeList();
    }

    public CleanerConfig getSettings() {
        return getAutoClean();
    }

    /**
     * The first app of the auto-clean priority list, the one that shows the cleaner when it is
     * installed; null without a list.
     */
    public String getTargetPackage() {
        Vector priorityList = hasAutoClean() ? getAutoClean().getPriorityList() : null;
        return priorityList != null && !priorityList.isEmpty() ? (String) priorityList.get(0) : null;
    }
}
