package unnamed;

/**
 * Told when the user clicks an ad, with the key and platform of the flow that served it.
 */
public interface AdClickListener {
    void onAdClick(String key, String platform);
}
