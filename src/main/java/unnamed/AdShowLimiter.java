/*
 * Records one ad display against a limit record. recordShow initializes an AdLimitAdInfo with both
 * time values and adds a show time, and recordFlowShow does the same for flow limits using
 * AdFlowLimiteInfo.
 */
package unnamed;

import android.content.Context;

import nox.adcore.ad.internal.ad.bean.AdFlowLimiteInfo;
import nox.adcore.ad.internal.ad.bean.AdLimitAdInfo;

public class AdShowLimiter {
    public static void recordShow(Context context, String api, float linceTime, float flowLimitTime) {
        AdLimitAdInfo limitAdInfo = new AdLimitAdInfo();
        // Each new record is initialized with the context, times and api before its show is added.
        limitAdInfo.init(context, linceTime, flowLimitTime, api);
        limitAdInfo.addShowtime();
    }

    public static void recordFlowShow(Context context, String api, float flowLimitTime) {
        AdFlowLimiteInfo flowLimiteInfo = new AdFlowLimiteInfo();
        flowLimiteInfo.init(context, flowLimitTime, api);
        flowLimiteInfo.addFLOWShowtime();
    }
}
