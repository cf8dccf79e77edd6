/*
 * Forwards analytics events to one registered listener and adds the segment id from the loaded ad
 * config when one is available. getInstance stores the application context that later calls use to
 * reach AdConfigLoader, so it must be called with a non-null context before tracking can find a
 * config. With no listener set, every track call does nothing. With no config, the event still
 * goes out but with a null segment id, and the event is written to the debug log.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdEventTracker {
    private AdEventListener2 listener = null;
    /**
     * Eager singleton: every getInstance call returns this same object, and only the static
     * context changes.
     */
    private static AdEventTracker instance = new AdEventTracker();
    private static Context appContext;

    public static AdEventTracker getInstance(Context context) {
        if (context != null) {
            // Stores the application context, not the passed one. A null context leaves the
            // earlier stored context in place.
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public void setListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    /**
     * Events sent from here always carry a null label, a null value and a new empty map. The ep
     * text is only used in the debug log on the no-config path.
     */
    public void track(String eventName, String ep) {
        if (listener != null) {
            if (AdConfigLoader.getInstance(appContext) != null
                    && AdConfigLoader.getInstance(appContext).getConfig() != null) {
                // The segment id becomes text through String.valueOf, so a segment_id of 7 is sent
                // as "7".
                listener.onEvent(eventName, null, null, new HashMap<String, String>(),
                        String.valueOf(AdConfigLoader.getInstance(appContext).getConfig().segment_id));
            } else {
                AdLog.debug(AdLog.defaultTag, eventName + ep);
                listener.onEvent(eventName, null, null, new HashMap<String, String>(), null);
            }
        }
    }

    /**
     * Same flow as track, but the label, value and map are passed through to the listener as
     * given. A null map is allowed and only changes the log text.
     */
    public void trackWithDetails(String eventName, String quote, String ep, Long value,
            Map<String, String> map) {
        if (listener != null) {
            if (AdConfigLoader.getInstance(appContext) != null
                    && AdConfigLoader.getInstance(appContext).getConfig() != null) {
                if (map != null) {
                    AdLog.debug(AdLog.defaultTag,
                            eventName + "    MAP:" + map.toString() + "label:" + quote + ep
                                    + "----sigmentid:" + String.valueOf(
                                    AdConfigLoader.getInstance(appContext).getConfig().segment_id));
                } else {
                    AdLog.debug(AdLog.defaultTag,
                            eventName + "   " + ep + "----sigmentid:"
                                    + String.valueOf(AdConfigLoader.getInstance(appContext)
                                    .getConfig().segment_id));
                }
                listener.onEvent(eventName, quote, value, map, String
                        .valueOf(AdConfigLoader.getInstance(appContext).getConfig().segment_id));
            } else {
                AdLog.debug(AdLog.defaultTag, eventName + "  " + ep);

                listener.onEvent(eventName, quote, value, map, null);
            }
        }
    }

}
