package unnamed;

/**
 * Told when the user closes or leaves an ad.
 */
public interface AdCancelListener {
    void onCancel();
}
