package nox.clean.model.ConfigModle.data;

import java.util.Vector;

/**
 * Notification-cleaner part of the remote config.
 */
public class Notify {
    /** 1 = feature on. */
    public int notification_enable;
    /** Days between guide dialogs, e.g. "1,3,7". */
    public String notification_dialog_interval;
    public Vector<String> notification_priority_list;
}
