/*
 * Loads the ad placement configuration, preferring JSON from ConfigCache and falling back to the
 * bundled default_ad_config.json asset, parses it with Gson and answers read-only queries about
 * it. getInstance builds a loader and keeps it as the singleton only when loadConfig produces a
 * config; otherwise it returns that unkept instance, so the next call reads the sources again.
 * Every getter reads the shared volatile config field and falls back to null, zero or false when
 * config or the section it needs is missing. Slot lookups rebuild a slot_id map from the node list
 * on each call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.AdPlacementConfig;
import nox.adcore.ad.internal.ad.bean.SelfAdNode;

public class AdConfigLoader {

	private static volatile AdConfigLoader instance = null;
	/**
	 * Written only by loadConfig, and null until some parse succeeds.
	 */
	private volatile AdPlacementConfig config;
	private String cachedConfigJson;
	private String defaultConfigJson;

	private Context context;
	private final AtomicBoolean loading = new AtomicBoolean(false);

	private static Gson gson = new Gson();

	private AdConfigLoader(Context context) {
		// The application context lets the long-lived singleton avoid holding a shorter-lived
		// context such as an Activity.
		this.context = context.getApplicationContext();
		AdLog.debug(AdLog.defaultTag, "new AdConfigLoader ");
	}

	private boolean hasConfig() {
		return loadConfig() != null;
	}

	public synchronized static AdConfigLoader getInstance(Context context) {
		if (instance == null) {
			AdConfigLoader temp = new AdConfigLoader(context);
			// hasConfig runs a full loadConfig, so a failed load is retried on every call until
			// one yields a config.
			if (!temp.hasConfig()) {
				return temp;
			} else {
				instance = temp;
			}
		}
		return instance;
	}

	private void loadDefaultConfig() {

		try {

			// On IOException defaultConfigJson keeps its previous value, which is null on the
			// first attempt, and loadConfig then leaves config null.
			defaultConfigJson = StreamUtils.readStream(context.getAssets().open("default_ad_config.json"));
		} catch (IOException e) {
			AdLog.debugTagged(AdLog.defaultTag, "load config exception:" + e.getMessage());
			e.printStackTrace();
		}

	}

	public AdPlacementConfig getConfig() {
		return config;
	}

	public AdPlacementConfig loadConfig() {

		cachedConfigJson = ConfigCache.readConfig(context);
		// An empty cache skips parsing and leaves any earlier config in place, so the asset is
		// read only when config is still null.
		if (!TextUtils.isEmpty(cachedConfigJson)) {
			config = parseConfig(cachedConfigJson);
		}
		// Reached when the cached JSON failed to parse, or the cache was empty and nothing was
		// loaded before.
		if (config == null) {
			loadDefaultConfig();
			if (defaultConfigJson != null) {
				config = parseConfig(defaultConfigJson);
			}
		}
		return config;
	}

	public boolean isPlatformEnabled(String platformType) {

		// A null or empty platform type, or no loaded config, always counts as disabled.
		if(PlatformUtils.isEmpty(platformType) || config == null){
			return false;
		}

		// With no SDK section every platform counts as enabled.
		if (config.SDK_Config == null){
			return true;
		}
		// Types other than the five named keep this default, so "unity" with an SDK section
		// present returns true.
		boolean platformEnable = true;

		if ("facebook".equals(platformType)) {
			platformEnable =config.SDK_Config.facebookStatus;
		} else if ("admob".equals(platformType)) {
			platformEnable =  config.SDK_Config.admobStatus;
		} else if ("mopub".equals(platformType)) {
			platformEnable = config.SDK_Config.mopubStatus;
		} else if ("appnext".equals(platformType)) {
			platformEnable = config.SDK_Config.appnextStatus;
		} else if ("applovin".equals(platformType)) {
			platformEnable = config.SDK_Config.applovinStatus;
		}

		if (!platformEnable) {
			AdLog.debug(AdLog.defaultTag, "logic -->      当前平台在配置中被关闭");
		}
		AdLog.debug(AdLog.defaultTag, "logic -->      PlatForm:" + platformType + "当前的广告平台广告功能是否打开" + platformEnable);
		return platformEnable;
	}

	/**
	 * 自有广告配置
	 */
	public AdPlacementConfig.SelfAdConfig getSelfAdConfig() {
		return config != null ? config.SelfAd_config : null;
	}

	/**
	 * 插屏广告配置
	 */
	public AdPlacementConfig.InterAdConfig getInterAdConfig() {
		return config != null ? config.InterAd_Config : null;
	}

	/**
	 * 获取白名单配置
	 */
	public ArrayList<String> getWhiteCountryCodes() {
		return config != null ? config.whiteCountryCodeList : null;
	}

	/***
	 * 获取配置的Facebook过期时间
	 */
	public long getFacebookLifetime() {
		// Zero is returned when there is no config or no SDK section; the other lifetime getters
		// follow the same rule.
		long facebookLifetime = 0;
		if (config != null && config.SDK_Config != null) {
			facebookLifetime = config.SDK_Config.facebookLifetime;
		}
		AdLog.debug(AdLog.defaultTag, "facebook_lifetime 配置过期时间 " + facebookLifetime);
		return facebookLifetime;
	}

	/***
	 * 获取配置的Admob过期时间
	 */
	public long getAdmobLifetime() {
		long admobLifetime = 0;
		if (config != null && config.SDK_Config != null) {
			admobLifetime = config.SDK_Config.admobLifetime;
		}
		AdLog.debug(AdLog.defaultTag, "admob_lifetime 配置过期时间 " + admobLifetime);
		return admobLifetime;
	}

	/***
	 * 获取配置的applovin过期时间
	 */
	public long getApplovinLifetime() {
		long applovinLifetime = 0;
		if (config != null && config.SDK_Config != null) {
			applovinLifetime = config.SDK_Config.applovinLifetime;
		}
		AdLog.debug(AdLog.defaultTag, "applovin_lifetime 配置过期时间 " + applovinLifetime);
		return applovinLifetime;
	}

	/***
	 * 获取配置的MoPub过期时间
	 */
	public long getMopubLifetime() {
		long mopubLifetime = 0;
		if (config != null && config.SDK_Config != null) {
			mopubLifetime = config.SDK_Config.mopubLifetime;
		}
		AdLog.debug(AdLog.defaultTag, "mopub_lifetime 配置过期时间 " + mopubLifetime);
		return mopubLifetime;
	}

	/***
	 * 返回当前的配置,如果获取不到返回的是null
	 */
	public ArrayList<AdNode> getAdNodes() {
		ArrayList<AdNode> list = null;

		if (config != null) {
			// The cast relies on the parsed list being an ArrayList at runtime.
			list = (ArrayList<AdNode>) config.ADSlot_Config;
			if (list != null) {
				AdLog.debug(AdLog.defaultTag, "allNodesList:size" + list.size());
			}
		} else {
			// 接口是否返回正确数据
			AdLog.debug(AdLog.defaultTag, "mConfigModel:null");
		}
		return list;
	}

	public ArrayList<SelfAdNode> getSelfAdNodes() {
		ArrayList<SelfAdNode> list = null;

		if (config != null && config.SelfAd_config != null &&
				config.SelfAd_config.selfAdSlotConfig != null) {
			list = (ArrayList<SelfAdNode>) config.SelfAd_config.selfAdSlotConfig;
			if (list != null) {
				AdLog.debug(AdLog.defaultTag, "allNodesList:size" + list.size());
			}
		} else {
			// 接口是否返回正确数据
			AdLog.debug(AdLog.defaultTag, "mConfigModel:null");
		}
		return list;
	}

	/***
	 * 返回当前的配置,如果获取不到返回的是null
	 */
	public HashMap<String, AdNode> getAdNodeMap() {
		HashMap<String, AdNode> map = null;
		ArrayList<AdNode> list = getAdNodes();
		if (config != null && list != null) {
			int length = list.size();
			map = new HashMap<>();
			// A later node with a duplicate slot_id replaces the earlier one, so nodes "a","b","a"
			// give a map of size 2 holding the second "a".
			for (int i = 0; i < length; i++) {
				map.put(list.get(i).slot_id, list.get(i));
			}
			AdLog.debug(AdLog.defaultTag, "all map Nodes size: " + map.size());
		} else {
			AdLog.debug(AdLog.defaultTag, "mConfigModel Map is null");
		}
		return map;
	}

	public HashMap<String, SelfAdNode> getSelfAdNodeMap() {
		HashMap<String, SelfAdNode> map = null;
		ArrayList<SelfAdNode> list = getSelfAdNodes();
		if (config != null && list != null) {
			int length = list.size();
			map = new HashMap<>();
			for (int i = 0; i < length; i++) {
				map.put(list.get(i).slot_id, list.get(i));
			}
			AdLog.debug(AdLog.defaultTag, "all map Nodes size: " + map.size());
		} else {
			AdLog.debug(AdLog.defaultTag, "mConfigModel Map is null");
		}
		return map;
	}

	public AdNode getAdNode(String adId) {
		AdNode adNode = null;
		if (config != null) {
			// The map is rebuilt from the list on each lookup, so one call costs time linear in
			// the number of slots.
			HashMap<String, AdNode> map = getAdNodeMap();

			if (map != null && map.size() > 0) {
				// Because HashMap allows a null key, a null adId returns a node whose slot_id is
				// null, if there is one.
				adNode = map.get(adId);
				if (adNode != null) {
					AdLog.debug(AdLog.defaultTag, "get node success");
				} else {
					AdLog.debug(AdLog.defaultTag, "get node failed");
				}
			} else {
				AdLog.debug(AdLog.defaultTag, "get node:null");
			}
		} else {
			// 接口是否返回正确数据
			AdLog.debug(AdLog.defaultTag, " getAdNode mConfigModel:null");
		}

		return adNode;
	}

	public SelfAdNode getSelfAdNode(String selfAdId) {
		SelfAdNode adNode = null;
		if (config != null) {
			HashMap<String, SelfAdNode> map = getSelfAdNodeMap();

			if (map != null && map.size() > 0) {
				adNode = map.get(selfAdId);
				if (adNode != null) {
					AdLog.debug(AdLog.defaultTag, "get node success");
				} else {
					AdLog.debug(AdLog.defaultTag, "get node failed");
				}
			} else {
				AdLog.debug(AdLog.defaultTag, "get node:null");
			}
		} else {
			// 接口是否返回正确数据
			AdLog.debug(AdLog.defaultTag, " getAdNode mConfigModel:null");
		}

		return adNode;
	}

	private AdPlacementConfig parseConfig(String json) {
		AdPlacementConfig adPlacementConfig = null;
		try {
			// Malformed JSON makes Gson throw; the catch turns that into a null result so
			// loadConfig can fall back to the asset.
			adPlacementConfig = gson.fromJson(json, AdPlacementConfig.class);
		} catch (Exception e) {
			AdLog.debugTagged(AdLog.defaultTag, "ad config format is wrong:" + e.getMessage());
			adPlacementConfig = null;
		}
		return adPlacementConfig;
	}
}
