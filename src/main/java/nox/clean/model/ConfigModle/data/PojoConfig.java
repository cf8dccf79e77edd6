package nox.clean.model.ConfigModle.data;

import java.util.Map;

/**
 * The remote app config. Besides notify, each value is a setting the app reads from its prefs
 * under the field's name; a value left out of the config leaves the pref as it is.
 */
public class PojoConfig {
    public Notify notify;
    public UpgradeDTO config_upgrade;
    public Integer config_push_new_user_day;
    public Integer config_push_new_user_day_max_times;
    public Integer config_push_old_user_day_max_times;
    /** Per push feature (cpucooler, junkclean, memorycleannotice, ...): its KEY_priority, KEY_threshold, KEY_push_day_max_times. */
    public Map<String, PushRule> push;
    public Long show_splash_interval;
    public Integer show_splash_time;
    public Long report_sdk_switch_interval;
    public Integer appexittoast_show_exit_toast_time;
    public Boolean show_exit_ad_activity;

    public static class PushRule {
        public Integer priority;
        public Integer threshold;
        public Integer push_day_max_times;
    }
}
