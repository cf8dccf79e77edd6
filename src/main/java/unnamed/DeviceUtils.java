package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Device state the auto-cleaner checks.
 */
public class DeviceUtils {

    /**
     * True when the keyguard is still up as the unlock arrives (its animation outlasts the
     * broadcast on some devices), so the cleaner check waits a moment.
     */
    public static boolean shouldDelayCleaner(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }
}
