/*
 * Holds a flat set of cleaner, boost, shortcut and ad settings and converts them between Thrift's
 * binary field stream and org.json objects. The no-argument constructor fills in the defaults, and
 * read and readJson then overwrite only the fields that actually appear in the input, so a partial
 * message acts as a patch over whatever the object already holds. Both readers record each applied
 * primitive in the shared issetFlags array, while the two string fields and three list fields mark
 * presence by being non-null. write and toJson emit every primitive plus each non-null string or
 * list, and equals delegates to the field-by-field isSameAs.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CleanerConfig implements ThriftStruct {
    /**
     * Primitive settings. Each one gets its starting value from the no-argument constructor and
     * has a slot in issetFlags that read and readJson switch on when the value comes from input.
     * Direct assignment elsewhere would not touch that slot.
     */
    private int adStyle;
    private int admobAdCacheTimeInterval;
    private int allowDisplayWithoutAdCached;
    private int areaCloseStrategy;
    private int autoCloseCleanerTime;
    private int autoEnforce;
    private int boostDailyLimit;
    private long boostTimeinterval;
    private int btnCloseStrategy;
    /**
     * Has no default and no issetFlags slot, so null is the only "absent" marker. write and toJson
     * omit the field while it is null, the copy constructor copies it only when non-null, and
     * isSameAs treats null on both sides as equal.
     */
    private String cleanBackgroundUrl;
    private int cleanResultMaxInInterval;
    private int cleanResultMaxOutInterval;
    private int cleanResultMinInInterval;
    private int cleanResultMinOutInterval;
    private int cleanResultStrategyInterval;
    private int cleanResultThresholdInInterval;
    private int cleanResultThresholdOutInterval;
    private String cleanShortcutBackgroundUrl;
    /**
     * Raw Vector whose elements every reader and writer casts to String. It starts null, so it is
     * left out of write and toJson output until read or readJson supplies the list.
     */
    private Vector cleanShortcutIconUrls;
    private long cleanShortcutIconUpdateInterval;
    private int cleanShortcutTopAnimationOn;
    private int cleanTopAnimationOn;
    private long displayTime;
    private int dismissStrategy;
    private int fakeAdClickable;
    private int fakeAdCount;
    /**
     * Like cleanShortcutIconUrls, this starts null and is omitted from output until a reader fills
     * it. Its elements are cast to String on every pass, so storing any other type fails with
     * ClassCastException at the next write, toJson or copy.
     */
    private Vector firewallNameList;
    private long firstEnforceOnTime;
    private boolean forceOpen;
    private int installAdShowCountLimit;
    private int installAdOpen;
    /**
     * Unlike the other two lists, this one is initialised to an empty Vector by the no-argument
     * constructor. A fresh instance therefore writes a zero-length list under field 60 rather than
     * omitting it.
     */
    private Vector priorityList;
    private long preloadAdOnPoll;
    private long preloadAdOnPollInterval;
    private int preloadAdOnScreenOff;
    private int preloadAdOnScreenOn;
    private int defaultMemoryThreshold;
    /**
     * The no-argument constructor never assigns this one, so it starts at the Java default of 0.
     * It is still written by write and toJson on every call.
     */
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
    /**
     * Passed to writeStructBegin only. Readers match fields by the numeric ids in the TField
     * constants below, not by this struct descriptor.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor supplies three things. Its id is matched in read's switch, its type is
     * checked before a value is read, and its name is the key used by readJson and toJson.
     * Changing an id or name here changes the wire or JSON format, and the read switch must be
     * kept in step.
     */
    private static final TField FUNCTION_OPEN_DESC = new TField("function_open", TType.BOOL, (short)1);
    private static final TField FORCE_OPEN_DESC = new TField("force_open", TType.BOOL, (short)2);
    private static final TField APP_ICON_SHOW_DESC = new TField("app_icon_show", TType.BOOL, (short)3);
    private static final TField BOOST_TITLE_VISIBLE_DESC = new TField("boost_title_visible", TType.BOOL, (short)4);
    private static final TField CLEAN_BACKGROUND_URL_DESC = new TField("clean_background_url", TType.STRING, (short)5);
    private static final TField CLEAN_TOP_ANIMATION_ON_DESC = new TField("clean_top_animation_on", TType.I32, (short)6);
    private static final TField MEDIA_SOURCE_WORK_DESC = new TField("media_source_work", TType.BOOL, (short)7);
    /**
     * The two ratio fields are the only DOUBLE-typed entries. On the JSON side they go through
     * optDouble and Double.valueOf, which is where non-finite values can appear and then make
     * toJson throw.
     */
    private static final TField ORGANIC_OPEN_RATIO_DESC = new TField("organic_open_ratio", TType.DOUBLE, (short)8);
    private static final TField NONE_ORGANIC_OPEN_RATIO_DESC = new TField("none_organic_open_ratio", TType.DOUBLE, (short)9);
    private static final TField AD_STYLE_DESC = new TField("ad_style", TType.I32, (short)10);
    private static final TField PRELOAD_AD_ON_SCREEN_OFF_DESC = new TField("preload_ad_on_screen_off", TType.I32, (short)11);
    private static final TField PRELOAD_AD_ON_SCREEN_ON_DESC = new TField("preload_ad_on_screen_on", TType.I32, (short)12);
    private static final TField PRELOAD_AD_ON_POLL_DESC = new TField("preload_ad_on_poll", TType.I64, (short)13);
    private static final TField PRELOAD_AD_ON_POLL_INTERVAL_DESC = new TField("preload_ad_on_poll_interval", TType.I64, (short)14);
    private static final TField FAKE_AD_COUNT_DESC = new TField("fake_ad_count", TType.I32, (short)15);
    private static final TField FAKE_AD_CLICKABLE_DESC = new TField("fake_ad_clickable", TType.I32, (short)16);
    /**
     * Ids are not contiguous: 17 to 19, 21, 25 to 29 and the other gaps have no descriptor. An
     * incoming field with one of those ids falls to the default branch of read and is skipped.
     */
    private static final TField BOOST_TIMEINTERVAL_DESC = new TField("boost_timeinterval", TType.I64, (short)20);
    private static final TField BOOST_DAILY_LIMIT_DESC = new TField("boost_daily_limit", TType.I32, (short)22);
    private static final TField DEFAULT_MEMORY_THRESHOLD_DESC = new TField("default_memory_threshold", TType.I32, (short)23);
    private static final TField ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC = new TField("allow_display_without_ad_cached", TType.I32, (short)24);
    private static final TField BTN_CLOSE_STRATEGY_DESC = new TField("btn_close_strategy", TType.I32, (short)30);
    private static final TField AREA_CLOSE_STRATEGY_DESC = new TField("area_close_strategy", TType.I32, (short)31);
    private static final TField DISMISS_STRATEGY_DESC = new TField("dismiss_strategy", TType.I32, (short)32);
    private static final TField DISPLAY_TIME_DESC = new TField("display_time", TType.I64, (short)33);
    private static final TField CLEAN_RESULT_STRATEGY_INTERVAL_DESC = new TField("clean_result_strategy_interval", TType.I32, (short)40);
    private static final TField CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC = new TField("clean_result_threshold_out_interval", TType.I32, (short)41);
    private static final TField CLEAN_RESULT_MIN_OUT_INTERVAL_DESC = new TField("clean_result_min_out_interval", TType.I32, (short)42);
    private static final TField CLEAN_RESULT_MAX_OUT_INTERVAL_DESC = new TField("clean_result_max_out_interval", TType.I32, (short)43);
    private static final TField CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC = new TField("clean_result_threshold_in_interval", TType.I32, (short)44);
    private static final TField CLEAN_RESULT_MIN_IN_INTERVAL_DESC = new TField("clean_result_min_in_interval", TType.I32, (short)45);
    private static final TField CLEAN_RESULT_MAX_IN_INTERVAL_DESC = new TField("clean_result_max_in_interval", TType.I32, (short)46);
    private static final TField ENFORCE_NUMBER_DESC = new TField("enforce_number", TType.I32, (short)50);
    private static final TField AUTO_ENFORCE_DESC = new TField("auto_enforce", TType.I32, (short)51);
    private static final TField FIRST_ENFORCE_ON_TIME_DESC = new TField("first_enforce_on_time", TType.I64, (short)52);
    private static final TField ENFORCE_ON_TIME_DESC = new TField("enforce_on_time", TType.I64, (short)53);
    /**
     * The three LIST descriptors only say the field is a list. The element type is fixed as STRING
     * when write builds the TList header.
     */
    private static final TField PRIORITY_LIST_DESC = new TField("priority_list", TType.LIST, (short)60);
    private static final TField FIREWALL_NAME_LIST_DESC = new TField("firewall_name_list", TType.LIST, (short)61);
    private static final TField CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC = new TField("create_clean_shortcut_on_install", TType.I32, (short)70);
    private static final TField CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC = new TField("clean_shortcut_auto_create_interval", TType.I64, (short)71);
    private static final TField CLEAN_SHORTCUT_ICON_URLS_DESC = new TField("clean_shortcut_icon_urls", TType.LIST, (short)72);
    private static final TField CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC = new TField("clean_shortcut_icon_update_interval", TType.I64, (short)73);
    private static final TField CLEAN_SHORTCUT_BACKGROUND_URL_DESC = new TField("clean_shortcut_background_url", TType.STRING, (short)74);
    private static final TField CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC = new TField("clean_shortcut_top_animation_on", TType.I32, (short)75);
    private static final TField UNLOCK_AD_OPEN_DESC = new TField("unlock_ad_open", TType.I32, (short)80);
    private static final TField UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC = new TField("unlock_ad_first_show_interval", TType.I64, (short)81);
    private static final TField UNLOCK_AD_SHOW_COUNT_LIMIT_DESC = new TField("unlock_ad_show_count_limit", TType.I32, (short)82);
    private static final TField UNLOCK_AD_SHOW_INTERVAL_DESC = new TField("unlock_ad_show_interval", TType.I64, (short)83);
    private static final TField INSTALL_AD_OPEN_DESC = new TField("install_ad_open", TType.I32, (short)90);
    private static final TField INSTALL_AD_SHOW_COUNT_LIMIT_DESC = new TField("install_ad_show_count_limit", TType.I32, (short)91);
    /**
     * Id 92 belongs to the field that getAdIntervalMinutes ultimately returns. Although its id is
     * high, write emits it in the middle of the stream, between ids 22 and 23.
     */
    private static final TField ADMOB_AD_CACHE_TIME_INTERVAL_DESC = new TField("admob_ad_cache_time_interval", TType.I32, (short)92);
    private static final TField AUTO_CLOSE_CLEANER_TIME_DESC = new TField("auto_close_cleaner_time", TType.I32, (short)93);
    /**
     * One slot per primitive, 46 in all. Slots 0 to 42 follow field order from function_open
     * through auto_close_cleaner_time, skipping the ratios and media_source_work. Admob is 41 and
     * auto close is 42, while media_source_work is 43 and the two ratios are 44 and 45. read and
     * readJson only ever set slots true, and the copy constructor copies them, but write, toJson
     * and isSameAs never consult them.
     */
    private boolean[] issetFlags = new boolean[46];
    /**
     * Public, so callers may assign these directly. Doing so does not mark slots 44 or 45, which
     * only setOrganicOpenRatioSet and setNoneOrganicOpenRatioSet change.
     */
    public double organicOpenRatio;
    public double noneOrganicOpenRatio;

    /**
     * Fills in the defaults that stand until read or readJson overrides them. Fields not assigned
     * here keep Java defaults: enforceNumber is 0, while firewallNameList, cleanShortcutIconUrls
     * and both URL strings are null. No issetFlags slot is set, so a fresh instance reports
     * nothing as received.
     */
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
        // preloadAdOnPoll starts at 0 while its interval starts at 600000. Both are written
        // regardless, so readers on the other side receive these values even when the source never
        // set them.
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
        // An empty Vector rather than null, which is why isSameAs sees two fresh instances'
        // priority lists as present and equal. By contrast, firewallNameList and
        // cleanShortcutIconUrls are absent on both sides.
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
        // Last default assigned. getFirstShowHours returns this value, so a config with no field
        // 93 in its input reports 72.
        this.autoCloseCleanerTime = 72;
    }


    /**
     * Field-by-field copy that does not chain to the no-argument constructor. Every primitive is
     * copied explicitly, so none is left at a Java default. A null source throws
     * NullPointerException at the arraycopy before any field is touched.
     */
    public CleanerConfig(CleanerConfig source) {
        // Copies all 46 presence slots so the new instance reports the same received fields as the
        // source. The length is taken from the source array, and both arrays are built with the
        // same size 46.
        System.arraycopy(source.issetFlags, 0, this.issetFlags, 0, source.issetFlags.length);
        this.functionOpen = source.functionOpen;
        this.mediaSourceWork = source.mediaSourceWork;
        this.forceOpen = source.forceOpen;
        this.appIconShow = source.appIconShow;
        this.boostTitleVisible = source.boostTitleVisible;
        // Strings are immutable, so sharing the reference is enough. When the source value is null
        // the field simply stays null.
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
        // Builds a new Vector so later additions or removals on either object's list do not show
        // up in the other. The String elements themselves are shared.
        if (source.hasPriorityList()) {
            Vector copy = new Vector();
            Enumeration elements = source.priorityList.elements();
            while (elements.hasMoreElements()) {
                // The cast expects String elements. Anything else put into the source vector
                // through getPriorityList makes the copy fail with ClassCastException.
                copy.addElement((String)elements.nextElement());
            }
            this.priorityList = copy;
        }
        // Same per-element copy as the priority list. Because this constructor does not start from
        // defaults, a source without the list leaves this field null.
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
        // Same copy pattern for the icon URL list. An absent source list leaves this field null.
        if (source.hasCleanShortcutIconUrls()) {
            Vector copy = new Vector();
            Enumeration elements = source.cleanShortcutIconUrls.elements();
            while (elements.hasMoreElements()) {
                copy.addElement((String)elements.nextElement());
            }
            this.cleanShortcutIconUrls = copy;
        }
        this.cleanShortcutIconUpdateInterval = source.cleanShortcutIconUpdateInterval;
        // As with the clean background URL, the field is copied only when non-null.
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


    /**
     * Hours after the first install during which the cleaner does not show (new users).
     */
    public int getFirstShowHours() {
        // Delegates to the getter for field 93, auto_close_cleaner_time, so it inherits that
        // field's default of 72 and any value read later. Nothing is converted along the way.
        return getAutoCloseCleanerTime();
    }

    /**
     * Minutes a preloaded cleaner ad is kept before a fresh one is requested.
     */
    public int getAdIntervalMinutes() {
        // Returns field 92, admob_ad_cache_time_interval, unchanged. The default is 45 until read
        // or readJson supplies another value.
        return getAdmobAdCacheTimeInterval();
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


    /**
     * Slot 0 records that function_open came from input. Passing false clears it, but no shown
     * caller does so.
     */
    public void setFunctionOpenSet(boolean set) {
        this.issetFlags[0] = set;
    }


    /**
     * Slot 43 is out of field-id order because media_source_work has id 7 but was given the slot
     * after auto_close_cleaner_time. Keep these indices unique if more flags are added.
     */
    public void setMediaSourceWorkSet(boolean set) {
        this.issetFlags[43] = set;
    }


    /**
     * Slots 44 and 45 hold the two ratios. They sit at the end of the array even though the ratio
     * ids are 8 and 9.
     */
    public void setOrganicOpenRatioSet(boolean set) {
        this.issetFlags[44] = set;
    }


    public void setNoneOrganicOpenRatioSet(boolean set) {
        this.issetFlags[45] = set;
    }


    /**
     * Slot 41 belongs to field 92. It is set by read and is the first key readJson checks.
     */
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


    /**
     * Presence test used by the copy constructor and isSameAs. write and toJson repeat the same
     * null check inline rather than calling this method.
     */
    public boolean hasCleanBackgroundUrl() {
        return this.cleanBackgroundUrl != null;
    }


    public int getCleanTopAnimationOn() {
        return this.cleanTopAnimationOn;
    }


    /**
     * Slot 4 records field 6. The URL field with id 5 has no slot, which is why numbering shifts
     * by one from here on.
     */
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


    /**
     * Slot 12 records field 20, boost_timeinterval. Ids 17 to 19 have no field, so slot numbers
     * and ids drift apart from this point.
     */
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


    /**
     * Returns the stored Vector itself, not a copy. Changes a caller makes to it alter this object
     * and are emitted by the next write or toJson.
     */
    public Vector getPriorityList() {
        return this.priorityList;
    }


    /**
     * Null-check presence test. Because the default is an empty Vector, it returns true for fresh
     * instances. It becomes false only if the list is set to null in code that is not shown here.
     */
    public boolean hasPriorityList() {
        return this.priorityList != null;
    }


    /**
     * Null for a fresh instance. It turns true only after read sees field 61 as a LIST, or after
     * readJson finds the key.
     */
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


    /**
     * Returns the stored Vector by reference, so a caller's changes are emitted on the next write
     * or toJson. The result may be null, because this list has no default.
     */
    public Vector getCleanShortcutIconUrls() {
        return this.cleanShortcutIconUrls;
    }


    /**
     * Gates the copy constructor, isSameAs and serialization of field 72.
     */
    public boolean hasCleanShortcutIconUrls() {
        return this.cleanShortcutIconUrls != null;
    }


    public void setCleanShortcutIconUpdateIntervalSet(boolean set) {
        this.issetFlags[33] = set;
    }


    public String getCleanShortcutBackgroundUrl() {
        return this.cleanShortcutBackgroundUrl;
    }


    /**
     * Presence test for field 74. As with the other URL, null is the only absent state.
     */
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


    /**
     * Slot 42 records field 93, the value behind getFirstShowHours.
     */
    public void setAutoCloseCleanerTimeSet(boolean set) {
        this.issetFlags[42] = set;
    }


    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any object that is not a CleanerConfig, including other
        // types. Otherwise it defers to isSameAs.
        return object == null ? false : (object instanceof CleanerConfig ? this.isSameAs((CleanerConfig)object) : false);
    }

    /**
     * Checks fields in a fixed order and returns false at the first difference. Nullable fields
     * follow a pattern: equal when both are absent, unequal when only one is present, and
     * otherwise compared with equals. issetFlags plays no part, so configs that hold the same
     * values are equal however those values arrived.
     */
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
            // Shared scratch pair for each nullable field: the outer test skips the case where
            // both are null, the inner one rejects a one-sided null, and only then is equals
            // called. This keeps the equals call from running on a null reference.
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
                // The same two locals are reused for each list. A fresh instance has an empty
                // priority list, so two fresh instances reach the equals call rather than the
                // both-absent shortcut.
                thisHasValue = this.hasPriorityList();
                otherHasValue = source.hasPriorityList();
                if (thisHasValue || otherHasValue) {
                    if (!thisHasValue || !otherHasValue) {
                        return false;
                    }

                    // Vector equality is element-by-element in order. So ["a","b"] and ["b","a"]
                    // differ, and duplicates count.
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

                    // Firewall lists are compared the same way, in order. Two fresh instances both
                    // have null here and skip the comparison.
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

                        // Icon URL lists are compared in order, like the other two lists.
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

                            // Second URL field, compared with String equals once both sides are
                            // known non-null.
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
                            // The last check. Reaching it means every earlier comparison matched,
                            // so the result depends only on auto_close_cleaner_time.
                            return this.autoCloseCleanerTime != source.autoCloseCleanerTime ? false : true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads one struct from the protocol onto the current values, so fields missing from the
     * stream keep their defaults or earlier values. Primitives mark their issetFlags slot. Strings
     * and lists are replaced outright, and a field id that appears twice takes its last value.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        // Must be paired with readStructEnd, which happens only on the STOP branch. An exception
        // thrown mid-stream leaves any fields already read in place.
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            // A STOP marker ends the struct. validate then runs, but its body is empty, so it
            // cannot reject anything.
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            // Dispatch is by numeric id, so the order of fields in the stream does not matter.
            // That is why write's own non-numeric ordering still reads back correctly.
            switch (field.id) {
                case 1:
                    if (field.type == TType.BOOL) {
                        this.functionOpen = iprot.readBool();
                        this.setFunctionOpenSet(true);
                    } else {
                        // A type mismatch is skipped rather than reported, and the field keeps its
                        // previous value. For example, function_open arriving as I32 leaves it
                        // true from the default.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.BOOL) {
                        this.forceOpen = iprot.readBool();
                        this.setForceOpenSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.BOOL) {
                        this.appIconShow = iprot.readBool();
                        this.setAppIconShowSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.BOOL) {
                        this.boostTitleVisible = iprot.readBool();
                        this.setBoostTitleVisibleSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        // Stored without touching issetFlags. Presence of this string is judged
                        // only by whether it is null.
                        this.cleanBackgroundUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        this.cleanTopAnimationOn = iprot.readI32();
                        this.setCleanTopAnimationOnSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    if (field.type == TType.BOOL) {
                        this.mediaSourceWork = iprot.readBool();
                        this.setMediaSourceWorkSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    // Ratios must arrive as DOUBLE. An I32 value here is skipped and leaves the
                    // ratio at 1.0 from the default.
                    if (field.type == TType.DOUBLE) {
                        this.organicOpenRatio = iprot.readDouble();
                        this.setOrganicOpenRatioSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == TType.DOUBLE) {
                        this.noneOrganicOpenRatio = iprot.readDouble();
                        this.setNoneOrganicOpenRatioSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.I32) {
                        this.adStyle = iprot.readI32();
                        this.setAdStyleSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.I32) {
                        this.preloadAdOnScreenOff = iprot.readI32();
                        this.setPreloadAdOnScreenOffSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.I32) {
                        this.preloadAdOnScreenOn = iprot.readI32();
                        this.setPreloadAdOnScreenOnSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13:
                    if (field.type == TType.I64) {
                        this.preloadAdOnPoll = iprot.readI64();
                        this.setPreloadAdOnPollSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14:
                    if (field.type == TType.I64) {
                        this.preloadAdOnPollInterval = iprot.readI64();
                        this.setPreloadAdOnPollIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15:
                    if (field.type == TType.I32) {
                        this.fakeAdCount = iprot.readI32();
                        this.setFakeAdCountSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 16:
                    if (field.type == TType.I32) {
                        this.fakeAdClickable = iprot.readI32();
                        this.setFakeAdClickableSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Id 20 is followed by 22. Id 21 has no case and is skipped by the default branch.
                case 20:
                    if (field.type == TType.I64) {
                        this.boostTimeinterval = iprot.readI64();
                        this.setBoostTimeintervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 22:
                    if (field.type == TType.I32) {
                        this.boostDailyLimit = iprot.readI32();
                        this.setBoostDailyLimitSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 23:
                    if (field.type == TType.I32) {
                        this.defaultMemoryThreshold = iprot.readI32();
                        this.setDefaultMemoryThresholdSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 24:
                    if (field.type == TType.I32) {
                        this.allowDisplayWithoutAdCached = iprot.readI32();
                        this.setAllowDisplayWithoutAdCachedSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == TType.I32) {
                        this.btnCloseStrategy = iprot.readI32();
                        this.setBtnCloseStrategySet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 31:
                    if (field.type == TType.I32) {
                        this.areaCloseStrategy = iprot.readI32();
                        this.setAreaCloseStrategySet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 32:
                    if (field.type == TType.I32) {
                        this.dismissStrategy = iprot.readI32();
                        this.setDismissStrategySet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 33:
                    if (field.type == TType.I64) {
                        this.displayTime = iprot.readI64();
                        this.setDisplayTimeSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Cases 40 to 46 fill the seven clean-result integers. Each marks its own slot,
                // from 20 through 26.
                case 40:
                    if (field.type == TType.I32) {
                        this.cleanResultStrategyInterval = iprot.readI32();
                        this.setCleanResultStrategyIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41:
                    if (field.type == TType.I32) {
                        this.cleanResultThresholdOutInterval = iprot.readI32();
                        this.setCleanResultThresholdOutIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 42:
                    if (field.type == TType.I32) {
                        this.cleanResultMinOutInterval = iprot.readI32();
                        this.setCleanResultMinOutIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 43:
                    if (field.type == TType.I32) {
                        this.cleanResultMaxOutInterval = iprot.readI32();
                        this.setCleanResultMaxOutIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 44:
                    if (field.type == TType.I32) {
                        this.cleanResultThresholdInInterval = iprot.readI32();
                        this.setCleanResultThresholdInIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 45:
                    if (field.type == TType.I32) {
                        this.cleanResultMinInInterval = iprot.readI32();
                        this.setCleanResultMinInIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 46:
                    if (field.type == TType.I32) {
                        this.cleanResultMaxInInterval = iprot.readI32();
                        this.setCleanResultMaxInIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // enforce_number has no constructor default, so without this field it stays 0.
                case 50:
                    if (field.type == TType.I32) {
                        this.enforceNumber = iprot.readI32();
                        this.setEnforceNumberSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 51:
                    if (field.type == TType.I32) {
                        this.autoEnforce = iprot.readI32();
                        this.setAutoEnforceSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 52:
                    if (field.type == TType.I64) {
                        this.firstEnforceOnTime = iprot.readI64();
                        this.setFirstEnforceOnTimeSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 53:
                    if (field.type == TType.I64) {
                        this.enforceOnTime = iprot.readI64();
                        this.setEnforceOnTimeSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 60:
                    if (field.type == TType.LIST) {
                        // The list is rebuilt from scratch with capacity list.size, replacing any
                        // earlier list rather than appending to it. A list of size 0 yields an
                        // empty non-null Vector, which counts as present.
                        TList list = iprot.readListBegin();
                        this.priorityList = new Vector(list.size);

                        for (int index = 0; index < list.size; ++index) {
                            // Each element is read with readString, and the loop runs exactly
                            // list.size times before readListEnd.
                            String element = iprot.readString();
                            this.priorityList.addElement(element);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 61:
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        // Replaces any existing firewall list, so a second field 61 in the same
                        // stream discards the first.
                        this.firewallNameList = new Vector(list.size);

                        for (int index = 0; index < list.size; ++index) {
                            String element = iprot.readString();
                            this.firewallNameList.addElement(element);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 70:
                    if (field.type == TType.I32) {
                        this.createCleanShortcutOnInstall = iprot.readI32();
                        this.setCreateCleanShortcutOnInstallSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 71:
                    if (field.type == TType.I64) {
                        this.cleanShortcutAutoCreateInterval = iprot.readI64();
                        this.setCleanShortcutAutoCreateIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 72:
                    if (field.type == TType.LIST) {
                        TList list = iprot.readListBegin();
                        // The icon URL list is rebuilt the same way. Its default is null, so this
                        // is the only binary path that makes hasCleanShortcutIconUrls true.
                        this.cleanShortcutIconUrls = new Vector(list.size);

                        for (int index = 0; index < list.size; ++index) {
                            String element = iprot.readString();
                            this.cleanShortcutIconUrls.addElement(element);
                        }

                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 73:
                    if (field.type == TType.I64) {
                        this.cleanShortcutIconUpdateInterval = iprot.readI64();
                        this.setCleanShortcutIconUpdateIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 74:
                    if (field.type == TType.STRING) {
                        // Like the other URL, this is stored with no issetFlags slot.
                        this.cleanShortcutBackgroundUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 75:
                    if (field.type == TType.I32) {
                        this.cleanShortcutTopAnimationOn = iprot.readI32();
                        this.setCleanShortcutTopAnimationOnSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 80:
                    if (field.type == TType.I32) {
                        this.unlockAdOpen = iprot.readI32();
                        this.setUnlockAdOpenSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 81:
                    if (field.type == TType.I64) {
                        this.unlockAdFirstShowInterval = iprot.readI64();
                        this.setUnlockAdFirstShowIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 82:
                    if (field.type == TType.I32) {
                        this.unlockAdShowCountLimit = iprot.readI32();
                        this.setUnlockAdShowCountLimitSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 83:
                    if (field.type == TType.I64) {
                        this.unlockAdShowInterval = iprot.readI64();
                        this.setUnlockAdShowIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 90:
                    if (field.type == TType.I32) {
                        this.installAdOpen = iprot.readI32();
                        this.setInstallAdOpenSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 91:
                    if (field.type == TType.I32) {
                        this.installAdShowCountLimit = iprot.readI32();
                        this.setInstallAdShowCountLimitSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 92:
                    if (field.type == TType.I32) {
                        this.admobAdCacheTimeInterval = iprot.readI32();
                        this.setAdmobAdCacheTimeIntervalSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Field 93 feeds getAutoCloseCleanerTime and getFirstShowHours. A non-I32 value is
                // skipped and the default of 72 stays.
                case 93:
                    if (field.type == TType.I32) {
                        this.autoCloseCleanerTime = iprot.readI32();
                        this.setAutoCloseCleanerTimeSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped by type, so data from a sender that knows extra fields
                // still parses.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            // Runs after every non-STOP field, including skipped ones, to keep the protocol's
            // field framing balanced.
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes the whole object, not just the fields received. Every primitive is emitted even when
     * its issetFlags slot is false, while the two strings and three lists are emitted only when
     * non-null.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        // validate has no checks, so this call never stops the write.
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Fields go out in a fixed order that does not follow id order: 1, 7, 8, 9, 2, 3, 4, and
        // so on, with 92 placed after 22. read dispatches by id, so this order never affects
        // round-tripping.
        oprot.writeFieldBegin(FUNCTION_OPEN_DESC);
        oprot.writeBool(this.functionOpen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MEDIA_SOURCE_WORK_DESC);
        oprot.writeBool(this.mediaSourceWork);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ORGANIC_OPEN_RATIO_DESC);
        oprot.writeDouble(this.organicOpenRatio);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(NONE_ORGANIC_OPEN_RATIO_DESC);
        oprot.writeDouble(this.noneOrganicOpenRatio);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FORCE_OPEN_DESC);
        oprot.writeBool(this.forceOpen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(APP_ICON_SHOW_DESC);
        oprot.writeBool(this.appIconShow);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BOOST_TITLE_VISIBLE_DESC);
        oprot.writeBool(this.boostTitleVisible);
        oprot.writeFieldEnd();
        // A null URL is left out entirely rather than written as an empty field, so a reader keeps
        // its own value for id 5.
        if (this.cleanBackgroundUrl != null) {
            oprot.writeFieldBegin(CLEAN_BACKGROUND_URL_DESC);
            oprot.writeString(this.cleanBackgroundUrl);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(CLEAN_TOP_ANIMATION_ON_DESC);
        oprot.writeI32(this.cleanTopAnimationOn);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AD_STYLE_DESC);
        oprot.writeI32(this.adStyle);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRELOAD_AD_ON_SCREEN_OFF_DESC);
        oprot.writeI32(this.preloadAdOnScreenOff);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRELOAD_AD_ON_SCREEN_ON_DESC);
        oprot.writeI32(this.preloadAdOnScreenOn);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_DESC);
        oprot.writeI64(this.preloadAdOnPoll);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_INTERVAL_DESC);
        oprot.writeI64(this.preloadAdOnPollInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FAKE_AD_COUNT_DESC);
        oprot.writeI32(this.fakeAdCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FAKE_AD_CLICKABLE_DESC);
        oprot.writeI32(this.fakeAdClickable);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BOOST_TIMEINTERVAL_DESC);
        oprot.writeI64(this.boostTimeinterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BOOST_DAILY_LIMIT_DESC);
        oprot.writeI32(this.boostDailyLimit);
        oprot.writeFieldEnd();
        // Field 92 is written here, between boost_daily_limit and default_memory_threshold, rather
        // than near the other 90-range ids.
        oprot.writeFieldBegin(ADMOB_AD_CACHE_TIME_INTERVAL_DESC);
        oprot.writeI32(this.admobAdCacheTimeInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DEFAULT_MEMORY_THRESHOLD_DESC);
        oprot.writeI32(this.defaultMemoryThreshold);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC);
        oprot.writeI32(this.allowDisplayWithoutAdCached);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(BTN_CLOSE_STRATEGY_DESC);
        oprot.writeI32(this.btnCloseStrategy);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AREA_CLOSE_STRATEGY_DESC);
        oprot.writeI32(this.areaCloseStrategy);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DISMISS_STRATEGY_DESC);
        oprot.writeI32(this.dismissStrategy);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DISPLAY_TIME_DESC);
        oprot.writeI64(this.displayTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_STRATEGY_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultStrategyInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultThresholdOutInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultMinOutInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultMaxOutInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultThresholdInInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_MIN_IN_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultMinInInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_RESULT_MAX_IN_INTERVAL_DESC);
        oprot.writeI32(this.cleanResultMaxInInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ENFORCE_NUMBER_DESC);
        oprot.writeI32(this.enforceNumber);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AUTO_ENFORCE_DESC);
        oprot.writeI32(this.autoEnforce);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FIRST_ENFORCE_ON_TIME_DESC);
        oprot.writeI64(this.firstEnforceOnTime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ENFORCE_ON_TIME_DESC);
        oprot.writeI64(this.enforceOnTime);
        oprot.writeFieldEnd();
        // The list header carries STRING as the element type and the current size, followed by
        // exactly that many writeString calls. A fresh instance writes a header with size 0 here.
        if (this.priorityList != null) {
            oprot.writeFieldBegin(PRIORITY_LIST_DESC);
            oprot.writeListBegin(new TList(TType.STRING, this.priorityList.size()));
            Enumeration elements = this.priorityList.elements();

            while (elements.hasMoreElements()) {
                // A non-String element stored through getPriorityList fails this cast with
                // ClassCastException partway through the list. The fields written before it have
                // already gone out by then.
                String element = (String)elements.nextElement();
                oprot.writeString(element);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (this.firewallNameList != null) {
            oprot.writeFieldBegin(FIREWALL_NAME_LIST_DESC);
            oprot.writeListBegin(new TList(TType.STRING, this.firewallNameList.size()));
            Enumeration elements = this.firewallNameList.elements();

            while (elements.hasMoreElements()) {
                String element = (String)elements.nextElement();
                oprot.writeString(element);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC);
        oprot.writeI32(this.createCleanShortcutOnInstall);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC);
        oprot.writeI64(this.cleanShortcutAutoCreateInterval);
        oprot.writeFieldEnd();
        // Omitted while null, which is the default. A reader of the output then keeps its own icon
        // URL list.
        if (this.cleanShortcutIconUrls != null) {
            oprot.writeFieldBegin(CLEAN_SHORTCUT_ICON_URLS_DESC);
            oprot.writeListBegin(new TList(TType.STRING, this.cleanShortcutIconUrls.size()));
            Enumeration elements = this.cleanShortcutIconUrls.elements();

            while (elements.hasMoreElements()) {
                String element = (String)elements.nextElement();
                oprot.writeString(element);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC);
        oprot.writeI64(this.cleanShortcutIconUpdateInterval);
        oprot.writeFieldEnd();
        // Written only when non-null, mirroring field 5.
        if (this.cleanShortcutBackgroundUrl != null) {
            oprot.writeFieldBegin(CLEAN_SHORTCUT_BACKGROUND_URL_DESC);
            oprot.writeString(this.cleanShortcutBackgroundUrl);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC);
        oprot.writeI32(this.cleanShortcutTopAnimationOn);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UNLOCK_AD_OPEN_DESC);
        oprot.writeI32(this.unlockAdOpen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC);
        oprot.writeI64(this.unlockAdFirstShowInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC);
        oprot.writeI32(this.unlockAdShowCountLimit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(UNLOCK_AD_SHOW_INTERVAL_DESC);
        oprot.writeI64(this.unlockAdShowInterval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INSTALL_AD_OPEN_DESC);
        oprot.writeI32(this.installAdOpen);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INSTALL_AD_SHOW_COUNT_LIMIT_DESC);
        oprot.writeI32(this.installAdShowCountLimit);
        oprot.writeFieldEnd();
        // Last data field; id 93 follows 91 because 92 was written earlier.
        oprot.writeFieldBegin(AUTO_CLOSE_CLEANER_TIME_DESC);
        oprot.writeI32(this.autoCloseCleanerTime);
        oprot.writeFieldEnd();
        // The STOP marker is what makes read's loop end. Without it a reader would keep consuming
        // bytes as field headers.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Merges keys from the JSON object into the current values, using the descriptor names as
     * keys. Missing keys leave fields untouched, so the method applies a patch rather than a full
     * replacement. Primitives mark their slots, while strings and lists are simply assigned.
     */
    public void readJson(JSONObject jsonData) throws TException {
        // Runs before any field is applied. Since the body of validate is empty, this never stops
        // the read.
        this.validate();

        // Any runtime failure in the block is rethrown as TException. Keys handled before the
        // failure stay applied, so the object can end up half updated.
        try {
            // has returns true even for an explicit JSON null. In that case optInt falls back to 0
            // and the slot is still marked set.
            if (jsonData.has(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.name)) {
                // optInt yields 0 when the value cannot be read as a number. A key present with a
                // non-numeric value therefore overwrites the default of 45 with 0 instead of
                // raising an error.
                this.admobAdCacheTimeInterval = jsonData.optInt(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.name);
                this.setAdmobAdCacheTimeIntervalSet(true);
            }

            if (jsonData.has(FUNCTION_OPEN_DESC.name)) {
                // optBoolean gives false for a value that is not a boolean. So "function_open": 1
                // turns the feature off, even though the default is true.
                this.functionOpen = jsonData.optBoolean(FUNCTION_OPEN_DESC.name);
                this.setFunctionOpenSet(true);
            }

            if (jsonData.has(MEDIA_SOURCE_WORK_DESC.name)) {
                this.mediaSourceWork = jsonData.optBoolean(MEDIA_SOURCE_WORK_DESC.name);
                this.setMediaSourceWorkSet(true);
            }

            if (jsonData.has(ORGANIC_OPEN_RATIO_DESC.name)) {
                // optDouble yields NaN for a non-numeric value. A stored NaN later makes isSameAs
                // report inequality and makes toJson throw when it puts the ratio.
                this.organicOpenRatio = jsonData.optDouble(ORGANIC_OPEN_RATIO_DESC.name);
                this.setOrganicOpenRatioSet(true);
            }

            if (jsonData.has(NONE_ORGANIC_OPEN_RATIO_DESC.name)) {
                this.noneOrganicOpenRatio = jsonData.optDouble(NONE_ORGANIC_OPEN_RATIO_DESC.name);
                this.setNoneOrganicOpenRatioSet(true);
            }

            if (jsonData.has(FORCE_OPEN_DESC.name)) {
                this.forceOpen = jsonData.optBoolean(FORCE_OPEN_DESC.name);
                this.setForceOpenSet(true);
            }

            if (jsonData.has(APP_ICON_SHOW_DESC.name)) {
                this.appIconShow = jsonData.optBoolean(APP_ICON_SHOW_DESC.name);
                this.setAppIconShowSet(true);
            }

            if (jsonData.has(BOOST_TITLE_VISIBLE_DESC.name)) {
                this.boostTitleVisible = jsonData.optBoolean(BOOST_TITLE_VISIBLE_DESC.name);
                this.setBoostTitleVisibleSet(true);
            }

            if (jsonData.has(CLEAN_BACKGROUND_URL_DESC.name)) {
                // optString converts numbers and booleans to their text form. No issetFlags slot
                // is touched for this field.
                this.cleanBackgroundUrl = jsonData.optString(CLEAN_BACKGROUND_URL_DESC.name);
            }

            if (jsonData.has(CLEAN_TOP_ANIMATION_ON_DESC.name)) {
                this.cleanTopAnimationOn = jsonData.optInt(CLEAN_TOP_ANIMATION_ON_DESC.name);
                this.setCleanTopAnimationOnSet(true);
            }

            if (jsonData.has(AD_STYLE_DESC.name)) {
                this.adStyle = jsonData.optInt(AD_STYLE_DESC.name);
                this.setAdStyleSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_SCREEN_OFF_DESC.name)) {
                this.preloadAdOnScreenOff = jsonData.optInt(PRELOAD_AD_ON_SCREEN_OFF_DESC.name);
                this.setPreloadAdOnScreenOffSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_SCREEN_ON_DESC.name)) {
                this.preloadAdOnScreenOn = jsonData.optInt(PRELOAD_AD_ON_SCREEN_ON_DESC.name);
                this.setPreloadAdOnScreenOnSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_POLL_DESC.name)) {
                // optLong gives 0 for a non-numeric value, so a present but malformed
                // preload_ad_on_poll ends up as 0 and is flagged as set.
                this.preloadAdOnPoll = jsonData.optLong(PRELOAD_AD_ON_POLL_DESC.name);
                this.setPreloadAdOnPollSet(true);
            }

            if (jsonData.has(PRELOAD_AD_ON_POLL_INTERVAL_DESC.name)) {
                this.preloadAdOnPollInterval = jsonData.optLong(PRELOAD_AD_ON_POLL_INTERVAL_DESC.name);
                this.setPreloadAdOnPollIntervalSet(true);
            }

            if (jsonData.has(FAKE_AD_COUNT_DESC.name)) {
                this.fakeAdCount = jsonData.optInt(FAKE_AD_COUNT_DESC.name);
                this.setFakeAdCountSet(true);
            }

            if (jsonData.has(FAKE_AD_CLICKABLE_DESC.name)) {
                this.fakeAdClickable = jsonData.optInt(FAKE_AD_CLICKABLE_DESC.name);
                this.setFakeAdClickableSet(true);
            }

            if (jsonData.has(BOOST_TIMEINTERVAL_DESC.name)) {
                this.boostTimeinterval = jsonData.optLong(BOOST_TIMEINTERVAL_DESC.name);
                this.setBoostTimeintervalSet(true);
            }

            if (jsonData.has(BOOST_DAILY_LIMIT_DESC.name)) {
                this.boostDailyLimit = jsonData.optInt(BOOST_DAILY_LIMIT_DESC.name);
                this.setBoostDailyLimitSet(true);
            }

            if (jsonData.has(DEFAULT_MEMORY_THRESHOLD_DESC.name)) {
                this.defaultMemoryThreshold = jsonData.optInt(DEFAULT_MEMORY_THRESHOLD_DESC.name);
                this.setDefaultMemoryThresholdSet(true);
            }

            if (jsonData.has(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.name)) {
                this.allowDisplayWithoutAdCached = jsonData.optInt(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.name);
                this.setAllowDisplayWithoutAdCachedSet(true);
            }

            if (jsonData.has(BTN_CLOSE_STRATEGY_DESC.name)) {
                this.btnCloseStrategy = jsonData.optInt(BTN_CLOSE_STRATEGY_DESC.name);
                this.setBtnCloseStrategySet(true);
            }

            if (jsonData.has(AREA_CLOSE_STRATEGY_DESC.name)) {
                this.areaCloseStrategy = jsonData.optInt(AREA_CLOSE_STRATEGY_DESC.name);
                this.setAreaCloseStrategySet(true);
            }

            if (jsonData.has(DISMISS_STRATEGY_DESC.name)) {
                this.dismissStrategy = jsonData.optInt(DISMISS_STRATEGY_DESC.name);
                this.setDismissStrategySet(true);
            }

            if (jsonData.has(DISPLAY_TIME_DESC.name)) {
                this.displayTime = jsonData.optLong(DISPLAY_TIME_DESC.name);
                this.setDisplayTimeSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.name)) {
                this.cleanResultStrategyInterval = jsonData.optInt(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.name);
                this.setCleanResultStrategyIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.name)) {
                this.cleanResultThresholdOutInterval = jsonData.optInt(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.name);
                this.setCleanResultThresholdOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.name)) {
                this.cleanResultMinOutInterval = jsonData.optInt(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.name);
                this.setCleanResultMinOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.name)) {
                this.cleanResultMaxOutInterval = jsonData.optInt(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.name);
                this.setCleanResultMaxOutIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.name)) {
                this.cleanResultThresholdInInterval = jsonData.optInt(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.name);
                this.setCleanResultThresholdInIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.name)) {
                this.cleanResultMinInInterval = jsonData.optInt(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.name);
                this.setCleanResultMinInIntervalSet(true);
            }

            if (jsonData.has(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.name)) {
                this.cleanResultMaxInInterval = jsonData.optInt(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.name);
                this.setCleanResultMaxInIntervalSet(true);
            }

            if (jsonData.has(ENFORCE_NUMBER_DESC.name)) {
                this.enforceNumber = jsonData.optInt(ENFORCE_NUMBER_DESC.name);
                this.setEnforceNumberSet(true);
            }

            if (jsonData.has(AUTO_ENFORCE_DESC.name)) {
                this.autoEnforce = jsonData.optInt(AUTO_ENFORCE_DESC.name);
                this.setAutoEnforceSet(true);
            }

            if (jsonData.has(FIRST_ENFORCE_ON_TIME_DESC.name)) {
                this.firstEnforceOnTime = jsonData.optLong(FIRST_ENFORCE_ON_TIME_DESC.name);
                this.setFirstEnforceOnTimeSet(true);
            }

            if (jsonData.has(ENFORCE_ON_TIME_DESC.name)) {
                this.enforceOnTime = jsonData.optLong(ENFORCE_ON_TIME_DESC.name);
                this.setEnforceOnTimeSet(true);
            }

            // The two locals are shared by the three list blocks that follow. Each block reassigns
            // them before use.
            int index;
            JSONArray array;
            if (jsonData.has(PRIORITY_LIST_DESC.name)) {
                // optJSONArray returns null when the value is not an array. The length call on the
                // next line then throws NullPointerException, which the catch wraps in TException,
                // after every earlier key has already been applied.
                array = jsonData.optJSONArray(PRIORITY_LIST_DESC.name);
                this.priorityList = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    // Elements are converted to text with optString, so a numeric entry such as 5
                    // is stored as "5". The list is rebuilt rather than appended to.
                    String element = array.optString(index);
                    this.priorityList.addElement(element);
                }
            }

            if (jsonData.has(FIREWALL_NAME_LIST_DESC.name)) {
                // Same handling as the priority list. For example, "firewall_name_list": "x" fails
                // here because the value is a string, not an array.
                array = jsonData.optJSONArray(FIREWALL_NAME_LIST_DESC.name);
                this.firewallNameList = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    String element = array.optString(index);
                    this.firewallNameList.addElement(element);
                }
            }

            if (jsonData.has(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.name)) {
                this.createCleanShortcutOnInstall = jsonData.optInt(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.name);
                this.setCreateCleanShortcutOnInstallSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.name)) {
                this.cleanShortcutAutoCreateInterval = jsonData.optLong(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.name);
                this.setCleanShortcutAutoCreateIntervalSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_ICON_URLS_DESC.name)) {
                // The only JSON path that turns cleanShortcutIconUrls from null into a Vector.
                array = jsonData.optJSONArray(CLEAN_SHORTCUT_ICON_URLS_DESC.name);
                this.cleanShortcutIconUrls = new Vector(array.length());

                for (index = 0; index < array.length(); ++index) {
                    String element = array.optString(index);
                    this.cleanShortcutIconUrls.addElement(element);
                }
            }

            if (jsonData.has(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.name)) {
                this.cleanShortcutIconUpdateInterval = jsonData.optLong(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.name);
                this.setCleanShortcutIconUpdateIntervalSet(true);
            }

            if (jsonData.has(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.name)) {
                // Assigned like the other URL, with no slot marked.
                this.cleanShortcutBackgroundUrl = jsonData.optString(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.name);
            }

            if (jsonData.has(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.name)) {
                this.cleanShortcutTopAnimationOn = jsonData.optInt(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.name);
                this.setCleanShortcutTopAnimationOnSet(true);
            }

            if (jsonData.has(UNLOCK_AD_OPEN_DESC.name)) {
                this.unlockAdOpen = jsonData.optInt(UNLOCK_AD_OPEN_DESC.name);
                this.setUnlockAdOpenSet(true);
            }

            if (jsonData.has(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.name)) {
                this.unlockAdFirstShowInterval = jsonData.optLong(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.name);
                this.setUnlockAdFirstShowIntervalSet(true);
            }

            if (jsonData.has(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.name)) {
                this.unlockAdShowCountLimit = jsonData.optInt(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.name);
                this.setUnlockAdShowCountLimitSet(true);
            }

            if (jsonData.has(UNLOCK_AD_SHOW_INTERVAL_DESC.name)) {
                this.unlockAdShowInterval = jsonData.optLong(UNLOCK_AD_SHOW_INTERVAL_DESC.name);
                this.setUnlockAdShowIntervalSet(true);
            }

            if (jsonData.has(INSTALL_AD_OPEN_DESC.name)) {
                this.installAdOpen = jsonData.optInt(INSTALL_AD_OPEN_DESC.name);
                this.setInstallAdOpenSet(true);
            }

            if (jsonData.has(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.name)) {
                this.installAdShowCountLimit = jsonData.optInt(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.name);
                this.setInstallAdShowCountLimitSet(true);
            }

            if (jsonData.has(AUTO_CLOSE_CLEANER_TIME_DESC.name)) {
                // Field 93's key is the last one checked. A failure anywhere earlier stops
                // processing before this point.
                this.autoCloseCleanerTime = jsonData.optInt(AUTO_CLOSE_CLEANER_TIME_DESC.name);
                this.setAutoCloseCleanerTimeSet(true);
            }

        } catch (Exception e) {
            // Wraps the original exception as the cause, so callers see only TException whatever
            // went wrong.
            throw new TException(e);
        }
    }

    /**
     * Writes every primitive under its descriptor name, plus non-null strings and lists, into the
     * caller's object. Existing keys with the same names are overwritten, and other keys in
     * jsonData are left alone.
     */
    @Override
    public void toJson(JSONObject jsonData) throws TException {
        // validate has no checks, so it never blocks output.
        this.validate();

        try {
            // Booleans, ints, longs and doubles are boxed explicitly before put. The key order
            // inside a JSONObject does not follow this call order.
            jsonData.put(FUNCTION_OPEN_DESC.name, Boolean.valueOf(this.functionOpen));
            jsonData.put(MEDIA_SOURCE_WORK_DESC.name, Boolean.valueOf(this.mediaSourceWork));
            // JSONObject.put rejects non-finite numbers. A NaN ratio, for example one produced by
            // optDouble in readJson, makes this line throw, and the catch rethrows it as
            // TException.
            jsonData.put(ORGANIC_OPEN_RATIO_DESC.name, Double.valueOf(this.organicOpenRatio));
            jsonData.put(NONE_ORGANIC_OPEN_RATIO_DESC.name, Double.valueOf(this.noneOrganicOpenRatio));
            jsonData.put(FORCE_OPEN_DESC.name, Boolean.valueOf(this.forceOpen));
            jsonData.put(APP_ICON_SHOW_DESC.name, Boolean.valueOf(this.appIconShow));
            jsonData.put(BOOST_TITLE_VISIBLE_DESC.name, Boolean.valueOf(this.boostTitleVisible));
            // A null URL is left out rather than written as a JSON null, so readJson on the output
            // keeps the reader's own value.
            if (this.cleanBackgroundUrl != null) {
                jsonData.put(CLEAN_BACKGROUND_URL_DESC.name, this.cleanBackgroundUrl);
            }

            jsonData.put(CLEAN_TOP_ANIMATION_ON_DESC.name, Integer.valueOf(this.cleanTopAnimationOn));
            jsonData.put(AD_STYLE_DESC.name, Integer.valueOf(this.adStyle));
            jsonData.put(PRELOAD_AD_ON_SCREEN_OFF_DESC.name, Integer.valueOf(this.preloadAdOnScreenOff));
            jsonData.put(PRELOAD_AD_ON_SCREEN_ON_DESC.name, Integer.valueOf(this.preloadAdOnScreenOn));
            jsonData.put(PRELOAD_AD_ON_POLL_DESC.name, Long.valueOf(this.preloadAdOnPoll));
            jsonData.put(PRELOAD_AD_ON_POLL_INTERVAL_DESC.name, Long.valueOf(this.preloadAdOnPollInterval));
            jsonData.put(FAKE_AD_COUNT_DESC.name, Integer.valueOf(this.fakeAdCount));
            jsonData.put(FAKE_AD_CLICKABLE_DESC.name, Integer.valueOf(this.fakeAdClickable));
            jsonData.put(BOOST_TIMEINTERVAL_DESC.name, Long.valueOf(this.boostTimeinterval));
            jsonData.put(BOOST_DAILY_LIMIT_DESC.name, Integer.valueOf(this.boostDailyLimit));
            jsonData.put(DEFAULT_MEMORY_THRESHOLD_DESC.name, Integer.valueOf(this.defaultMemoryThreshold));
            jsonData.put(ALLOW_DISPLAY_WITHOUT_AD_CACHED_DESC.name, Integer.valueOf(this.allowDisplayWithoutAdCached));
            jsonData.put(BTN_CLOSE_STRATEGY_DESC.name, Integer.valueOf(this.btnCloseStrategy));
            jsonData.put(AREA_CLOSE_STRATEGY_DESC.name, Integer.valueOf(this.areaCloseStrategy));
            jsonData.put(DISMISS_STRATEGY_DESC.name, Integer.valueOf(this.dismissStrategy));
            jsonData.put(DISPLAY_TIME_DESC.name, Long.valueOf(this.displayTime));
            jsonData.put(CLEAN_RESULT_STRATEGY_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultStrategyInterval));
            jsonData.put(CLEAN_RESULT_THRESHOLD_OUT_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultThresholdOutInterval));
            jsonData.put(CLEAN_RESULT_MIN_OUT_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultMinOutInterval));
            jsonData.put(CLEAN_RESULT_MAX_OUT_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultMaxOutInterval));
            jsonData.put(CLEAN_RESULT_THRESHOLD_IN_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultThresholdInInterval));
            jsonData.put(CLEAN_RESULT_MIN_IN_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultMinInInterval));
            jsonData.put(CLEAN_RESULT_MAX_IN_INTERVAL_DESC.name, Integer.valueOf(this.cleanResultMaxInInterval));
            jsonData.put(ENFORCE_NUMBER_DESC.name, Integer.valueOf(this.enforceNumber));
            jsonData.put(AUTO_ENFORCE_DESC.name, Integer.valueOf(this.autoEnforce));
            jsonData.put(FIRST_ENFORCE_ON_TIME_DESC.name, Long.valueOf(this.firstEnforceOnTime));
            jsonData.put(ENFORCE_ON_TIME_DESC.name, Long.valueOf(this.enforceOnTime));
            JSONArray array;
            Enumeration elements;
            String element;
            // Each list becomes a fresh JSONArray of its String elements in Vector order. A
            // non-String element fails the cast and aborts through the catch.
            if (this.priorityList != null) {
                array = new JSONArray();
                elements = this.priorityList.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(PRIORITY_LIST_DESC.name, array);
            }

            // firewall_name_list appears only when the list is non-null, which is false for a
            // fresh instance.
            if (this.firewallNameList != null) {
                array = new JSONArray();
                elements = this.firewallNameList.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(FIREWALL_NAME_LIST_DESC.name, array);
            }

            jsonData.put(CREATE_CLEAN_SHORTCUT_ON_INSTALL_DESC.name, Integer.valueOf(this.createCleanShortcutOnInstall));
            jsonData.put(CLEAN_SHORTCUT_AUTO_CREATE_INTERVAL_DESC.name, Long.valueOf(this.cleanShortcutAutoCreateInterval));
            // Omitted while null. Otherwise the icon URLs are written in Vector order.
            if (this.cleanShortcutIconUrls != null) {
                array = new JSONArray();
                elements = this.cleanShortcutIconUrls.elements();

                while (elements.hasMoreElements()) {
                    element = (String)elements.nextElement();
                    array.put(element);
                }

                jsonData.put(CLEAN_SHORTCUT_ICON_URLS_DESC.name, array);
            }

            jsonData.put(CLEAN_SHORTCUT_ICON_UPDATE_INTERVAL_DESC.name, Long.valueOf(this.cleanShortcutIconUpdateInterval));
            // Written only when non-null, matching the binary writer.
            if (this.cleanShortcutBackgroundUrl != null) {
                jsonData.put(CLEAN_SHORTCUT_BACKGROUND_URL_DESC.name, this.cleanShortcutBackgroundUrl);
            }

            jsonData.put(CLEAN_SHORTCUT_TOP_ANIMATION_ON_DESC.name, Integer.valueOf(this.cleanShortcutTopAnimationOn));
            jsonData.put(UNLOCK_AD_OPEN_DESC.name, Integer.valueOf(this.unlockAdOpen));
            jsonData.put(UNLOCK_AD_FIRST_SHOW_INTERVAL_DESC.name, Long.valueOf(this.unlockAdFirstShowInterval));
            jsonData.put(UNLOCK_AD_SHOW_COUNT_LIMIT_DESC.name, Integer.valueOf(this.unlockAdShowCountLimit));
            jsonData.put(UNLOCK_AD_SHOW_INTERVAL_DESC.name, Long.valueOf(this.unlockAdShowInterval));
            jsonData.put(INSTALL_AD_OPEN_DESC.name, Integer.valueOf(this.installAdOpen));
            jsonData.put(INSTALL_AD_SHOW_COUNT_LIMIT_DESC.name, Integer.valueOf(this.installAdShowCountLimit));
            // Field 92 is the last-but-one key written here, whereas write places it near the top.
            // Output order has no effect on readJson, which looks keys up by name.
            jsonData.put(ADMOB_AD_CACHE_TIME_INTERVAL_DESC.name, Integer.valueOf(this.admobAdCacheTimeInterval));
            jsonData.put(AUTO_CLOSE_CLEANER_TIME_DESC.name, Integer.valueOf(this.autoCloseCleanerTime));
        } catch (Exception e) {
            // Turns JSON failures, such as the non-finite double case, into the TException callers
            // of toJson expect.
            throw new TException(e);
        }
    }

    /**
     * Called by read after STOP, at the start of write and readJson, and at the start of toJson.
     * With an empty body it accepts every combination of values.
     */
    public void validate() throws TException {
    }

    /**
     * A constant result keeps equal instances with equal hash codes, as equals requires. It also
     * means every CleanerConfig lands in the same bucket of a hash-based collection.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
