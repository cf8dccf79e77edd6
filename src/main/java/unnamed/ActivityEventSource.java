package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * Battery and power events as the charger SDK passes them to its listeners.
 */
public class ActivityEventSource {

    /**
     * One battery or power broadcast: the action and the battery extras it carried (-1 when
     * absent, as on power connected and disconnected).
     */
    public static class BatteryEvent {
        public String action;
        public int level;
        public int scale;
        public int status;
        public int plugged;

        public static BatteryEvent fromIntent(Intent intent) {
            BatteryEvent event = new BatteryEvent();
            event.action = intent.getAction();
            event.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            event.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            event.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            event.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return event;
        }
    }
}
