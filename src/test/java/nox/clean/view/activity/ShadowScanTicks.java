package nox.clean.view.activity;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The scanners' time limits (1.6 s and more) wait in full, as on a device; the scan screen's
 * ticks and pauses wait a tenth, so a test scan takes seconds, not half a minute.
 */
@Implements(SystemClock.class)
public class ShadowScanTicks extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis >= 1600 ? millis : millis / 10);
        } catch (InterruptedException e) {
        }
    }
}
