package unnamed;

import com.google.android.aio.common.thrift.TException;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CleanerConfig implements ThriftStruct {
    private int adStyle;
    private int admobAdCacheTimeInterval;
    private int allowDisplayWithoutAdCached;
    private int areaCloseStrategy;
    private int autoCloseCleanerTime;
    private int autoEnforce;
    private int boostDailyLimit;
    private long boostTimeinterval;
    private int btnCloseStrategy;
    private String cleanBackgroundUrl;
    private int cleanResultMaxInInterval;
    private int cleanResultMaxOutInterval;
    private int cleanResultMinInInterval;
    private int cleanResultMinOutInterval;
    private int cleanResultStrategyInterval;
    private int cleanResultThresholdInInterval;
    private int cleanResultThresholdOutInterval;
    private String cleanShortcutBackgroundUrl;
    private Vector cleanShortcutIconUrls;
    private long cleanShortcutIconUpdateInterval;
    private int cleanShortcutTopAnimationOn;
    private int cleanTopAnimationOn;
    private long displayTime;
    private int dismissStrategy;
    private int fakeAdClickable;
    private int fakeAdCount;
    private Vector firewallNameList;
    private long firstEnforceOnTime;
    private boolean forceOpen;
    private int installAdShowCountLimit;
    private int installAdOpen;
    private Vector priorityList;
    private long preloadAdOnPoll;
    private long preloadAdOnPollInterval;
    private int preloadAdOnScreenOff;
    private int preloadAdOnScreenOn;
    private int defaultMemoryThreshold;
    private int enforceNumber;
    private long enforceOnTime;
    private boolean appIconShow;
    private long cleanShortcutAutoCreateInterval;
    private boolean boostTitleVisible;
    private boolean functionOpen;
    private boolean mediaSourceWork;
    private int createCleanShortcutOnInstall;
    private int unlockAdOpen;
    private long unlockAdFirstShowInterval;
    private int unlockAdShowCountLimit;
    private long unlockAdShowInterval;
    private static final TStruct STRUCT_DESC = new TStruct("");
    private static final TField FUNCTION_OPEN_DESC = new TField("function_open", (byte)2, (short)1);
    private static final TField FORCE_OPEN_DESC = new TField("force_open", (byte)2, (short)2);
    private static final TField APP_ICON_SHOW_DESC = new TField("app_icon_show", (byte)2, (short)3);
    private static final TField BOOST_TITLE_VISIBLE_DESC = new TField("boost_title_visible", (byte)2, (short)4);
    private static final TField CLEAN_BACKGROUND_URL_DESC = new TField("clean_background_url", (byte)11, (short)5);
    private static final TField CLEAN_TOP_ANIMATION_ON_DESC = new TField("clean_top_animation_on", (byte)8, (short)6);
    private static final TField MEDIA_SOURCE_WORK_DESC = new TField("media_source_work", (byte)2, (short)7);
    private static final TField ORGANIC_OPEN_RATIO_DESC = new TField("organic_open_ratio", (byte)4, (short)8);
    private static final TField NONE_ORGANIC_OPEN_RATIO_DESC = new TField("none_organic_open_ratio", (byte)4, (short)9);
    private static final TField AD_STYLE_DESC = new TField("ad_style", (byte)8, (short)10);
    private static final TField PRELOAD_AD_ON_SCREEN_OFF_DESC = new TField("preload_ad_on_screen_off", (byte)8, (short)11);
    private static final TField PRELOAD_AD_ON_SCREEN_ON_DESC = new TField("preload_ad_on_screen_on", (byte)8, (short)12);
    private static final TField PRELOAD_AD_ON_POLL_DESC = new TField("preload_ad_on_poll", (byte)10, (short)13);
    private static final TField PRELOAD_AD_ON_POLL_INTERVAL_DESC = new TField("preload_ad_on_poll_interval", (byte)10, (short)14);
    private static final TField FAKE_AD_COUNT_DESC = new TField("fake_ad_count", (byte)8, (short)15);
    private static final TField FAKE_AD_CLICKABLE_DESC = new TField("fake_ad_clickable", (byte)8, (short)16);
    private static final TField BOOST_TIMEINTERVAL_DESC = new TField("boost_timeinterval", (byte)10, (short)20);
    private static final TField BOOST_DAILY_LIMIT_DESC = new TField("boost_daily_limit", (byte)8, (short)22);
    private static final TField DEFAULT_MEMORY_THRESHOLD_DESC = new TField("default_memory_threshold", (byte)8, (short)23);
    private static final TField ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC = new TField("allow_display_without_ad_cached", (byte)8, (short)24);
    private static final TField BTN_CLOSE_STRATEGY_DESC = new TField("btn_close_strategy", (byte)8, (short)30);
    private static final TField AREA_CLOSE_STRATEGY_DESC = new TField("area_close_strategy", (byte)8, (short)31);
    private static final TField DISMISS_STRATEGY_DESC = new TField("dismiss_strategy", (byte)8, (short)32);
    private static final TField DISPLAY_TIME_DESC = new TField("display_time", (byte)10, (short)33);
    private static final TField CLEAN_RESULT_STRATEGY_INTERVAL_DESC = new TField("clean_result_strategy_interval", (byte)8, (short)40);
    private static final TField CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC = new TField("clean_result_threshold_out_interval", (byte)8, (short)41);
    private static final TField CLEAN_RESULT_MIN_OUT_INTERVAL_DESC = new TField("clean_result_min_out_interval", (byte)8, (short)42);
    private static final TField CLEAN_RESULT_MAX_OUT_INTERVAL_DESC = new TField("clean_result_max_out_interval", (byte)8, (short)43);
    private static final TField CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC = new TField("clean_result_threshold_in_interval", (byte)8, (short)44);
    private static final TField CLEAN_RESULT_MIN_IN_INTERVAL_DESC = new TField("clean_result_min_in_interval", (byte)8, (short)45);
    private static final TField CLEAN_RESULT_MAX_IN_INTERVAL_DESC = new TField("clean_result_max_in_interval", (byte)8, (short)46);
    private static final TField ENFORCE_NUMBER_DESC = new TField("enforce_number", (byte)8, (short)50);
    private static final TField AUTO_ENFORCE_DESC = new TField("auto_enforce", (byte)8, (short)51);
    private static final TField FIRST_ENFORCE_ON_TIME_DESC = new TField("first_enforce_on_time", (byte)10, (short)52);
    private static final TField ENFORCE_ON_TIME_DESC = new TField("enforce_on_time", (byte)10, (short)53);
    private static final TField PRIORITY_LIST_DESC = new TField("priority_list", (byte)15, (short)60);
    private static final TField FIREWALL_NAME_LIST_DESC = new TField("firewall_name_list", (byte)15, (short)61);
    private static final TField CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC = new TField("create_clean_shortcut_on_install", (byte)8, (short)70);
    private static final TField CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC = new TField("clean_shortcut_auto_create_interval", (byte)10, (short)71);
    private static final TField CLEAN_SHORTCUT_ICON_URLS_DESC = new TField("clean_shortcut_icon_urls", (byte)15, (short)72);
    private static final TField CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC = new TField("clean_shortcut_icon_update_interval", (byte)10, (short)73);
    private static final TField CLEAN_SHORTCUT_BACKGROUND_URL_DESC = new TField("clean_shortcut_background_url", (byte)11, (short)74);
    private static final TField CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC = new TField("clean_shortcut_top_animation_on", (byte)8, (short)75);
    private static final TField UNLOCK_AD_OPEN_DESC = new TField("unlock_ad_open", (byte)8, (short)80);
    private static final TField UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC = new TField("unlock_ad_first_show_interval", (byte)10, (short)81);
    private static final TField UNLOCK_AD_SHOW_COUNT_LIMIT_DESC = new TField("unlock_ad_show_count_limit", (byte)8, (short)82);
    private static final TField UNLOCK_AD_SHOW_INTERVAL_DESC = new TField("unlock_ad_show_interval", (byte)10, (short)83);
    private static final TField INSTALL_AD_OPEN_DESC = new TField("install_ad_open", (byte)8, (short)90);
    private static final TField INSTALL_AD_SHOW_COUNT_LIMIT_DESC = new TField("install_ad_show_count_limit", (byte)8, (short)91);
    private static final TField ADMOB_AD_CACHE_TIME_INTERVAL_DESC = new TField("admob_ad_cache_time_interval", (byte)8, (short)92);
    private static final TField AUTO_CLOSE_CLEANER_TIME_DESC = new TField("auto_close_cleaner_time", (byte)8, (short)93);
    private boolean[] issetFlags = new boolean[46];
    public double organicOpenRatio;
    public double noneOrganicOpenRatio;

    public CleanerConfig() {
        this.functionOpen = true;
        this.mediaSourceWork = true;
        this.forceOpen = false;
        this.appIconShow = true;
        this.boostTitleVisible = true;
        this.cleanTopAnimationOn = 1;
        this.organicOpenRatio = 1.0;
        this.noneOrganicOpenRatio = 1.0;
        this.adStyle = 1;
        this.preloadAdOnScreenOff = 1;
        this.preloadAdOnScreenOn = 1;
        this.preloadAdOnPoll = 0;
        this.preloadAdOnPollInterval = 600000;
        this.fakeAdCount = 0;
        this.fakeAdClickable = 1;
        this.boostTimeinterval = 120000;
        this.boostDailyLimit = 15;
        this.defaultMemoryThreshold = 70;
        this.allowDisplayWithoutAdCached = 1;
        this.btnCloseStrategy = 2;
        this.areaCloseStrategy = 2;
        this.dismissStrategy = 0;
        this.displayTime = 8000;
        this.cleanResultStrategyInterval = 600000;
        this.cleanResultThresholdOutInterval = 10;
        this.cleanResultMinOutInterval = 8;
        this.cleanResultMaxOutInterval = 15;
        this.cleanResultThresholdInInterval = 5;
        this.cleanResultMinInInterval = 1;
        this.cleanResultMaxInInterval = 5;
        this.autoEnforce = 1;
        this.firstEnforceOnTime = 43200000;
        this.enforceOnTime = 43200000;
        this.priorityList = new Vector();
        this.createCleanShortcutOnInstall = 0;
        this.cleanShortcutAutoCreateInterval = 259200000;
        this.cleanShortcutIconUpdateInterval = 36000000;
        this.cleanShortcutTopAnimationOn = 1;
        this.unlockAdOpen = 1;
        this.unlockAdFirstShowInterval = 21600000;
        this.unlockAdShowCountLimit = 1;
        this.unlockAdShowInterval = 72000L;
        this.installAdOpen = 1;
        this.installAdShowCountLimit = 1;
        this.admobAdCacheTimeInterval = 45;
        this.autoCloseCleanerTime = 72;
    }


    public CleanerConfig(CleanerConfig source) {
        System.arraycopy(source.issetFlags, 0, this.issetFlags, 0, source.issetFlags.length);
        this.functionOpen = source.functionOpen;
        this.mediaSourceWork = source.mediaSourceWork;
        this.forceOpen = source.forceOpen;
        this.appIconShow = source.appIconShow;
        this.boostTitleVisible = source.boostTitleVisible;
        if (source.hasCleanBackgroundUrl()) {
            this.cleanBackgroundUrl = source.cleanBackgroundUrl;
        }
        this.cleanTopAnimationOn = source.cleanTopAnimationOn;
        this.organicOpenRatio = source.organicOpenRatio;
        this.noneOrganicOpenRatio = source.noneOrganicOpenRatio;
        this.adStyle = source.adStyle;
        this.preloadAdOnScreenOff = source.preloadAdOnScreenOff;
        this.preloadAdOnScreenOn = source.preloadAdOnScreenOn;
        this.preloadAdOnPoll = source.preloadAdOnPoll;
        this.preloadAdOnPollInterval = source.preloadAdOnPollInterval;
        this.fakeAdCount = source.fakeAdCount;
        this.fakeAdClickable = source.fakeAdClickable;
        this.boostTimeinterval = source.boostTimeinterval;
        this.boostDailyLimit = source.boostDailyLimit;
        this.defaultMemoryThreshold = source.defaultMemoryThreshold;
        this.allowDisplayWithoutAdCached = source.allowDisplayWithoutAdCached;
        this.btnCloseStrategy = source.btnCloseStrategy;
        this.areaCloseStrategy = source.areaCloseStrategy;
        this.dismissStrategy = source.dismissStrategy;
        this.displayTime = source.displayTime;
        this.cleanResultStrategyInterval = source.cleanResultStrategyInterval;
        this.cleanResultThresholdOutInterval = source.cleanResultThresholdOutInterval;
        this.cleanResultMinOutInterval = source.cleanResultMinOutInterval;
        this.cleanResultMaxOutInterval = source.cleanResultMaxOutInterval;
        this.cleanResultThresholdInInterval = source.cleanResultThresholdInInterval;
        this.cleanResultMinInInterval = source.cleanResultMinInInterval;
        this.cleanResultMaxInInterval = source.cleanResultMaxInInterval;
        this.enforceNumber = source.enforceNumber;
        this.autoEnforce = source.autoEnforce;
        this.firstEnforceOnTime = source.firstEnforceOnTime;
        this.enforceOnTime = source.enforceOnTime;
        if (source.hasPriorityList()) {
            Vector copy = new Vector();
            Enumeration elements = source.priorityList.elements();
            while (elements.hasMoreElements()) {
                copy.addElement((String)elements.nextElement());
            }
            this.priorityList = copy;
        }
        if (source.hasFirewallNameList()) {
            Vector copy = new Vector();
            Enumeration elements = source.firewallNameList.elements();
            while (elements.hasMoreElements()) {
                copy.addElement((String)elements.nextElement());
            }
            this.firewallNameList = copy;
        }
        this.createCleanShortcutOnInstall = source.createCleanShortcutOnInstall;
        this.cleanShortcutAutoCreateInterval = source.cleanShortcutAutoCreateInterval;
        if (source.hasCleanShortcutIconUrls()) {
            Vector copy = new Vector();
            Enumeration elements = source.cleanShortcutIconUrls.elements();
            while (elements.hasMoreElements()) {
                copy.addElement((String)elements.nextElement());
            }
            this.cleanShortcutIconUrls = copy;
        }
        this.cleanShortcutIconUpdateInterval = source.cleanShortcutIconUpdateInterval;
        if (source.hasCleanShortcutBackgroundUrl()) {
            this.cleanShortcutBackgroundUrl = source.cleanShortcutBackgroundUrl;
        }
        this.cleanShortcutTopAnimationOn = source.cleanShortcutTopAnimationOn;
        this.unlockAdOpen = source.unlockAdOpen;
        this.unlockAdFirstShowInterval = source.unlockAdFirstShowInterval;
        this.unlockAdShowCountLimit = source.unlockAdShowCountLimit;
        this.unlockAdShowInterval = source.unlockAdShowInterval;
        this.installAdOpen = source.installAdOpen;
        this.installAdShowCountLimit = source.installAdShowCountLimit;
        this.admobAdCacheTimeInterval = source.admobAdCacheTimeInterval;
        this.autoCloseCleanerTime = source.autoCloseCleanerTime;
    }


    public int getAutoCloseCleanerTime() {
        return this.autoCloseCleanerTime;
    }


    public int getAdmobAdCacheTimeInterval() {
        return this.admobAdCacheTimeInterval;
    }


    public boolean isFunctionOpen() {
        return this.functionOpen;
    }


    public boolean isMediaSourceWork() {
        return this.mediaSourceWork;
    }


    public void setFunctionOpenSet(boolean set) {
        this.issetFlags[0] = set;
    }


    public void setMediaSourceWorkSet(boolean set) {
        this.issetFlags[43] = set;
    }


    public void setOrganicOpenRatioSet(boolean set) {
        this.issetFlags[44] = set;
    }


    public void setNoneOrganicOpenRatioSet(boolean set) {
        this.issetFlags[45] = set;
    }


    public void setAdmobAdCacheTimeIntervalSet(boolean set) {
        this.issetFlags[41] = set;
    }


    public boolean isForceOpen() {
        return this.forceOpen;
    }


    public void setForceOpenSet(boolean set) {
        this.issetFlags[1] = set;
    }


    public boolean isAppIconShow() {
        return this.appIconShow;
    }


    public void setAppIconShowSet(boolean set) {
        this.issetFlags[2] = set;
    }


    public boolean isBoostTitleVisible() {
        return this.boostTitleVisible;
    }


    public void setBoostTitleVisibleSet(boolean set) {
        this.issetFlags[3] = set;
    }


    public String getCleanBackgroundUrl() {
        return this.cleanBackgroundUrl;
    }


    public boolean hasCleanBackgroundUrl() {
        return this.cleanBackgroundUrl != null;
    }


    public int getCleanTopAnimationOn() {
        return this.cleanTopAnimationOn;
    }


    public void setCleanTopAnimationOnSet(boolean set) {
        this.issetFlags[4] = set;
    }


    public void setAdStyleSet(boolean set) {
        this.issetFlags[5] = set;
    }


    public int getPreloadAdOnScreenOff() {
        return this.preloadAdOnScreenOff;
    }


    public void setPreloadAdOnScreenOffSet(boolean set) {
        this.issetFlags[6] = set;
    }


    public int getPreloadAdOnScreenOn() {
        return this.preloadAdOnScreenOn;
    }


    public void setPreloadAdOnScreenOnSet(boolean set) {
        this.issetFlags[7] = set;
    }


    public long getPreloadAdOnPoll() {
        return this.preloadAdOnPoll;
    }


    public void setPreloadAdOnPollSet(boolean set) {
        this.issetFlags[8] = set;
    }


    public long getPreloadAdOnPollInterval() {
        return this.preloadAdOnPollInterval;
    }


    public void setPreloadAdOnPollIntervalSet(boolean set) {
        this.issetFlags[9] = set;
    }


    public void setFakeAdCountSet(boolean set) {
        this.issetFlags[10] = set;
    }


    public void setFakeAdClickableSet(boolean set) {
        this.issetFlags[11] = set;
    }


    public long getBoostTimeinterval() {
        return this.boostTimeinterval;
    }


    public void setBoostTimeintervalSet(boolean set) {
        this.issetFlags[12] = set;
    }


    public int getBoostDailyLimit() {
        return this.boostDailyLimit;
    }


    public void setBoostDailyLimitSet(boolean set) {
        this.issetFlags[13] = set;
    }


    public int getDefaultMemoryThreshold() {
        return this.defaultMemoryThreshold;
    }


    public void setDefaultMemoryThresholdSet(boolean set) {
        this.issetFlags[14] = set;
    }


    public int getAllowDisplayWithoutAdCached() {
        return this.allowDisplayWithoutAdCached;
    }


    public void setAllowDisplayWithoutAdCachedSet(boolean set) {
        this.issetFlags[15] = set;
    }


    public int getBtnCloseStrategy() {
        return this.btnCloseStrategy;
    }


    public void setBtnCloseStrategySet(boolean set) {
        this.issetFlags[16] = set;
    }


    public int getAreaCloseStrategy() {
        return this.areaCloseStrategy;
    }


    public void setAreaCloseStrategySet(boolean set) {
        this.issetFlags[17] = set;
    }


    public int getDismissStrategy() {
        return this.dismissStrategy;
    }


    public void setDismissStrategySet(boolean set) {
        this.issetFlags[18] = set;
    }


    public long getDisplayTime() {
        return this.displayTime;
    }


    public void setDisplayTimeSet(boolean set) {
        this.issetFlags[19] = set;
    }


    public int getCleanResultStrategyInterval() {
        return this.cleanResultStrategyInterval;
    }


    public void setCleanResultStrategyIntervalSet(boolean set) {
        this.issetFlags[20] = set;
    }


    public int getCleanResultThresholdOutInterval() {
        return this.cleanResultThresholdOutInterval;
    }


    public void setCleanResultThresholdOutIntervalSet(boolean set) {
        this.issetFlags[21] = set;
    }


    public int getCleanResultMinOutInterval() {
        return this.cleanResultMinOutInterval;
    }


    public void setCleanResultMinOutIntervalSet(boolean set) {
        this.issetFlags[22] = set;
    }


    public int getCleanResultMaxOutInterval() {
        return this.cleanResultMaxOutInterval;
    }


    public void setCleanResultMaxOutIntervalSet(boolean set) {
        this.issetFlags[23] = set;
    }


    public int getCleanResultThresholdInInterval() {
        return this.cleanResultThresholdInInterval;
    }


    public void setCleanResultThresholdInIntervalSet(boolean set) {
        this.issetFlags[24] = set;
    }


    public int getCleanResultMinInInterval() {
        return this.cleanResultMinInInterval;
    }


    public void setCleanResultMinInIntervalSet(boolean set) {
        this.issetFlags[25] = set;
    }


    public int getCleanResultMaxInInterval() {
        return this.cleanResultMaxInInterval;
    }


    public void setCleanResultMaxInIntervalSet(boolean set) {
        this.issetFlags[26] = set;
    }


    public int getEnforceNumber() {
        return this.enforceNumber;
    }


    public void setEnforceNumberSet(boolean set) {
        this.issetFlags[27] = set;
    }


    public int getAutoEnforce() {
        return this.autoEnforce;
    }


    public void setAutoEnforceSet(boolean set) {
        this.issetFlags[28] = set;
    }


    public long getFirstEnforceOnTime() {
        return this.firstEnforceOnTime;
    }


    public void setFirstEnforceOnTimeSet(boolean set) {
        this.issetFlags[29] = set;
    }


    public long getEnforceOnTime() {
        return this.enforceOnTime;
    }


    public void setEnforceOnTimeSet(boolean set) {
        this.issetFlags[30] = set;
    }


    public Vector getPriorityList() {
        return this.priorityList;
    }


    public boolean hasPriorityList() {
        return this.priorityList != null;
    }


    public boolean hasFirewallNameList() {
        return this.firewallNameList != null;
    }


    public int getCreateCleanShortcutOnInstall() {
        return this.createCleanShortcutOnInstall;
    }


    public void setCreateCleanShortcutOnInstallSet(boolean set) {
        this.issetFlags[31] = set;
    }


    public void setCleanShortcutAutoCreateIntervalSet(boolean set) {
        this.issetFlags[32] = set;
    }


    public Vector getCleanShortcutIconUrls() {
        return this.cleanShortcutIconUrls;
    }


    public boolean hasCleanShortcutIconUrls() {
        return this.cleanShortcutIconUrls != null;
    }


    public void setCleanShortcutIconUpdateIntervalSet(boolean set) {
        this.issetFlags[33] = set;
    }


    public String getCleanShortcutBackgroundUrl() {
        return this.cleanShortcutBackgroundUrl;
    }


    public boolean hasCleanShortcutBackgroundUrl() {
        return this.cleanShortcutBackgroundUrl != null;
    }


    public int getCleanShortcutTopAnimationOn() {
        return this.cleanShortcutTopAnimationOn;
    }


    public void setCleanShortcutTopAnimationOnSet(boolean set) {
        this.issetFlags[34] = set;
    }


    public int getUnlockAdOpen() {
        return this.unlockAdOpen;
    }


    public void setUnlockAdOpenSet(boolean set) {
        this.issetFlags[35] = set;
    }


    public long getUnlockAdFirstShowInterval() {
        return this.unlockAdFirstShowInterval;
    }


    public void setUnlockAdFirstShowIntervalSet(boolean set) {
        this.issetFlags[36] = set;
    }


    public int getUnlockAdShowCountLimit() {
        return this.unlockAdShowCountLimit;
    }


    public void setUnlockAdShowCountLimitSet(boolean set) {
        this.issetFlags[37] = set;
    }


    public long getUnlockAdShowInterval() {
        return this.unlockAdShowInterval;
    }


    public void setUnlockAdShowIntervalSet(boolean set) {
        this.issetFlags[38] = set;
    }


    public int getInstallAdOpen() {
        return this.installAdOpen;
    }


    public void setInstallAdOpenSet(boolean set) {
        this.issetFlags[39] = set;
    }


    public int getInstallAdShowCountLimit() {
        return this.installAdShowCountLimit;
    }


    public void setInstallAdShowCountLimitSet(boolean set) {
        this.issetFlags[40] = set;
    }


    public void setAutoCloseCleanerTimeSet(boolean set) {
        this.issetFlags[42] = set;
    }


    @Override
    public boolean equals(Object object) {
        return object == null ? false : (object instanceof CleanerConfig ? this.isSameAs((CleanerConfig)object) : false);
    }

    public boolean isSameAs(CleanerConfig source) {
        if (source == null) {
            return false;
        } else if (this.functionOpen != source.functionOpen) {
            return false;
        } else if (this.mediaSourceWork != source.mediaSourceWork) {
            return false;
        } else if (this.organicOpenRatio != source.organicOpenRatio) {
            return false;
        } else if (this.noneOrganicOpenRatio != source.noneOrganicOpenRatio) {
            return false;
        } else if (this.forceOpen != source.forceOpen) {
            return false;
        } else if (this.appIconShow != source.appIconShow) {
            return false;
        } else if (this.boostTitleVisible != source.boostTitleVisible) {
            return false;
        } else {
            boolean thisHasValue = this.hasCleanBackgroundUrl();
            boolean otherHasValue = source.hasCleanBackgroundUrl();
            if (thisHasValue || otherHasValue) {
                if (!thisHasValue || !otherHasValue) {
                    return false;
                }

                if (!this.cleanBackgroundUrl.equals(source.cleanBackgroundUrl)) {
                    return false;
                }
            }

            if (this.cleanTopAnimationOn != source.cleanTopAnimationOn) {
                return false;
            } else if (this.adStyle != source.adStyle) {
                return false;
            } else if (this.preloadAdOnScreenOff != source.preloadAdOnScreenOff) {
                return false;
            } else if (this.preloadAdOnScreenOn != source.preloadAdOnScreenOn) {
                return false;
            } else if (this.preloadAdOnPoll != source.preloadAdOnPoll) {
                return false;
            } else if (this.preloadAdOnPollInterval != source.preloadAdOnPollInterval) {
                return false;
            } else if (this.fakeAdCount != source.fakeAdCount) {
                return false;
            } else if (this.fakeAdClickable != source.fakeAdClickable) {
                return false;
            } else if (this.boostTimeinterval != source.boostTimeinterval) {
                return false;
            } else if (this.boostDailyLimit != source.boostDailyLimit) {
                return false;
            } else if (this.defaultMemoryThreshold != source.defaultMemoryThreshold) {
                return false;
            } else if (this.allowDisplayWithoutAdCached != source.allowDisplayWithoutAdCached) {
                return false;
            } else if (this.btnCloseStrategy != source.btnCloseStrategy) {
                return false;
            } else if (this.areaCloseStrategy != source.areaCloseStrategy) {
                return false;
            } else if (this.dismissStrategy != source.dismissStrategy) {
                return false;
            } else if (this.displayTime != source.displayTime) {
                return false;
            } else if (this.cleanResultStrategyInterval != source.cleanResultStrategyInterval) {
                return false;
            } else if (this.cleanResultThresholdOutInterval != source.cleanResultThresholdOutInterval) {
                return false;
            } else if (this.cleanResultMinOutInterval != source.cleanResultMinOutInterval) {
                return false;
            } else if (this.cleanResultMaxOutInterval != source.cleanResultMaxOutInterval) {
                return false;
            } else if (this.cleanResultThresholdInInterval != source.cleanResultThresholdInInterval) {
                return false;
            } else if (this.cleanResultMinInInterval != source.cleanResultMinInInterval) {
                return false;
            } else if (this.cleanResultMaxInInterval != source.cleanResultMaxInInterval) {
                return false;
            } else if (this.enforceNumber != source.enforceNumber) {
                return false;
            } else if (this.autoEnforce != source.autoEnforce) {
                return false;
            } else if (this.firstEnforceOnTime != source.firstEnforceOnTime) {
                return false;
            } else if (this.enforceOnTime != source.enforceOnTime) {
                return false;
            } else {
                thisHasValue = this.hasPriorityList();
                otherHasValue = source.hasPriorityList();
                if (thisHasValue || otherHasValue) {
                    if (!thisHasValue || !otherHasValue) {
                        return false;
                    }

                    if (!this.priorityList.equals(source.priorityList)) {
                        return false;
                    }
                }

                thisHasValue = this.hasFirewallNameList();
                otherHasValue = source.hasFirewallNameList();
                if (thisHasValue || otherHasValue) {
                    if (!thisHasValue || !otherHasValue) {
                        return false;
                    }

                    if (!this.firewallNameList.equals(source.firewallNameList)) {
                        return false;
                    }
                }

                if (this.createCleanShortcutOnInstall != source.createCleanShortcutOnInstall) {
                    return false;
                } else if (this.cleanShortcutAutoCreateInterval != source.cleanShortcutAutoCreateInterval) {
                    return false;
                } else {
                    thisHasValue = this.hasCleanShortcutIconUrls();
                    otherHasValue = source.hasCleanShortcutIconUrls();
                    if (thisHasValue || otherHasValue) {
                        if (!thisHasValue || !otherHasValue) {
                            return false;
                        }

                        if (!this.cleanShortcutIconUrls.equals(source.cleanShortcutIconUrls)) {
                            return false;
                        }
                    }

                    if (this.cleanShortcutIconUpdateInterval != source.cleanShortcutIconUpdateInterval) {
                        return false;
                    } else {
                        thisHasValue = this.hasCleanShortcutBackgroundUrl();
                        otherHasValue = source.hasCleanShortcutBackgroundUrl();
                        if (thisHasValue || otherHasValue) {
                            if (!thisHasValue || !otherHasValue) {
                                return false;
                            }

                            if (!this.cleanShortcutBackgroundUrl.equals(source.cleanShortcutBackgroundUrl)) {
                                return false;
                            }
                        }

                        if (this.cleanShortcutTopAnimationOn != source.cleanShortcutTopAnimationOn) {
                            return false;
                        } else if (this.unlockAdOpen != source.unlockAdOpen) {
                            return false;
                        } else if (this.unlockAdFirstShowInterval != source.unlockAdFirstShowInterval) {
                            return false;
                        } else if (this.unlockAdShowCountLimit != source.unlockAdShowCountLimit) {
                            return false;
                        } else if (this.unlockAdShowInterval != source.unlockAdShowInterval) {
                            return false;
                        } else if (this.installAdOpen != source.installAdOpen) {
                            return false;
                        } else if (this.installAdShowCountLimit != source.installAdShowCountLimit) {
                            return false;
                        } else {
                            return this.autoCloseCleanerTime != source.autoCloseCleanerTime ? false : true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.e();

        while (true) {
            TField field = iprot.g();
            if (field.b == 0) {
                iprot.f();
                this.validate();
                return;
            }

            switch (field.c) {
                case 1:
                    if (field.b == 2) {
                        this.functionOpen = iprot.o();
                        this.setFunctionOpenSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 2) {
                        this.forceOpen = iprot.o();
                        this.setForceOpenSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 2) {
                        this.appIconShow = iprot.o();
                        this.setAppIconShowSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 2) {
                        this.boostTitleVisible = iprot.o();
                        this.setBoostTitleVisibleSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.cleanBackgroundUrl = iprot.u();
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 8) {
                        this.cleanTopAnimationOn = iprot.r();
                        this.setCleanTopAnimationOnSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 2) {
                        this.mediaSourceWork = iprot.o();
                        this.setMediaSourceWorkSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 4) {
                        this.organicOpenRatio = iprot.t();
                        this.setOrganicOpenRatioSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 4) {
                        this.noneOrganicOpenRatio = iprot.t();
                        this.setNoneOrganicOpenRatioSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 10:
                    if (field.b == 8) {
                        this.adStyle = iprot.r();
                        this.setAdStyleSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 11:
                    if (field.b == 8) {
                        this.preloadAdOnScreenOff = iprot.r();
                        this.setPreloadAdOnScreenOffSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 12:
                    if (field.b == 8) {
                        this.preloadAdOnScreenOn = iprot.r();
                        this.setPreloadAdOnScreenOnSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 13:
                    if (field.b == 10) {
                        this.preloadAdOnPoll = iprot.s();
                        this.setPreloadAdOnPollSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 14:
                    if (field.b == 10) {
                        this.preloadAdOnPollInterval = iprot.s();
                        this.setPreloadAdOnPollIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 15:
                    if (field.b == 8) {
                        this.fakeAdCount = iprot.r();
                        this.setFakeAdCountSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 16:
                    if (field.b == 8) {
                        this.fakeAdClickable = iprot.r();
                        this.setFakeAdClickableSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 20:
                    if (field.b == 10) {
                        this.boostTimeinterval = iprot.s();
                        this.setBoostTimeintervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 22:
                    if (field.b == 8) {
                        this.boostDailyLimit = iprot.r();
                        this.setBoostDailyLimitSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 23:
                    if (field.b == 8) {
                        this.defaultMemoryThreshold = iprot.r();
                        this.setDefaultMemoryThresholdSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 24:
                    if (field.b == 8) {
                        this.allowDisplayWithoutAdCached = iprot.r();
                        this.setAllowDisplayWithoutAdCachedSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 30:
                    if (field.b == 8) {
                        this.btnCloseStrategy = iprot.r();
                        this.setBtnCloseStrategySet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 31:
                    if (field.b == 8) {
                        this.areaCloseStrategy = iprot.r();
                        this.setAreaCloseStrategySet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 32:
                    if (field.b == 8) {
                        this.dismissStrategy = iprot.r();
                        this.setDismissStrategySet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 33:
                    if (field.b == 10) {
                        this.displayTime = iprot.s();
                        this.setDisplayTimeSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 40:
                    if (field.b == 8) {
                        this.cleanResultStrategyInterval = iprot.r();
                        this.setCleanResultStrategyIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 41:
                    if (field.b == 8) {
                        this.cleanResultThresholdOutInterval = iprot.r();
                        this.setCleanResultThresholdOutIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 42:
                    if (field.b == 8) {
                        this.cleanResultMinOutInterval = iprot.r();
                        this.setCleanResultMinOutIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 43:
                    if (field.b == 8) {
                        this.cleanResultMaxOutInterval = iprot.r();
                        this.setCleanResultMaxOutIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 44:
                    if (field.b == 8) {
                        this.cleanResultThresholdInInterval = iprot.r();
                        this.setCleanResultThresholdInIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 45:
                    if (field.b == 8) {
                        this.cleanResultMinInInterval = iprot.r();
                        this.setCleanResultMinInIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 46:
                    if (field.b == 8) {
                        this.cleanResultMaxInInterval = iprot.r();
                        this.setCleanResultMaxInIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 50:
                    if (field.b == 8) {
                        this.enforceNumber = iprot.r();
                        this.setEnforceNumberSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 51:
                    if (field.b == 8) {
                        this.autoEnforce = iprot.r();
                        this.setAutoEnforceSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 52:
                    if (field.b == 10) {
                        this.firstEnforceOnTime = iprot.s();
                        this.setFirstEnforceOnTimeSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 53:
                    if (field.b == 10) {
                        this.enforceOnTime = iprot.s();
                        this.setEnforceOnTimeSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 60:
                    if (field.b == 15) {
                        TList list = iprot.k();
                        this.priorityList = new Vector(list.b);

                        for (int index = 0; index < list.b; ++index) {
                            String element = iprot.u();
                            this.priorityList.addElement(element);
                        }

                        iprot.l();
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 61:
                    if (field.b == 15) {
                        TList list = iprot.k();
                        this.firewallNameList = new Vector(list.b);

                        for (int index = 0; index < list.b; ++index) {
                            String element = iprot.u();
                            this.firewallNameList.addElement(element);
                        }

                        iprot.l();
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 70:
                    if (field.b == 8) {
                        this.createCleanShortcutOnInstall = iprot.r();
                        this.setCreateCleanShortcutOnInstallSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 71:
                    if (field.b == 10) {
                        this.cleanShortcutAutoCreateInterval = iprot.s();
                        this.setCleanShortcutAutoCreateIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 72:
                    if (field.b == 15) {
                        TList list = iprot.k();
                        this.cleanShortcutIconUrls = new Vector(list.b);

                        for (int index = 0; index < list.b; ++index) {
                            String element = iprot.u();
                            this.cleanShortcutIconUrls.addElement(element);
                        }

                        iprot.l();
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 73:
                    if (field.b == 10) {
                        this.cleanShortcutIconUpdateInterval = iprot.s();
                        this.setCleanShortcutIconUpdateIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 74:
                    if (field.b == 11) {
                        this.cleanShortcutBackgroundUrl = iprot.u();
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 75:
                    if (field.b == 8) {
                        this.cleanShortcutTopAnimationOn = iprot.r();
                        this.setCleanShortcutTopAnimationOnSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 80:
                    if (field.b == 8) {
                        this.unlockAdOpen = iprot.r();
                        this.setUnlockAdOpenSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 81:
                    if (field.b == 10) {
                        this.unlockAdFirstShowInterval = iprot.s();
                        this.setUnlockAdFirstShowIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 82:
                    if (field.b == 8) {
                        this.unlockAdShowCountLimit = iprot.r();
                        this.setUnlockAdShowCountLimitSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 83:
                    if (field.b == 10) {
                        this.unlockAdShowInterval = iprot.s();
                        this.setUnlockAdShowIntervalSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 90:
                    if (field.b == 8) {
                        this.installAdOpen = iprot.r();
                        this.setInstallAdOpenSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 91:
                    if (field.b == 8) {
                        this.installAdShowCountLimit = iprot.r();
                        this.setInstallAdShowCountLimitSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                case 93:
                    if (field.b == 8) {
                        this.autoCloseCleanerTime = iprot.r();
                        this.setAutoCloseCleanerTimeSet(true);
                    } else {
                        ProtocolUtil.a(iprot, field.b);
                    }
                    break;
                default:
                    ProtocolUtil.a(iprot, field.b);
            }

            iprot.h();
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.a(STRUCT_DESC);
        oprot.a(FUNCTION_OPEN_DESC);
        oprot.a(this.functionOpen);
        oprot.b();
        oprot.a(MEDIA_SOURCE_WORK_DESC);
        oprot.a(this.mediaSourceWork);
        oprot.b();
        oprot.a(ORGANIC_OPEN_RATIO_DESC);
        oprot.a(this.organicOpenRatio);
        oprot.b();
        oprot.a(NONE_ORGANIC_OPEN_RATIO_DESC);
        oprot.a(this.noneOrganicOpenRatio);
        oprot.b();
        oprot.a(FORCE_OPEN_DESC);
        oprot.a(this.forceOpen);
        oprot.b();
        oprot.a(APP_ICON_SHOW_DESC);
        oprot.a(this.appIconShow);
        oprot.b();
        oprot.a(BOOST_TITLE_VISIBLE_DESC);
        oprot.a(this.boostTitleVisible);
        oprot.b();
        if (this.cleanBackgroundUrl != null) {
            oprot.a(CLEAN_BACKGROUND_URL_DESC);
            oprot.a(this.cleanBackgroundUrl);
            oprot.b();
        }

        oprot.a(CLEAN_TOP_ANIMATION_ON_DESC);
        oprot.a(this.cleanTopAnimationOn);
        oprot.b();
        oprot.a(AD_STYLE_DESC);
        oprot.a(this.adStyle);
        oprot.b();
        oprot.a(PRELOAD_AD_ON_SCREEN_OFF_DESC);
        oprot.a(this.preloadAdOnScreenOff);
        oprot.b();
        oprot.a(PRELOAD_AD_ON_SCREEN_ON_DESC);
        oprot.a(this.preloadAdOnScreenOn);
        oprot.b();
        oprot.a(PRELOAD_AD_ON_POLL_DESC);
        oprot.a(this.preloadAdOnPoll);
        oprot.b();
        oprot.a(PRELOAD_AD_ON_POLL_INTERVAL_DESC);
        oprot.a(this.preloadAdOnPollInterval);
        oprot.b();
        oprot.a(FAKE_AD_COUNT_DESC);
        oprot.a(this.fakeAdCount);
        oprot.b();
        oprot.a(FAKE_AD_CLICKABLE_DESC);
        oprot.a(this.fakeAdClickable);
        oprot.b();
        oprot.a(BOOST_TIMEINTERVAL_DESC);
        oprot.a(this.boostTimeinterval);
        oprot.b();
        oprot.a(BOOST_DAILY_LIMIT_DESC);
        oprot.a(this.boostDailyLimit);
        oprot.b();
        oprot.a(ADMOB_AD_CACHE_TIME_INTERVAL_DESC);
        oprot.a(this.admobAdCacheTimeInterval);
        oprot.b();
        oprot.a(DEFAULT_MEMORY_THRESHOLD_DESC);
        oprot.a(this.defaultMemoryThreshold);
        oprot.b();
        oprot.a(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC);
        oprot.a(this.allowDisplayWithoutAdCached);
        oprot.b();
        oprot.a(BTN_CLOSE_STRATEGY_DESC);
        oprot.a(this.btnCloseStrategy);
        oprot.b();
        oprot.a(AREA_CLOSE_STRATEGY_DESC);
        oprot.a(this.areaCloseStrategy);
        oprot.b();
        oprot.a(DISMISS_STRATEGY_DESC);
        oprot.a(this.dismissStrategy);
        oprot.b();
        oprot.a(DISPLAY_TIME_DESC);
        oprot.a(this.displayTime);
        oprot.b();
        oprot.a(CLEAN_RESULT_STRATEGY_INTERVAL_DESC);
        oprot.a(this.cleanResultStrategyInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC);
        oprot.a(this.cleanResultThresholdOutInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC);
        oprot.a(this.cleanResultMinOutInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC);
        oprot.a(this.cleanResultMaxOutInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC);
        oprot.a(this.cleanResultThresholdInInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_MIN_IN_INTERVAL_DESC);
        oprot.a(this.cleanResultMinInInterval);
        oprot.b();
        oprot.a(CLEAN_RESULT_MAX_IN_INTERVAL_DESC);
        oprot.a(this.cleanResultMaxInInterval);
        oprot.b();
        oprot.a(ENFORCE_NUMBER_DESC);
        oprot.a(this.enforceNumber);
        oprot.b();
        oprot.a(AUTO_ENFORCE_DESC);
        oprot.a(this.autoEnforce);
        oprot.b();
        oprot.a(FIRST_ENFORCE_ON_TIME_DESC);
        oprot.a(this.firstEnforceOnTime);
        oprot.b();
        oprot.a(ENFORCE_ON_TIME_DESC);
        oprot.a(this.enforceOnTime);
        oprot.b();
        if (this.priorityList != null) {
            oprot.a(PRIORITY_LIST_DESC);
            oprot.a(new TList((byte)11, this.priorityList.size()));
            Enumeration elements = this.priorityList.elements();

            while (elements.hasMoreElements()) {
                String element = (String)elements.nextElement();
                oprot.a(element);
            }

            oprot.d();
            oprot.b();
        }

        if (this.firewallNameList != null) {
            oprot.a(FIREWALL_NAME_LIST_DESC);
            oprot.a(new TList((byte)11, this.firewallNameList.size()));
            Enumeration elements = this.firewallNameList.elements();

            while (elements.hasMoreElements()) {
                String element = (String)elements.nextElement();
                oprot.a(element);
            }

            oprot.d();
            oprot.b();
        }

        oprot.a(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC);
        oprot.a(this.createCleanShortcutOnInstall);
        oprot.b();
        oprot.a(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC);
        oprot.a(this.cleanShortcutAutoCreateInterval);
        oprot.b();
        if (this.cleanShortcutIconUrls != null) {
            oprot.a(CLEAN_SHORTCUT_ICON_URLS_DESC);
            oprot.a(new TList((byte)11, this.cleanShortcutIconUrls.size()));
            Enumeration elements = this.cleanShortcutIconUrls.elements();

            while (elements.hasMoreElements()) {
                String element = (String)elements.nextElement();
                oprot.a(element);
            }

            oprot.d();
            oprot.b();
        }

        oprot.a(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC);
        oprot.a(this.cleanShortcutIconUpdateInterval);
        oprot.b();
        if (this.cleanShortcutBackgroundUrl != null) {
            oprot.a(CLEAN_SHORTCUT_BACKGROUND_URL_DESC);
            oprot.a(this.cleanShortcutBackgroundUrl);
            oprot.b();
        }

        oprot.a(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC);
        oprot.a(this.cleanShortcutTopAnimationOn);
        oprot.b();
        oprot.a(UNLOCK_AD_OPEN_DESC);
        oprot.a(this.unlockAdOpen);
        oprot.b();
        oprot.a(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC);
        oprot.a(this.unlockAdFirstShowInterval);
        oprot.b();
        oprot.a(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC);
        oprot.a(this.unlockAdShowCountLimit);
        oprot.b();
        oprot.a(UNLOCK_AD_SHOW_INTERVAL_DESC);
        oprot.a(this.unlockAdShowInterval);
        oprot.b();
        oprot.a(INSTALL_AD_OPEN_DESC);
        oprot.a(this.installAdOpen);
        oprot.b();
        oprot.a(INSTALL_AD_SHOW_COUNT_LIMIT_DESC);
        oprot.a(this.installAdShowCountLimit);
        oprot.b();
        oprot.a(AUTO_CLOSE_CLEANER_TIME_DESC);
        oprot.a(this.autoCloseCleanerTime);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    public void readJson(JSONObject jsonData) throws TException {
        this.validate();

        try {
            if (jsonData.has(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.a())) {
                this.admobAdCacheTimeInterval = jsonData.optInt(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.a());
                this.setAdmobAdCacheTimeIntervalSet(true);
            }

            if (jsonData.has(FUNCTION_OPEN_DESC.a())) {
                this.functionOpen = jsonData.optBoolean(FUNCTION_OPEN_DESC.a());
                this.setFunctionOpenSet(true);
            }

            if (jsonData.has(MEDIA_SOURCE_WORK_DESC.a())) {
                this.mediaSourceWork = jsonData.optBoolean(MEDIA_SOURCE_WORK_DESC.a());
                this.setMediaSourceWorkSet(true);
            }

            if (jsonData.has(ORGANIC_OPEN_RATIO_DESC.a())) {
                this.organicOpenRatio = jsonData.optDouble(ORGANIC_OPEN_RATIO_DESC.a());
                this.setOrganicOpenRatioSet(true);
            }

            if (jsonData.has(NONE_ORGANIC_OPEN_RATIO_DESC.a)) {
                this.noneOrganicOpenRatio = jsonData.optDouble(NONE_ORGANIC_OPEN_RATIO_DESC.a());
                this.setNoneOrganicOpenRatioSet(true);
            }

            if (jsonData.has(FORCE_OPEN_DESC.a())) {
                this.forceOpen = jsonData.optBoolean(FORCE_OPEN_DESC.a());
                this.setForceOpenSet(true);
            }

            if (jsonData.has(APP_ICON_SHOW_DESC.a())) {
                this.appIconShow = jsonData.optBoolean(APP_ICON_SHOW_DESC.a());
                this.setAppIconShowSet(true);
            }

            if (jsonData.has(BOOST_TITLE_VISIBLE_DESC.a())) {
                this.boostTitleVisible = jsonData.optBoolean(BOOST_TITLE_VISIBLE_DESC.a());
                this.setBoostTitleVisibleSet(true);
            }

            if (jsonData.has(CLEAN_BACKGROUND_URL_DESC.a())) {
                this.cleanBackgroundUrl = jsonData.optString(CLEAN_BACKGROUND_URL_DESC.a());
            }

            if (jsonData.has(CLEAN_TOP_ANIMATION_ON_DESC.a())) {
                this.cleanTopAnimationOn = jsonData.optInt(CLEAN_TOP_ANIMATION_ON_DESC.a());
                this.setCleanTopAnimationOnSet(true);
            }

            if (jsonData.has(AD_STYLE_DESC.a())) {
                this.adStyle = jsonData.optInt(AD_STYLE_DESC.a());
                this.setAdStyleSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_SCREEN_OFF_DESC.a())) {
                this.preloadAdOnScreenOff = jsonData.optInt(PRELOAD_AD_ON_SCREEN_OFF_DESC.a());
                this.setPreloadAdOnScreenOffSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_SCREEN_ON_DESC.a())) {
                this.preloadAdOnScreenOn = jsonData.optInt(PRELOAD_AD_ON_SCREEN_ON_DESC.a());
                this.setPreloadAdOnScreenOnSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_POLL_DESC.a())) {
                this.preloadAdOnPoll = jsonData.optLong(PRELOAD_AD_ON_POLL_DESC.a());
                this.setPreloadAdOnPollSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_POLL_INTERVAL_DESC.a())) {
                this.preloadAdOnPollInterval = jsonData.optLong(PRELOAD_AD_ON_POLL_INTERVAL_DESC.a());
                this.setPreloadAdOnPollIntervalSet(true);
            }

            if (jsonData.has(FAKE_AD_COUNT_DESC.a())) {
                this.fakeAdCount = jsonData.optInt(FAKE_AD_COUNT_DESC.a());
                this.setFakeAdCountSet(true);
            }

            if (jsonData.has(FAKE_AD_CLICKABLE_DESC.a())) {
                this.fakeAdClickable = jsonData.optInt(FAKE_AD_CLICKABLE_DESC.a());
                this.setFakeAdClickableSet(true);
            }

            if (jsonData.has(BOOST_TIMEINTERVAL_DESC.a())) {
                this.boostTimeinterval = jsonData.optLong(BOOST_TIMEINTERVAL_DESC.a());
                this.setBoostTimeintervalSet(true);
            }

            if (jsonData.has(BOOST_DAILY_LIMIT_DESC.a())) {
                this.boostDailyLimit = jsonData.optInt(BOOST_DAILY_LIMIT_DESC.a());
                this.setBoostDailyLimitSet(true);
            }

            if (jsonData.has(DEFAULT_MEMORY_THRESHOLD_DESC.a())) {
                this.defaultMemoryThreshold = jsonData.optInt(DEFAULT_MEMORY_THRESHOLD_DESC.a());
                this.setDefaultMemoryThresholdSet(true);
            }

            if (jsonData.has(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.a())) {
                this.allowDisplayWithoutAdCached = jsonData.optInt(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.a());
                this.setAllowDisplayWithoutAdCachedSet(true);
            }

            if (jsonData.has(BTN_CLOSE_STRATEGY_DESC.a())) {
                this.btnCloseStrategy = jsonData.optInt(BTN_CLOSE_STRATEGY_DESC.a());
                this.setBtnCloseStrategySet(true);
            }

            if (jsonData.has(AREA_CLOSE_STRATEGY_DESC.a())) {
                this.areaCloseStrategy = jsonData.optInt(AREA_CLOSE_STRATEGY_DESC.a());
                this.setAreaCloseStrategySet(true);
            }

            if (jsonData.has(DISMISS_STRATEGY_DESC.a())) {
                this.dismissStrategy = jsonData.optInt(DISMISS_STRATEGY_DESC.a());
                this.setDismissStrategySet(true);
            }

            if (jsonData.has(DISPLAY_TIME_DESC.a())) {
                this.displayTime = jsonData.optLong(DISPLAY_TIME_DESC.a());
                this.setDisplayTimeSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.a())) {
                this.cleanResultStrategyInterval = jsonData.optInt(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.a());
                this.setCleanResultStrategyIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.a())) {
                this.cleanResultThresholdOutInterval = jsonData.optInt(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.a());
                this.setCleanResultThresholdOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.a())) {
                this.cleanResultMinOutInterval = jsonData.optInt(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.a());
                this.setCleanResultMinOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.a())) {
                this.cleanResultMaxOutInterval = jsonData.optInt(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.a());
                this.setCleanResultMaxOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.a())) {
                this.cleanResultThresholdInInterval = jsonData.optInt(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.a());
                this.setCleanResultThresholdInIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.a())) {
                this.cleanResultMinInInterval = jsonData.optInt(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.a());
                this.setCleanResultMinInIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.a())) {
                this.cleanResultMaxInInterval = jsonData.optInt(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.a());
                this.setCleanResultMaxInIntervalSet(true);
            }

            if (jsonData.has(ENFORCE_NUMBER_DESC.a())) {
                this.enforceNumber = jsonData.optInt(ENFORCE_NUMBER_DESC.a());
                this.setEnforceNumberSet(true);
            }

            if (jsonData.has(AUTO_ENFORCE_DESC.a())) {
                this.autoEnforce = jsonData.optInt(AUTO_ENFORCE_DESC.a());
                this.setAutoEnforceSet(true);
            }

            if (jsonData.has(FIRST_ENFORCE_ON_TIME_DESC.a())) {
                this.firstEnforceOnTime = jsonData.optLong(FIRST_ENFORCE_ON_TIME_DESC.a());
                this.setFirstEnforceOnTimeSet(true);
            }

            if (jsonData.has(ENFORCE_ON_TIME_DESC.a())) {
                this.enforceOnTime = jsonData.optLong(ENFORCE_ON_TIME_DESC.a());
                this.setEnforceOnTimeSet(true);
            }

            int index;
            JSONArray array;
            if (jsonData.has(PRIORITY_LIST_DESC.a())) {
                array = jsonData.optJSONArray(PRIORITY_LIST_DESC.a());
                this.priorityList = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    String element = array.optString(index);
                    this.priorityList.addElement(element);
                }
            }

            if (jsonData.has(FIREWALL_NAME_LIST_DESC.a())) {
                array = jsonData.optJSONArray(FIREWALL_NAME_LIST_DESC.a());
                this.firewallNameList = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    String element = array.optString(index);
                    this.firewallNameList.addElement(element);
                }
            }

            if (jsonData.has(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.a())) {
                this.createCleanShortcutOnInstall = jsonData.optInt(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.a());
                this.setCreateCleanShortcutOnInstallSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.a())) {
                this.cleanShortcutAutoCreateInterval = jsonData.optLong(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.a());
                this.setCleanShortcutAutoCreateIntervalSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_ICON_URLS_DESC.a())) {
                array = jsonData.optJSONArray(CLEAN_SHORTCUT_ICON_URLS_DESC.a());
                this.cleanShortcutIconUrls = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    String element = array.optString(index);
                    this.cleanShortcutIconUrls.addElement(element);
                }
            }

            if (jsonData.has(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.a())) {
                this.cleanShortcutIconUpdateInterval = jsonData.optLong(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.a());
                this.setCleanShortcutIconUpdateIntervalSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.a())) {
                this.cleanShortcutBackgroundUrl = jsonData.optString(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.a());
            }

            if (jsonData.has(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.a())) {
                this.cleanShortcutTopAnimationOn = jsonData.optInt(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.a());
                this.setCleanShortcutTopAnimationOnSet(true);
            }

            if (jsonData.has(UNLOCK_AD_OPEN_DESC.a())) {
                this.unlockAdOpen = jsonData.optInt(UNLOCK_AD_OPEN_DESC.a());
                this.setUnlockAdOpenSet(true);
            }

            if (jsonData.has(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.a())) {
                this.unlockAdFirstShowInterval = jsonData.optLong(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.a());
                this.setUnlockAdFirstShowIntervalSet(true);
            }

            if (jsonData.has(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.a())) {
                this.unlockAdShowCountLimit = jsonData.optInt(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.a());
                this.setUnlockAdShowCountLimitSet(true);
            }

            if (jsonData.has(UNLOCK_AD_SHOW_INTERVAL_DESC.a())) {
                this.unlockAdShowInterval = jsonData.optLong(UNLOCK_AD_SHOW_INTERVAL_DESC.a());
                this.setUnlockAdShowIntervalSet(true);
            }

            if (jsonData.has(INSTALL_AD_OPEN_DESC.a())) {
                this.installAdOpen = jsonData.optInt(INSTALL_AD_OPEN_DESC.a());
                this.setInstallAdOpenSet(true);
            }

            if (jsonData.has(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.a())) {
                this.installAdShowCountLimit = jsonData.optInt(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.a());
                this.setInstallAdShowCountLimitSet(true);
            }

            if (jsonData.has(AUTO_CLOSE_CLEANER_TIME_DESC.a())) {
                this.autoCloseCleanerTime = jsonData.optInt(AUTO_CLOSE_CLEANER_TIME_DESC.a());
                this.setAutoCloseCleanerTimeSet(true);
            }

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    @Override
    public void writeJson(JSONObject jsonData) throws TException {
        this.validate();

        try {
            jsonData.put(FUNCTION_OPEN_DESC.a(), Boolean.valueOf(this.functionOpen));
            jsonData.put(MEDIA_SOURCE_WORK_DESC.a(), Boolean.valueOf(this.mediaSourceWork));
            jsonData.put(ORGANIC_OPEN_RATIO_DESC.a(), Double.valueOf(this.organicOpenRatio));
            jsonData.put(NONE_ORGANIC_OPEN_RATIO_DESC.a, Double.valueOf(this.noneOrganicOpenRatio));
            jsonData.put(FORCE_OPEN_DESC.a(), Boolean.valueOf(this.forceOpen));
            jsonData.put(APP_ICON_SHOW_DESC.a(), Boolean.valueOf(this.appIconShow));
            jsonData.put(BOOST_TITLE_VISIBLE_DESC.a(), Boolean.valueOf(this.boostTitleVisible));
            if (this.cleanBackgroundUrl != null) {
                jsonData.put(CLEAN_BACKGROUND_URL_DESC.a(), this.cleanBackgroundUrl);
            }

            jsonData.put(CLEAN_TOP_ANIMATION_ON_DESC.a(), Integer.valueOf(this.cleanTopAnimationOn));
            jsonData.put(AD_STYLE_DESC.a(), Integer.valueOf(this.adStyle));
            jsonData.put(PRELOAD_AD_ON_SCREEN_OFF_DESC.a(), Integer.valueOf(this.preloadAdOnScreenOff));
            jsonData.put(PRELOAD_AD_ON_SCREEN_ON_DESC.a(), Integer.valueOf(this.preloadAdOnScreenOn));
            jsonData.put(PRELOAD_AD_ON_POLL_DESC.a(), Long.valueOf(this.preloadAdOnPoll));
            jsonData.put(PRELOAD_AD_ON_POLL_INTERVAL_DESC.a(), Long.valueOf(this.preloadAdOnPollInterval));
            jsonData.put(FAKE_AD_COUNT_DESC.a(), Integer.valueOf(this.fakeAdCount));
            jsonData.put(FAKE_AD_CLICKABLE_DESC.a(), Integer.valueOf(this.fakeAdClickable));
            jsonData.put(BOOST_TIMEINTERVAL_DESC.a(), Long.valueOf(this.boostTimeinterval));
            jsonData.put(BOOST_DAILY_LIMIT_DESC.a(), Integer.valueOf(this.boostDailyLimit));
            jsonData.put(DEFAULT_MEMORY_THRESHOLD_DESC.a(), Integer.valueOf(this.defaultMemoryThreshold));
            jsonData.put(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.a(), Integer.valueOf(this.allowDisplayWithoutAdCached));
            jsonData.put(BTN_CLOSE_STRATEGY_DESC.a(), Integer.valueOf(this.btnCloseStrategy));
            jsonData.put(AREA_CLOSE_STRATEGY_DESC.a(), Integer.valueOf(this.areaCloseStrategy));
            jsonData.put(DISMISS_STRATEGY_DESC.a(), Integer.valueOf(this.dismissStrategy));
            jsonData.put(DISPLAY_TIME_DESC.a(), Long.valueOf(this.displayTime));
            jsonData.put(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultStrategyInterval));
            jsonData.put(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultThresholdOutInterval));
            jsonData.put(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultMinOutInterval));
            jsonData.put(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultMaxOutInterval));
            jsonData.put(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultThresholdInInterval));
            jsonData.put(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultMinInInterval));
            jsonData.put(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.a(), Integer.valueOf(this.cleanResultMaxInInterval));
            jsonData.put(ENFORCE_NUMBER_DESC.a(), Integer.valueOf(this.enforceNumber));
            jsonData.put(AUTO_ENFORCE_DESC.a(), Integer.valueOf(this.autoEnforce));
            jsonData.put(FIRST_ENFORCE_ON_TIME_DESC.a(), Long.valueOf(this.firstEnforceOnTime));
            jsonData.put(ENFORCE_ON_TIME_DESC.a(), Long.valueOf(this.enforceOnTime));
            JSONArray array;
            Enumeration elements;
            String element;
            if (this.priorityList != null) {
                array = new JSONArray();
                elements = this.priorityList.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(PRIORITY_LIST_DESC.a(), array);
            }

            if (this.firewallNameList != null) {
                array = new JSONArray();
                elements = this.firewallNameList.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(FIREWALL_NAME_LIST_DESC.a(), array);
            }

            jsonData.put(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.a(), Integer.valueOf(this.createCleanShortcutOnInstall));
            jsonData.put(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.a(), Long.valueOf(this.cleanShortcutAutoCreateInterval));
            if (this.cleanShortcutIconUrls != null) {
                array = new JSONArray();
                elements = this.cleanShortcutIconUrls.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(CLEAN_SHORTCUT_ICON_URLS_DESC.a(), array);
            }

            jsonData.put(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.a(), Long.valueOf(this.cleanShortcutIconUpdateInterval));
            if (this.cleanShortcutBackgroundUrl != null) {
                jsonData.put(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.a(), this.cleanShortcutBackgroundUrl);
            }

            jsonData.put(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.a(), Integer.valueOf(this.cleanShortcutTopAnimationOn));
            jsonData.put(UNLOCK_AD_OPEN_DESC.a(), Integer.valueOf(this.unlockAdOpen));
            jsonData.put(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.a(), Long.valueOf(this.unlockAdFirstShowInterval));
            jsonData.put(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.a(), Integer.valueOf(this.unlockAdShowCountLimit));
            jsonData.put(UNLOCK_AD_SHOW_INTERVAL_DESC.a(), Long.valueOf(this.unlockAdShowInterval));
            jsonData.put(INSTALL_AD_OPEN_DESC.a(), Integer.valueOf(this.installAdOpen));
            jsonData.put(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.a(), Integer.valueOf(this.installAdShowCountLimit));
            jsonData.put(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.a(), Integer.valueOf(this.admobAdCacheTimeInterval));
            jsonData.put(AUTO_CLOSE_CLEANER_TIME_DESC.a(), Integer.valueOf(this.autoCloseCleanerTime));
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void validate() throws TException {
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
