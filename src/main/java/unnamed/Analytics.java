package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Events of the charger SDK's screens, kept until sendPending hands them to AnalyticsReporter.
 */
public class Analytics {
    static final List<String> pending = new ArrayList<String>();

    public static synchronized void track(String event) {
        pending.add(event);
    }

    /**
     * Whether a screen-off showed the screen.
     */
    public static synchronized void track(boolean shown) {
        track(shown ? "screen_off_shown" : "screen_off_not_shown");
    }

    public static synchronized void sendPending() {
        for (String event : pending) {
            AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), "charger_sdk", event);
        }
        pending.clear();
    }
}
