package nox.clean.model.ConfigModle.data;

import java.io.Serializable;

/**
 * Upgrade block of the remote config, kept as JSON under the pref "config_upgrade". Times are in
 * minutes.
 */
public class UpgradeDTO implements Serializable {
    public int version_code;
    public String version_name;
    public String activity_title;
    /** "###" stands for version_name. */
    public String activity_message;
    public String gp_link;
    public String download_url;
    public boolean cancel_update;
    public int service_request_time;
    public int service_notic_time;
    public int notic_day_max_time;
    /** Title and description of the APK download. */
    public Text title;
    public Text message;

    public static class Text implements Serializable {
        public String text;

        public String getText() {
            return text;
        }
    }
}
