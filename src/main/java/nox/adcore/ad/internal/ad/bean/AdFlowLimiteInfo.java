package nox.adcore.ad.internal.ad.bean;

import android.content.Context;

/**
 * Counts a slot's shows of the day, up to its flow limit.
 */
public class AdFlowLimiteInfo {
    private Context context;
    private float flowLimit;
    private String slotId;

    public void init(Context context, float flowLimit, String slotId) {
        this.context = context.getApplicationContext();
        this.flowLimit = flowLimit;
        this.slotId = slotId;
    }

    public void addFLOWShowtime() {
        String key = "flow_shows_" + slotId + "_" + android.text.format.DateFormat.format("yyyyMMdd", System.currentTimeMillis());
        int shows = AdLimitAdInfo.prefs(context).getInt(key, 0);
        if (flowLimit <= 0 || shows < flowLimit) {
            AdLimitAdInfo.prefs(context).edit().putInt(key, shows + 1).apply();
        }
    }
}
