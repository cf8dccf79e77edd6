package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Receives lifecycle events together with their source.
 */
public interface jl extends jn {
    /**
     * @param source The source of the event
     * @param event The event
     */
    void a(jo source, Lifecycle.Event event);
}
