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
}
