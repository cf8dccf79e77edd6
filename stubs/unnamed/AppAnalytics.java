// Stand-in for the app-analytics SDK that AnalyticsReporter reports to (trackScreen/trackEvent);
// the first commit names it only as unnamed.AppAnalytics and no registry serves it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens and events it is given, in order. */
public class AppAnalytics {
    public final List<String> screens = new ArrayList<>();
    public final List<AnalyticsEvent> events = new ArrayList<>();

    public void trackScreen(String screenName) {
        screens.add(screenName);
    }

    public void trackEvent(AnalyticsEvent event) {
        events.add(event);
    }
}
