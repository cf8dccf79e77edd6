package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityHelper {

    /**
     * A charger SDK screen shows over the lock screen, full screen.
     */
    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
