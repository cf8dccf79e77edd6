/*
 * Holds the ad placement settings as public fields with no methods, so callers read the fields
 * directly once Gson has parsed the JSON. Nested non-static classes group the interstitial
 * settings and their weighted slot flow, the self-run ad slots, the per-SDK switches and
 * lifetimes, and an empty report section. Top-level fields hold the version, refresh values, list
 * switches, time strings and URLs. A key missing from the JSON leaves its field at the Java
 * default of null, false or 0, so nested objects and lists need null checks before use.
 */
package nox.adcore.ad.internal.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the ad placement config; each field is filled from the JSON key named in its
 * SerializedName annotation.
 */
public class AdPlacementConfig implements Serializable {


	/**
	 * One entry of an interstitial flow; the JSON keys carry an inter_ prefix that the Java fields
	 * drop, so any lookup by key must use the annotation values.
	 */
	public class InterSlot implements Serializable {
		
		@SerializedName(value="inter_platform")
		public String platform;
		
		@SerializedName(value="inter_slotId")
		public String slotId;   
		
		@SerializedName(value="inter_slotName")
		public String slotName;    //插屏广告名称
		
		/**
		 * Bound to the key inter_wight exactly as written; if that key is absent the weight stays
		 * 0.
		 */
		@SerializedName(value="inter_wight")
		public int weight;
	}

	public class InterAdConfig implements Serializable {
		@SerializedName(value="use_self_ad")
		public boolean useSelfAd;
		
		@SerializedName(value="enable")
		public boolean enable;
		
		@SerializedName(value="max_show_time")
		public int maxShowTime;
		
		@SerializedName(value="interad_open_time")
		public long interadOpenTime;
		
		/**
		 * A list of lists: the JSON holds an array of arrays of slot objects, and an absent key
		 * leaves this null rather than empty.
		 */
		@SerializedName(value="inter_flow")
		public ArrayList<ArrayList<InterSlot>> interFlow;//插屏广告flow
		
		@SerializedName(value="interval_time")
		public int intervalTime;
		
		@SerializedName(value = "whitelist")
		public ArrayList<String> whitelist;
		
	}

	/**
	 * Has no fields, so when the key is present Gson builds an empty instance and drops everything
	 * inside the JSON object.
	 */
	public class ReportConfig implements Serializable {

	}


	public class SelfAdConfig implements Serializable {
		/**
		 * selfInter_flow holds SelfFlow entries directly, while each SelfAdNode in this list
		 * carries its own flow list of the same type.
		 */
		@SerializedName(value = "selfADSlot_Config")
		public List<SelfAdNode> selfAdSlotConfig;
		@SerializedName(value = "selfInter_flow")
		public ArrayList<SelfFlow> selfInterFlow;
	}


	public class SdkConfig implements Serializable {
		@SerializedName(value="facebook_status")
		public boolean facebookStatus;
		
		@SerializedName(value="admob_status")
		public boolean admobStatus;
		
		@SerializedName(value="mopub_status")
		public boolean mopubStatus;
		
		@SerializedName(value="appnext_status")
		public boolean appnextStatus;
		
		@SerializedName(value="facebook_lifetime")
		public long facebookLifetime;
		
		@SerializedName(value="admob_lifetime")
		public long admobLifetime;
		
		@SerializedName(value="mopub_lifetime")
		public long mopubLifetime;
		
		@SerializedName(value="applovin_status")
		public boolean applovinStatus;
		
		@SerializedName(value="applovin_lifetime")
		public long applovinLifetime;
	}
	
	@SerializedName(value="version")
	public String version;
	
	@SerializedName(value="version_desc")
	public String version_desc;
	
	@SerializedName(value="reprot_config")
	public ReportConfig reprot_config;
	
	@SerializedName(value="InterAd_Config")
	public InterAdConfig InterAd_Config;
	
	@SerializedName(value="SelfAd_config")
	public SelfAdConfig SelfAd_config;
	
	@SerializedName(value="ADSlot_Config")
	public List<AdNode> ADSlot_Config;
	
	@SerializedName(value = "whiteCountryCodeList")
	public ArrayList<String> whiteCountryCodeList;

	@SerializedName(value = "yahoo_appkey")
	public String yahoo_appkey;

	@SerializedName(value="SDK_Config")
	public SdkConfig SDK_Config;
	
	@SerializedName(value="segment_id")
	public float segment_id;
	
	@SerializedName(value="refresh_frequence")
	public float refresh_frequence;

	@SerializedName(value="refresh_time_limite")
	public long refresh_time_limite;
	
	@SerializedName(value="refresh_cache_by_batterystatus")
	public float refresh_cache_by_batterystatus;
	
	@SerializedName(value = "blacklist_work")
	public boolean blacklist_work;

	@SerializedName(value = "whitelist_work")
	public boolean whitelist_work;
	
	/**
	 * Kept as raw strings; no time parsing happens in this class.
	 */
	@SerializedName(value="day_mod_time")
	public String day_mod_time;

	@SerializedName(value="night_mod_time")
	public String night_mod_time;
	
	@SerializedName(value="refresh_url")
	public String refresh_url;
	
	@SerializedName(value="gift_url")
	public String gift_url;
	
	@SerializedName(value="battery_gift_url")
	public String battery_gift_url;

	@SerializedName(value="open_status")
	public boolean open_status;
}
