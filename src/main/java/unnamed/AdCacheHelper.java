package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import nox.adcore.ad.internal.ad.bean.AdNode;

/**
 * The slots' pools of loaded ads, filled by AdFetcher.loadAds and served by AdFetcher.loadAd.
 * Each ad keeps its level (the index of the flow that filled it, 0 = best) and expires after its
 * lifetime.
 */
public class AdCacheHelper {
    private static final long DEFAULT_LIFETIME = 30 * 60 * 1000L;
    private static AdCacheHelper instance;
    private final HashMap<String, ArrayList<Entry>> pools = new HashMap<String, ArrayList<Entry>>();

    private static class Entry {
        Object ad;
        int level;
        long expireTime;
    }

    public static synchronized AdCacheHelper getInstance() {
        if (instance == null) {
            instance = new AdCacheHelper();
        }
        return instance;
    }

    public synchronized boolean isCached(AdNode node) {
        return !pool(node.slot_id).isEmpty();
    }

    public synchronized boolean isFull(AdNode node) {
        return pool(node.slot_id).size() >= Math.max(1, node.cache_size);
    }

    /**
     * True when every pooled ad of the slot is of the given level or better, so loading the flows
     * above that level cannot improve the pool.
     */
    public synchronized boolean isAllAtLevel(AdNode node, int level) {
        for (Entry entry : pool(node.slot_id)) {
            if (entry.level > level) {
                return false;
            }
        }
        return true;
    }

    /**
     * The level of the worst pooled ad of the slot, 0 when none is pooled.
     */
    public synchronized int levelOf(String slotId) {
        int level = 0;
        for (Entry entry : pool(slotId)) {
            level = Math.max(level, entry.level);
        }
        return level;
    }

    /**
     * Pools an AdAdapter or InterstitialAd2; when the pool is over cache_size the worst ad leaves.
     */
    public synchronized void put(AdNode node, int level, Object ad) {
        Entry entry = new Entry();
        entry.ad = ad;
        entry.level = level;
        long lifetime = 0;
        if (ad instanceof AdAdapter && ((AdAdapter) ad).getNativeAd() != null) {
            lifetime = ((AdAdapter) ad).getNativeAd().lifetime;
        }
        entry.expireTime = System.currentTimeMillis() + (lifetime > 0 ? lifetime : DEFAULT_LIFETIME);
        ArrayList<Entry> pool = pool(node.slot_id);
        pool.add(entry);
        if (pool.size() > Math.max(1, node.cache_size)) {
            Entry worst = pool.get(0);
            for (Entry e : pool) {
                if (e.level > worst.level) {
                    worst = e;
                }
            }
            pool.remove(worst);
            release(worst);
        }
        AdLog.debug(AdLog.defaultTag, "cache --> " + node.slot_id + " size:" + pool.size() + " level:" + level);
    }

    /**
     * Takes the best pooled ad of the slot out of the pool, or null.
     */
    public synchronized Object poll(AdNode node) {
        ArrayList<Entry> pool = pool(node.slot_id);
        if (pool.isEmpty()) {
            return null;
        }
        Entry best = pool.get(0);
        for (Entry e : pool) {
            if (e.level < best.level) {
                best = e;
            }
        }
        pool.remove(best);
        return best.ad;
    }

    private ArrayList<Entry> pool(String slotId) {
        ArrayList<Entry> pool = pools.get(slotId);
        if (pool == null) {
            pool = new ArrayList<Entry>();
            pools.put(slotId, pool);
        }
        long now = System.currentTimeMillis();
        for (Iterator<Entry> it = pool.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (entry.expireTime <= now) {
                it.remove();
                release(entry);
            }
        }
        return pool;
    }

    private static void release(Entry entry) {
        if (entry.ad instanceof AdAdapter) {
            ((AdAdapter) entry.ad).destroy();
        }
    }
}
