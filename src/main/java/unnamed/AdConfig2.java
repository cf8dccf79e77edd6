/*
 * Holds ad configuration read from JSON, binding each public field to the key named in its
 * @JsonField annotation, with nested objects mapped to the inner classes. The top level carries
 * numeric refresh settings, the list of ad slots, per-network SDK switches and lifetimes,
 * interstitial settings and a list of country codes. The interstitial settings in turn hold a
 * two-level list of weighted platform entries. No logic runs here; readers take the public fields
 * directly.
 */
package unnamed;

import cn.valmedex.demo.myadlibrary.internal.ad.bean.AdNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置
 */
public class AdConfig2 {

    /**
     * 广告刷新频率
     */
    @JsonField(name = "refresh_frequence")
    public float refreshFrequence;

    @JsonField(name = "segment_id")
    public float segmentId;

    @JsonField(name = "refresh_cache_by_batterystatus")
    public float refreshCacheByBatteryStatus;

    /**
     * Each element describes one ad slot, using the AdNode bean from the imported package.
     */
    @JsonField(name = "ADSlot_Config")
    public List<AdNode> adSlots;

    @JsonField(name = "SDK_Config")
    public SdkConfig sdkConfig;

    @JsonField(name = "whiteCountryCodeList")
    public ArrayList<String> whiteCountryCodes;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing AdConfig2 object; the same
     * holds for InterAdConfig and InterPlatform.
     */
    public class SdkConfig {
        @JsonField(name = "facebook_status")
        public boolean facebookStatus;

        @JsonField(name = "admob_status")
        public boolean admobStatus;

        @JsonField(name = "mopub_status")
        public boolean mopubStatus;

        @JsonField(name = "appnext_status")
        public boolean appnextStatus;

        @JsonField(name = "applovin_status")
        public boolean applovinStatus;

        @JsonField(name = "facebook_lifetime")
        public long facebookLifetime;

        @JsonField(name = "admob_lifetime")
        public long admobLifetime;

    }

    @JsonField(name = "InterAd_Config")
    public InterAdConfig interAdConfig;

    public class InterAdConfig {

        @JsonField(name = "enable")
        public boolean enable;

        @JsonField(name = "media_source_work")
        public boolean mediaSourceWork;

        @JsonField(name = "organic_open_ratio")
        public double organicOpenRatio;

        @JsonField(name = "none_organic_open_ratio")
        public double nonOrganicOpenRatio;

        @JsonField(name = "interad_open_time")
        public long interAdOpenTime;

        @JsonField(name = "interval_time")
        public int intervalTime;

        @JsonField(name = "max_show_time")
        public int maxShowTime;

        /**
         * The outer list holds groups, and each inner list holds the platform entries of one
         * group.
         */
        @JsonField(name = "inter_flow")
        public ArrayList<ArrayList<InterPlatform>> interFlow;

        @JsonField(name = "whitelist")
        public ArrayList<String> whitelist;

    }

    public class InterPlatform {

        @JsonField(name = "inter_platform")
        public String platform;

        /**
         * The binding uses the exact key written in the annotation, so renaming the field leaves
         * the JSON key unchanged while editing the annotation does not.
         */
        @JsonField(name = "inter_wight")
        public int weight;

        @JsonField(name = "inter_slotId")
        public String slotId;

        @JsonField(name = "inter_slotName")
        public String slotName;

    }
}
