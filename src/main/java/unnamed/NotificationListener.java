package unnamed;

/**
 * Receives what NotificationController relays: an event name with two optional values.
 */
public interface NotificationListener {
    void onNotification(String app, String title, String content);
}
