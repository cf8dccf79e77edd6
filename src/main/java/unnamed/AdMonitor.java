package unnamed;

import android.content.Context;

import java.util.ArrayList;

import nox.adcore.ad.internal.ad.bean.AdPlacementConfig;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * Watches what the app's ads do: which flow served, which ad was clicked, and whether the
 * placement config bans ads in the user's country.
 */
public class AdMonitor {

    /**
     * Ads are banned when the config's white list is in force and the country found by
     * LoadConfigService is not on it.
     */
    public static boolean isAdBanned() {
        Context context = AdManager3.getInstance().getAppContext();
        if (context == null) {
            return false;
        }
        AdPlacementConfig config = AdConfigLoader.getInstance(context).getConfig();
        if (config == null || !config.whitelist_work) {
            return false;
        }
        ArrayList<String> countries = AdConfigLoader.getInstance(context).getWhiteCountryCodes();
        String country = AdManager3.getInstance().getAppCountryCode().trim();
        return countries == null || !countries.contains(country);
    }

    public static void reportAdClick(String key, String platform) {
        Context context = AdManager3.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        AdManager3.getInstance().recordClickTime(context);
        AdEventTracker.getInstance(context).track("AD_CLICK_" + platform, " key:" + key);
    }

    public static void reportFlow(Flow flow) {
        if (flow == null) {
            return;
        }
        AdEventTracker.getInstance(AdManager3.getInstance().getAppContext())
                .track("AD_FLOW_" + flow.platform + "_" + flow.type, " key:" + flow.key);
    }
}
