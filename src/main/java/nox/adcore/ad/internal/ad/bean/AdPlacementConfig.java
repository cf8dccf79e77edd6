package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonKey;

/**
 * Root of the ad placement config; each field is filled from the JSON key named in its JsonKey
 * annotation.
 */
public class AdPlacementConfig implements Serializable {


	/**
	 * The nested config types are non-static inner classes, so every instance holds a reference to
	 * an enclosing AdPlacementConfig and cannot be created without one.
	 */
	public class InterSlot{
		
		@JsonKey(value="inter_platform")
		public String platform;
		
		@JsonKey(value="inter_slotId")
		public String slotId;   
		
		@JsonKey(value="inter_slotName")
		public String slotName;    //插屏广告名称
		
		/**
		 * The key is spelled "inter_wight" and must stay that way to match the incoming JSON;
		 * renaming only the field is harmless.
		 */
		@JsonKey(value="inter_wight")
		public int weight;
	}

	public class InterAdConfig {
		@JsonKey(value="use_self_ad")
		public boolean useSelfAd;
		
		@JsonKey(value="enable")
		public boolean enable;
		
		@JsonKey(value="max_show_time")
		public int maxShowTime;
		
		@JsonKey(value="interad_open_time")
		public long interadOpenTime;
		
		/**
		 * A list of lists: each inner list is one group of InterSlot entries.
		 */
		@JsonKey(value="inter_flow")
		public ArrayList<ArrayList<InterSlot>> interFlow;//插屏广告flow
		
		@JsonKey(value="interval_time")
		public int intervalTime;
		
		@JsonKey(value = "whitelist")
		public ArrayList<String> whitelist;
		
	}

	public class ReportConfig{

	}


	public class SelfAdConfig{
		@JsonKey(value = "selfADSlot_Config")
		public List<SelfAdNode> selfAdSlotConfig;
		@JsonKey(value = "selfInter_flow")
		public ArrayList<SelfFlow> selfInterFlow;
	}


	public class SdkConfig{
		@JsonKey(value="facebook_status")
		public boolean facebookStatus;
		
		@JsonKey(value="admob_status")
		public boolean admobStatus;
		
		@JsonKey(value="mopub_status")
		public boolean mopubStatus;
		
		@JsonKey(value="appnext_status")
		public boolean appnextStatus;
		
		@JsonKey(value="facebook_lifetime")
		public long facebookLifetime;
		
		@JsonKey(value="admob_lifetime")
		public long admobLifetime;
		
		@JsonKey(value="mopub_lifetime")
		public long mopubLifetime;
		
		@JsonKey(value="applovin_status")
		public boolean applovinStatus;
		
		@JsonKey(value="applovin_lifetime")
		public long applovinLifetime;
	}
	
	@JsonKey(value="version")
	public String version;
	
	@JsonKey(value="version_desc")
	public String version_desc;
	
	/**
	 * The key "reprot_config" must match the JSON exactly as spelled.
	 */
	@JsonKey(value="reprot_config")
	public ReportConfig reprot_config;
	
	@JsonKey(value="InterAd_Config")
	public InterAdConfig InterAd_Config;
	
	@JsonKey(value="SelfAd_config")
	public SelfAdConfig SelfAd_config;
	
	/**
	 * Unlike SelfAd_config, this list sits directly on the root object.
	 */
	@JsonKey(value="ADSlot_Config")
	public List<AdNode> ADSlot_Config;
	
	@JsonKey(value = "whiteCountryCodeList")
	public ArrayList<String> whiteCountryCodeList;

	@JsonKey(value = "yahoo_appkey")
	public String yahoo_appkey;

	@JsonKey(value="SDK_Config")
	public SdkConfig SDK_Config;
	
	/**
	 * Primitive numeric and boolean fields fall back to 0 or false when their key is absent;
	 * object fields stay null.
	 */
	@JsonKey(value="segment_id")
	public float segment_id;
	
	@JsonKey(value="refresh_frequence")
	public float refresh_frequence;

	@JsonKey(value="refresh_time_limite")
	public long refresh_time_limite;
	
	@JsonKey(value="refresh_cache_by_batterystatus")
	public float refresh_cache_by_batterystatus;
	
	@JsonKey(value = "blacklist_work")
	public boolean blacklist_work;

	@JsonKey(value = "whitelist_work")
	public boolean whitelist_work;
	
	@JsonKey(value="day_mod_time")
	public String day_mod_time;

	@JsonKey(value="night_mod_time")
	public String night_mod_time;
	
	@JsonKey(value="refresh_url")
	public String refresh_url;
	
	@JsonKey(value="gift_url")
	public String gift_url;
	
	@JsonKey(value="battery_gift_url")
	public String battery_gift_url;

	@JsonKey(value="open_status")
	public boolean open_status;
}
