package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;

/**
 * One step of a slot's waterfall: the network (platform), the ad type ("banner", "fullscreen",
 * "native", "rewardedvideo") and the network's placement key.
 */
public class Flow implements Serializable {
    public String platform;
    public String type;
    public String key;
    /** TikTok's ad kind within the type (1 feed, 4 full video, 5 express feed, 6 express native, 7 express interstitial) */
    public int tiktok_type;
    /** which unified layout a native ad is rendered into (0 to 4) */
    public int native_style;
}
