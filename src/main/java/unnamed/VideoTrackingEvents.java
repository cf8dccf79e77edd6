package unnamed;

/**
 * Names of tracking events for video playback, in playback order with progress last.
 */
public class VideoTrackingEvents {
    public static final String[] EVENTS = {
            "start",
            "firstQuartile",
            "midpoint",
            "thirdQuartile",
            "complete",
            "progress"
    };

}
