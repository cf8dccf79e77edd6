package unnamed;

import android.content.SharedPreferences;

/**
 * Remembers in preferences when a sync last succeeded; a new sync is due once the interval has
 * passed since then.
 */
public class SyncCache {
    private final SharedPreferences prefs;
    private final String key;
    private final long intervalMs;

    public SyncCache(SharedPreferences prefs, String key, long intervalMs) {
        this.prefs = prefs;
        this.key = key;
        this.intervalMs = intervalMs;
    }

    public boolean shouldSync() {
        return System.currentTimeMillis() - prefs.getLong(key, 0L) >= intervalMs;
    }

    public void markSynced() {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
