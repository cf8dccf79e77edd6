package unnamed;

import java.util.Map;

/**
 * The host app's receiver of the ad library's analytics events.
 */
public interface AdEventListener2 {
    void onEvent(String eventName, String label, Long value, Map<String, String> params, String segmentId);
}
