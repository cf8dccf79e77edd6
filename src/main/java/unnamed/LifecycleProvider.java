/*
 * Exposes an androidx Lifecycle so other code can observe the owner's state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {
    Lifecycle getLifecycle();
}
