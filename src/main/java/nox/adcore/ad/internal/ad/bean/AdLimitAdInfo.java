package nox.adcore.ad.internal.ad.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The show times of one slot: at most dailyTimes shows within the last frequency hours.
 */
public class AdLimitAdInfo {
    private Context context;
    private float frequency;
    private float dailyTimes;
    private String slotId;

    public void init(Context context, float frequency, float dailyTimes, String slotId) {
        this.context = context.getApplicationContext();
        this.frequency = frequency;
        this.dailyTimes = dailyTimes;
        this.slotId = slotId;
    }

    /**
     * True while the slot has been shown fewer than dailyTimes times in its window.
     */
    public boolean getAdSuccessedByLimit() {
        return showTimes().size() < dailyTimes;
    }

    public void addShowtime() {
        ArrayList<Long> times = showTimes();
        times.add(System.currentTimeMillis());
        StringBuilder value = new StringBuilder();
        for (Long time : times) {
            value.append(time).append(',');
        }
        prefs(context).edit().putString("show_times_" + slotId, value.toString()).apply();
    }

    /**
     * The stored show times still inside the window of the last frequency hours.
     */
    private ArrayList<Long> showTimes() {
        long since = System.currentTimeMillis() - (long) (frequency * 3600000L);
        ArrayList<Long> times = new ArrayList<Long>();
        for (String time : prefs(context).getString("show_times_" + slotId, "").split(",")) {
            if (time.length() > 0 && Long.parseLong(time) > since) {
                times.add(Long.parseLong(time));
            }
        }
        return times;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_limit", Context.MODE_PRIVATE);
    }
}
