// Stand-in for the event type of the app-analytics SDK behind AppAnalytics (see AppAnalytics.java).
package unnamed;

/** An event made by its builder with the builder's defaults. */
public class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public static class AnalyticsEventBuilder {
        public AnalyticsEvent build() {
            return new AnalyticsEvent();
        }
    }
}
