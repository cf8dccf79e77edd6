/*
 * Holds a lock-screen and ad configuration record and converts it between the Thrift wire format
 * and a JSON object. The no-argument constructor fills in default values. Then read or
 * readFromJson overwrites only the fields present in the input, and for each primitive field it
 * marks a slot in setFlags. write and toJson emit every primitive field, plus the title and
 * background URL strings when they are non-null. On the wire a field is matched by its numeric id,
 * and in JSON by its descriptor name, so the TField constants drive both formats. validate runs
 * around each conversion, and its body is empty.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class LockerConfig2
  implements ThriftStruct
{
  private static final TStruct STRUCT_DESC = new TStruct("");
  /**
   * Declared without an initializer and assigned in the static block below; static initializers
   * run in textual order before any instance exists, so the descriptor is ready before read, write
   * or the JSON methods can use it.
   */
  private static final TField ENABLE_FIELD_DESC;
  /**
   * Field ids are not contiguous (1–6, 10–15, 20–22, 30, 40–42, 54–55, 61–63); the switch in read
   * must list exactly these ids, or fields with a missing id are skipped as unknown.
   */
  private static final TField AD_NEEDED_FIELD_DESC = new TField("ad_needed", TType.I32, (short)2);
  private static final TField BLOCK_HOME_FIELD_DESC = new TField("block_home", TType.I32, (short)3);
  private static final TField MEDIA_SOURCE_WORK_FIELD_DESC = new TField("media_source_work", TType.I32, (short)4);
  private static final TField ORGANIC_OPEN_RATIO_FIELD_DESC = new TField("organic_open_ratio", TType.DOUBLE, (short)5);
  private static final TField NONE_ORGANIC_OPEN_RATIO_FIELD_DESC = new TField("none_organic_open_ratio", TType.DOUBLE, (short)6);
  private static final TField ENFORCE_COUNT_FIELD_DESC = new TField("enforce_count", TType.I32, (short)10);
  private static final TField AUTO_ENFORCE_FIELD_DESC = new TField("auto_enforce", TType.I32, (short)11);
  private static final TField FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC = new TField("first_auto_enforce_on_time", TType.I64, (short)12);
  private static final TField AUTO_ENFORCE_ON_TIME_FIELD_DESC = new TField("auto_enforce_on_time", TType.I64, (short)13);
  private static final TField DAILY_COUNT_LIMIT_FIELD_DESC = new TField("daily_count_limit", TType.I32, (short)14);
  private static final TField TIME_INTERVAL_LIMIT_FIELD_DESC = new TField("time_interval_limit", TType.I64, (short)15);
  private static final TField SHOW_ICON_FIELD_DESC = new TField("show_icon", TType.I32, (short)20);
  private static final TField SHOW_TITLE_FIELD_DESC = new TField("show_title", TType.I32, (short)21);
  private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)22);
  private static final TField BACKGROUND_URL_FIELD_DESC = new TField("background_url", TType.STRING, (short)30);
  private static final TField PRELOAD_AD_INTERVAL_FIELD_DESC = new TField("preload_ad_interval", TType.I64, (short)40);
  private static final TField LOAD_AD_INTERVAL_FIELD_DESC = new TField("load_ad_interval", TType.I64, (short)41);
  private static final TField SHOW_AD_INTERVAL_FIELD_DESC = new TField("show_ad_interval", TType.I64, (short)42);
  private static final TField START_TIME_FIELD_DESC = new TField("start_time", TType.I32, (short)54);
  private static final TField END_TIME_FIELD_DESC = new TField("end_time", TType.I32, (short)55);
  private static final TField ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC = new TField("admob_ad_cache_time_interval", TType.I32, (short)61);
  private static final TField AUTO_CLOSE_LOCKER_TIME_FIELD_DESC = new TField("auto_close_locker_time", TType.I32, (short)62);
  private static final TField LOCKER_STYLE_FIELD_DESC = new TField("locker_style", TType.I32, (short)63);
  // "is set" flags for the primitive fields; the indices do not follow the field ids
  private boolean[] setFlags = new boolean[22];
  
  static
  {
    ENABLE_FIELD_DESC = new TField("enable", TType.I32, (short)1);
  }
  
  private int enable;
  private int adNeeded;
  private int mediaSourceWork;
  /**
   * Public, so callers can assign it directly; such assignments do not touch setFlags, unlike a
   * value arriving through read or readFromJson.
   */
  public double organicOpenRatio;
  public double noneOrganicOpenRatio;
  private int blockHome;
  private int enforceCount;
  private int autoEnforce;
  private long firstAutoEnforceOnTime;
  private long autoEnforceOnTime;
  private int dailyCountLimit;
  private long timeIntervalLimit;
  private int showIcon;
  private int showTitle;
  /**
   * Null means absent: hasTitle returns false, write omits field 22, toJson omits the key, and
   * isEqualTo treats it as distinct from any non-null title.
   */
  private String title;
  private long preloadAdInterval;
  private long loadAdInterval;
  private long showAdInterval;
  private int startTime;
  private int endTime;
  private int admobAdCacheTimeInterval;
  private int autoCloseLockerTime;
  private int lockerStyle;
  /**
   * Not assigned by the no-argument constructor, so it starts null and stays out of write and
   * toJson output until read or readFromJson supplies field 30.
   */
  private String backgroundUrl;
  
  /**
   * Defaults that stand in for any field the later input lacks; neither read nor readFromJson
   * resets a field that is missing from its input, so reading into a fresh object yields these
   * values for absent fields.
   */
  public LockerConfig2()
  {
    this.enable = 1;
    this.adNeeded = 0;
    this.mediaSourceWork = 0;
    this.organicOpenRatio = 1.0D;
    this.noneOrganicOpenRatio = 1.0D;
    this.blockHome = 0;
    this.enforceCount = 1;
    this.autoEnforce = 1;
    // Kept as given when field 12 is absent or arrives with a type other than I64.
    this.firstAutoEnforceOnTime = 172800000L;
    this.autoEnforceOnTime = 432000000L;
    this.dailyCountLimit = 100;
    this.timeIntervalLimit = 1000L;
    this.showIcon = 1;
    this.showTitle = 1;
    // Starts non-null, so a freshly built config writes field 22 and the title JSON key even
    // before any input is read.
    this.title = "";
    this.preloadAdInterval = 600000L;
    this.loadAdInterval = 600000L;
    this.showAdInterval = 1800000L;
    this.startTime = 0;
    this.endTime = 0;
    this.admobAdCacheTimeInterval = 45;
    this.autoCloseLockerTime = 24;
    this.lockerStyle = 0;
  }
  
  /**
   * Copies values rather than sharing state with other; strings are shared by reference, which is
   * harmless because String is immutable.
   */
  public LockerConfig2(LockerConfig2 other)
  {
    // Copies the flag values into this object's own array, so later setXxxSet calls on either
    // object do not affect the other.
    System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
    this.enable = other.enable;
    this.adNeeded = other.adNeeded;
    this.mediaSourceWork = other.mediaSourceWork;
    this.organicOpenRatio = other.organicOpenRatio;
    this.noneOrganicOpenRatio = other.noneOrganicOpenRatio;
    this.blockHome = other.blockHome;
    this.enforceCount = other.enforceCount;
    this.autoEnforce = other.autoEnforce;
    this.firstAutoEnforceOnTime = other.firstAutoEnforceOnTime;
    this.autoEnforceOnTime = other.autoEnforceOnTime;
    this.dailyCountLimit = other.dailyCountLimit;
    this.timeIntervalLimit = other.timeIntervalLimit;
    this.showIcon = other.showIcon;
    this.showTitle = other.showTitle;
    // This constructor does not chain to the no-argument one, so when other.title is null the
    // field here stays null as well, and the copy also reports hasTitle false.
    if (other.hasTitle()) {
      this.title = other.title;
    }
    if (other.hasBackgroundUrl()) {
      this.backgroundUrl = other.backgroundUrl;
    }
    this.preloadAdInterval = other.preloadAdInterval;
    this.loadAdInterval = other.loadAdInterval;
    this.showAdInterval = other.showAdInterval;
    this.startTime = other.startTime;
    this.endTime = other.endTime;
    this.admobAdCacheTimeInterval = other.admobAdCacheTimeInterval;
    this.autoCloseLockerTime = other.autoCloseLockerTime;
    this.lockerStyle = other.lockerStyle;
  }
  
  /**
   * Hours after the first install during which a screen-on closes the lock screen (new users).
   */
  public int getInterval()
  {
    // Returns the same field as getAutoCloseLockerTime, so the two getters can never disagree.
    return getAutoCloseLockerTime();
  }

  public int getAutoCloseLockerTime()
  {
    return this.autoCloseLockerTime;
  }
  
  public int getAdmobAdCacheTimeInterval()
  {
    return this.admobAdCacheTimeInterval;
  }
  
  public int getEnable()
  {
    return this.enable;
  }
  
  /**
   * Each setXxxSet method writes one fixed slot of setFlags: 0 enable, 1 adNeeded, 2 blockHome, 3
   * enforceCount, 4 autoEnforce, 5 firstAutoEnforceOnTime, 6 autoEnforceOnTime, 7 dailyCountLimit,
   * 8 timeIntervalLimit, 9 showIcon, 10 showTitle, 11–13 the three ad intervals, 14 startTime, 15
   * endTime, 16 admobAdCacheTimeInterval, 17 autoCloseLockerTime, 18 mediaSourceWork, 19–20 the
   * two ratios, 21 lockerStyle. These cover all 22 entries with no index shared.
   */
  public void setEnableSet(boolean value)
  {
    this.setFlags[0] = value;
  }
  
  public void setStartTimeSet(boolean value)
  {
    this.setFlags[14] = value;
  }
  
  public void setEndTimeSet(boolean value)
  {
    this.setFlags[15] = value;
  }
  
  public void setAdmobAdCacheTimeIntervalSet(boolean value)
  {
    this.setFlags[16] = value;
  }
  
  public void setAutoCloseLockerTimeSet(boolean value)
  {
    this.setFlags[17] = value;
  }
  
  public int getAdNeeded()
  {
    return this.adNeeded;
  }
  
  /**
   * Slot 19 sits after the later-numbered fields, so adding a field means choosing index 22 and
   * enlarging the array, not shifting existing slots.
   */
  public void setOrganicOpenRatioSet(boolean value)
  {
    this.setFlags[19] = value;
  }
  
  public void setNoneOrganicOpenRatioSet(boolean value)
  {
    this.setFlags[20] = value;
  }
  
  public void setAdNeededSet(boolean value)
  {
    this.setFlags[1] = value;
  }
  
  public void setMediaSourceWorkSet(boolean value)
  {
    this.setFlags[18] = value;
  }
  
  public int getBlockHome()
  {
    return this.blockHome;
  }
  
  public void setBlockHomeSet(boolean value)
  {
    this.setFlags[2] = value;
  }
  
  public int getEnforceCount()
  {
    return this.enforceCount;
  }
  
  public void setEnforceCountSet(boolean value)
  {
    this.setFlags[3] = value;
  }
  
  public int getAutoEnforce()
  {
    return this.autoEnforce;
  }
  
  public void setAutoEnforceSet(boolean value)
  {
    this.setFlags[4] = value;
  }
  
  public long getFirstAutoEnforceOnTime()
  {
    return this.firstAutoEnforceOnTime;
  }
  
  public void setFirstAutoEnforceOnTimeSet(boolean value)
  {
    this.setFlags[5] = value;
  }
  
  public long getAutoEnforceOnTime()
  {
    return this.autoEnforceOnTime;
  }
  
  public void setAutoEnforceOnTimeSet(boolean value)
  {
    this.setFlags[6] = value;
  }
  
  public int getDailyCountLimit()
  {
    return this.dailyCountLimit;
  }
  
  public void setDailyCountLimitSet(boolean value)
  {
    this.setFlags[7] = value;
  }
  
  public long getTimeIntervalLimit()
  {
    return this.timeIntervalLimit;
  }
  
  public void setTimeIntervalLimitSet(boolean value)
  {
    this.setFlags[8] = value;
  }
  
  public int getShowIcon()
  {
    return this.showIcon;
  }
  
  public void setShowIconSet(boolean value)
  {
    this.setFlags[9] = value;
  }
  
  public int getShowTitle()
  {
    return this.showTitle;
  }
  
  public void setShowTitleSet(boolean value)
  {
    this.setFlags[10] = value;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  /**
   * Presence of the string fields is tracked by nullness alone; unlike the primitives, they have
   * no setFlags slot.
   */
  public boolean hasTitle()
  {
    return this.title != null;
  }
  
  public String getBackgroundUrl()
  {
    return this.backgroundUrl;
  }
  
  public boolean hasBackgroundUrl()
  {
    return this.backgroundUrl != null;
  }
  
  public long getPreloadAdInterval()
  {
    return this.preloadAdInterval;
  }
  
  public void setPreloadAdIntervalSet(boolean value)
  {
    this.setFlags[11] = value;
  }
  
  public long getLoadAdInterval()
  {
    return this.loadAdInterval;
  }
  
  public void setLoadAdIntervalSet(boolean value)
  {
    this.setFlags[12] = value;
  }
  
  public long getShowAdInterval()
  {
    return this.showAdInterval;
  }
  
  public void setShowAdIntervalSet(boolean value)
  {
    this.setFlags[13] = value;
  }
  
  public int getLockerStyle()
  {
    return this.lockerStyle;
  }
  
  public void setLockerStyleSet(boolean value)
  {
    this.setFlags[21] = value;
  }
  
  /**
   * Accepts any LockerConfig2, including subclasses, because instanceof matches them, and then
   * defers the field comparison to isEqualTo.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof LockerConfig2)) {
      return isEqualTo((LockerConfig2)obj);
    }
    return false;
  }
  
  /**
   * Compares field values in declaration-like order and returns false at the first difference;
   * setFlags is ignored, so a config whose value came from input equals one holding the same value
   * as a default.
   */
  public boolean isEqualTo(LockerConfig2 another)
  {
    if (another == null) {
      return false;
    }
    if (this.enable != another.enable) {
      return false;
    }
    if (this.adNeeded != another.adNeeded) {
      return false;
    }
    if (this.mediaSourceWork != another.mediaSourceWork) {
      return false;
    }
    if (this.organicOpenRatio != another.organicOpenRatio) {
      return false;
    }
    if (this.noneOrganicOpenRatio != another.noneOrganicOpenRatio) {
      return false;
    }
    if (this.blockHome != another.blockHome) {
      return false;
    }
    if (this.enforceCount != another.enforceCount) {
      return false;
    }
    if (this.autoEnforce != another.autoEnforce) {
      return false;
    }
    if (this.firstAutoEnforceOnTime != another.firstAutoEnforceOnTime) {
      return false;
    }
    if (this.autoEnforceOnTime != another.autoEnforceOnTime) {
      return false;
    }
    if (this.dailyCountLimit != another.dailyCountLimit) {
      return false;
    }
    if (this.timeIntervalLimit != another.timeIntervalLimit) {
      return false;
    }
    if (this.showIcon != another.showIcon) {
      return false;
    }
    if (this.showTitle != another.showTitle) {
      return false;
    }
    // For each string field, two nulls match, exactly one null fails, and otherwise String.equals
    // decides, so the dereference below only runs when both sides are non-null.
    boolean this_present_title = hasTitle();
    boolean that_present_title = another.hasTitle();
    if ((this_present_title) || (that_present_title))
    {
      if ((!this_present_title) || (!that_present_title)) {
        return false;
      }
      if (!this.title.equals(another.title)) {
        return false;
      }
    }
    boolean this_present_backgroundUrl = hasBackgroundUrl();
    boolean that_present_backgroundUrl = another.hasBackgroundUrl();
    if ((this_present_backgroundUrl) || (that_present_backgroundUrl))
    {
      if ((!this_present_backgroundUrl) || (!that_present_backgroundUrl)) {
        return false;
      }
      if (!this.backgroundUrl.equals(another.backgroundUrl)) {
        return false;
      }
    }
    if (this.preloadAdInterval != another.preloadAdInterval) {
      return false;
    }
    if (this.loadAdInterval != another.loadAdInterval) {
      return false;
    }
    if (this.showAdInterval != another.showAdInterval) {
      return false;
    }
    if (this.startTime != another.startTime) {
      return false;
    }
    if (this.endTime != another.endTime) {
      return false;
    }
    if (this.autoCloseLockerTime != another.autoCloseLockerTime) {
      return false;
    }
    return this.lockerStyle == another.lockerStyle;
  }
  
  @Override
  public int hashCode()
  {
    // Returns one constant for every instance, which keeps the contract that equal objects have
    // equal hashes no matter which fields isEqualTo compares.
    return 0;
  }
  
  /**
   * Reads fields until the STOP marker and merges them into the current values; a field missing
   * from the input keeps whatever this object already held.
   */
  @Override
  public void read(TProtocol oprot)
    throws TException
  {
    oprot.readStructBegin();
    TField param;
    do
    {
      // Each pass consumes one field header; the id chooses the target field, and the header type
      // is checked before any value is read.
      param = oprot.readFieldBegin();
      // STOP is the only way out of the loop, so validate runs after readStructEnd on a complete
      // struct; any protocol exception earlier propagates before validate is reached.
      if (param.type == TType.STOP)
      {
        oprot.readStructEnd();
        validate();
        return;
      }
      switch (param.id)
      {
      case 1: 
        // If the wire type differs, for example enable sent as I64, the value is skipped, and the
        // field keeps its prior value and flag instead of being misread.
        if (param.type == TType.I32)
        {
          this.enable = oprot.readI32();
          setEnableSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 2: 
        if (param.type == TType.I32)
        {
          this.adNeeded = oprot.readI32();
          setAdNeededSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 3: 
        if (param.type == TType.I32)
        {
          this.blockHome = oprot.readI32();
          setBlockHomeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 4: 
        if (param.type == TType.I32)
        {
          this.mediaSourceWork = oprot.readI32();
          setMediaSourceWorkSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 5: 
        if (param.type == TType.DOUBLE)
        {
          this.organicOpenRatio = oprot.readDouble();
          setOrganicOpenRatioSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 6: 
        if (param.type == TType.DOUBLE)
        {
          this.noneOrganicOpenRatio = oprot.readDouble();
          setNoneOrganicOpenRatioSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 10: 
        if (param.type == TType.I32)
        {
          this.enforceCount = oprot.readI32();
          setEnforceCountSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 11: 
        if (param.type == TType.I32)
        {
          this.autoEnforce = oprot.readI32();
          setAutoEnforceSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 12: 
        if (param.type == TType.I64)
        {
          this.firstAutoEnforceOnTime = oprot.readI64();
          setFirstAutoEnforceOnTimeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 13: 
        if (param.type == TType.I64)
        {
          this.autoEnforceOnTime = oprot.readI64();
          setAutoEnforceOnTimeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 14: 
        if (param.type == TType.I32)
        {
          this.dailyCountLimit = oprot.readI32();
          setDailyCountLimitSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 15: 
        if (param.type == TType.I64)
        {
          this.timeIntervalLimit = oprot.readI64();
          setTimeIntervalLimitSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 20: 
        if (param.type == TType.I32)
        {
          this.showIcon = oprot.readI32();
          setShowIconSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 21: 
        if (param.type == TType.I32)
        {
          this.showTitle = oprot.readI32();
          setShowTitleSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      // The string cases set no flag; once readString returns a non-null value, hasTitle or
      // hasBackgroundUrl starts returning true.
      case 22: 
        if (param.type == TType.STRING) {
          this.title = oprot.readString();
        } else {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 30: 
        if (param.type == TType.STRING) {
          this.backgroundUrl = oprot.readString();
        } else {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 40: 
        if (param.type == TType.I64)
        {
          this.preloadAdInterval = oprot.readI64();
          setPreloadAdIntervalSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 41: 
        if (param.type == TType.I64)
        {
          this.loadAdInterval = oprot.readI64();
          setLoadAdIntervalSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 42: 
        if (param.type == TType.I64)
        {
          this.showAdInterval = oprot.readI64();
          setShowAdIntervalSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 54: 
        if (param.type == TType.I32)
        {
          this.startTime = oprot.readI32();
          setStartTimeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 55: 
        if (param.type == TType.I32)
        {
          this.endTime = oprot.readI32();
          setEndTimeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 61: 
        if (param.type == TType.I32)
        {
          this.admobAdCacheTimeInterval = oprot.readI32();
          setAdmobAdCacheTimeIntervalSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 62: 
        if (param.type == TType.I32)
        {
          this.autoCloseLockerTime = oprot.readI32();
          setAutoCloseLockerTimeSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      case 63: 
        if (param.type == TType.I32)
        {
          this.lockerStyle = oprot.readI32();
          setLockerStyleSet(true);
        }
        else
        {
          TProtocolUtil.skip(oprot, param.type);
        }
        break;
      // Unknown ids are skipped using the header type, so input from a writer with extra fields
      // still parses.
      default: 
        TProtocolUtil.skip(oprot, param.type);
      }
      // Called after every field, whether stored or skipped, to keep the protocol positioned at
      // the next field header.
      oprot.readFieldEnd();
    } while (true);
  }
  
  /**
   * Emits every primitive field whatever setFlags holds, so after a round trip through write and
   * read every primitive slot on the reading side is marked set.
   */
  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    // Runs before writeStructBegin, so a failing check would leave nothing partially written.
    validate();
    oprot.writeStructBegin(STRUCT_DESC);
    oprot.writeFieldBegin(ENABLE_FIELD_DESC);
    oprot.writeI32(this.enable);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AD_NEEDED_FIELD_DESC);
    oprot.writeI32(this.adNeeded);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(MEDIA_SOURCE_WORK_FIELD_DESC);
    oprot.writeI32(this.mediaSourceWork);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(ORGANIC_OPEN_RATIO_FIELD_DESC);
    oprot.writeDouble(this.organicOpenRatio);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(NONE_ORGANIC_OPEN_RATIO_FIELD_DESC);
    oprot.writeDouble(this.noneOrganicOpenRatio);
    oprot.writeFieldEnd();
    // Field order here differs from id order (id 3 follows ids 4–6); read matches fields by id, so
    // order does not matter to the reader.
    oprot.writeFieldBegin(BLOCK_HOME_FIELD_DESC);
    oprot.writeI32(this.blockHome);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(ENFORCE_COUNT_FIELD_DESC);
    oprot.writeI32(this.enforceCount);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AUTO_ENFORCE_FIELD_DESC);
    oprot.writeI32(this.autoEnforce);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC);
    oprot.writeI64(this.firstAutoEnforceOnTime);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AUTO_ENFORCE_ON_TIME_FIELD_DESC);
    oprot.writeI64(this.autoEnforceOnTime);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(DAILY_COUNT_LIMIT_FIELD_DESC);
    oprot.writeI32(this.dailyCountLimit);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(TIME_INTERVAL_LIMIT_FIELD_DESC);
    oprot.writeI64(this.timeIntervalLimit);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SHOW_ICON_FIELD_DESC);
    oprot.writeI32(this.showIcon);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SHOW_TITLE_FIELD_DESC);
    oprot.writeI32(this.showTitle);
    oprot.writeFieldEnd();
    // Null strings are omitted rather than written; a reader then keeps its own value for field 22
    // or 30.
    if (this.title != null)
    {
      oprot.writeFieldBegin(TITLE_FIELD_DESC);
      oprot.writeString(this.title);
      oprot.writeFieldEnd();
    }
    if (this.backgroundUrl != null)
    {
      oprot.writeFieldBegin(BACKGROUND_URL_FIELD_DESC);
      oprot.writeString(this.backgroundUrl);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(PRELOAD_AD_INTERVAL_FIELD_DESC);
    oprot.writeI64(this.preloadAdInterval);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(LOAD_AD_INTERVAL_FIELD_DESC);
    oprot.writeI64(this.loadAdInterval);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SHOW_AD_INTERVAL_FIELD_DESC);
    oprot.writeI64(this.showAdInterval);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(START_TIME_FIELD_DESC);
    oprot.writeI32(this.startTime);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(END_TIME_FIELD_DESC);
    oprot.writeI32(this.endTime);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC);
    oprot.writeI32(this.admobAdCacheTimeInterval);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC);
    oprot.writeI32(this.autoCloseLockerTime);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(LOCKER_STYLE_FIELD_DESC);
    oprot.writeI32(this.lockerStyle);
    oprot.writeFieldEnd();
    // The STOP marker is required, because read loops until it sees one.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  /**
   * validate runs before any field is taken from obj, not after; fields are applied one at a time,
   * so an exception partway leaves the earlier ones already assigned.
   */
  public void readFromJson(JSONObject obj)
    throws TException
  {
    validate();
    // A null obj fails at the first has call inside this block, and the resulting
    // NullPointerException is wrapped as a TException by the catch below.
    try
    {
      if (obj.has(ENABLE_FIELD_DESC.name))
      {
        // org.json optInt converts leniently: "5" gives 5, 2.9 gives 2, and a JSON null or a
        // non-numeric value gives 0. The flag is still set in every case because has returned
        // true.
        this.enable = obj.optInt(ENABLE_FIELD_DESC.name);
        setEnableSet(true);
      }
      if (obj.has(AD_NEEDED_FIELD_DESC.name))
      {
        this.adNeeded = obj.optInt(AD_NEEDED_FIELD_DESC.name);
        setAdNeededSet(true);
      }
      if (obj.has(BLOCK_HOME_FIELD_DESC.name))
      {
        this.blockHome = obj.optInt(BLOCK_HOME_FIELD_DESC.name);
        setBlockHomeSet(true);
      }
      if (obj.has(MEDIA_SOURCE_WORK_FIELD_DESC.name))
      {
        this.mediaSourceWork = obj.optInt(MEDIA_SOURCE_WORK_FIELD_DESC.name);
        setMediaSourceWorkSet(true);
      }
      if (obj.has(ORGANIC_OPEN_RATIO_FIELD_DESC.name))
      {
        // optDouble yields NaN for a value that is not numeric, and that NaN is stored and flagged
        // like any other number.
        this.organicOpenRatio = obj.optDouble(ORGANIC_OPEN_RATIO_FIELD_DESC.name);
        setOrganicOpenRatioSet(true);
      }
      if (obj.has(NONE_ORGANIC_OPEN_RATIO_FIELD_DESC.name))
      {
        this.noneOrganicOpenRatio = obj.optDouble(NONE_ORGANIC_OPEN_RATIO_FIELD_DESC.name);
        setNoneOrganicOpenRatioSet(true);
      }
      if (obj.has(ENFORCE_COUNT_FIELD_DESC.name))
      {
        this.enforceCount = obj.optInt(ENFORCE_COUNT_FIELD_DESC.name);
        setEnforceCountSet(true);
      }
      if (obj.has(AUTO_ENFORCE_FIELD_DESC.name))
      {
        this.autoEnforce = obj.optInt(AUTO_ENFORCE_FIELD_DESC.name);
        setAutoEnforceSet(true);
      }
      if (obj.has(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name))
      {
        // optLong applies the same lenient conversion as optInt, with 0 for a value it cannot
        // convert.
        this.firstAutoEnforceOnTime = obj.optLong(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name);
        setFirstAutoEnforceOnTimeSet(true);
      }
      if (obj.has(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name))
      {
        this.autoEnforceOnTime = obj.optLong(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name);
        setAutoEnforceOnTimeSet(true);
      }
      if (obj.has(DAILY_COUNT_LIMIT_FIELD_DESC.name))
      {
        this.dailyCountLimit = obj.optInt(DAILY_COUNT_LIMIT_FIELD_DESC.name);
        setDailyCountLimitSet(true);
      }
      if (obj.has(TIME_INTERVAL_LIMIT_FIELD_DESC.name))
      {
        this.timeIntervalLimit = obj.optLong(TIME_INTERVAL_LIMIT_FIELD_DESC.name);
        setTimeIntervalLimitSet(true);
      }
      if (obj.has(SHOW_ICON_FIELD_DESC.name))
      {
        this.showIcon = obj.optInt(SHOW_ICON_FIELD_DESC.name);
        setShowIconSet(true);
      }
      if (obj.has(SHOW_TITLE_FIELD_DESC.name))
      {
        this.showTitle = obj.optInt(SHOW_TITLE_FIELD_DESC.name);
        setShowTitleSet(true);
      }
      // optString stringifies non-string values, so a JSON number 7 becomes the title "7"; no flag
      // is set, because presence of the string is tracked by non-null.
      if (obj.has(TITLE_FIELD_DESC.name)) {
        this.title = obj.optString(TITLE_FIELD_DESC.name);
      }
      if (obj.has(BACKGROUND_URL_FIELD_DESC.name)) {
        this.backgroundUrl = obj.optString(BACKGROUND_URL_FIELD_DESC.name);
      }
      if (obj.has(PRELOAD_AD_INTERVAL_FIELD_DESC.name))
      {
        this.preloadAdInterval = obj.optLong(PRELOAD_AD_INTERVAL_FIELD_DESC.name);
        setPreloadAdIntervalSet(true);
      }
      if (obj.has(LOAD_AD_INTERVAL_FIELD_DESC.name))
      {
        this.loadAdInterval = obj.optLong(LOAD_AD_INTERVAL_FIELD_DESC.name);
        setLoadAdIntervalSet(true);
      }
      if (obj.has(SHOW_AD_INTERVAL_FIELD_DESC.name))
      {
        this.showAdInterval = obj.optLong(SHOW_AD_INTERVAL_FIELD_DESC.name);
        setShowAdIntervalSet(true);
      }
      if (obj.has(START_TIME_FIELD_DESC.name))
      {
        this.startTime = obj.optInt(START_TIME_FIELD_DESC.name);
        setStartTimeSet(true);
      }
      if (obj.has(END_TIME_FIELD_DESC.name))
      {
        this.endTime = obj.optInt(END_TIME_FIELD_DESC.name);
        setEndTimeSet(true);
      }
      if (obj.has(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name))
      {
        this.admobAdCacheTimeInterval = obj.optInt(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name);
        setAdmobAdCacheTimeIntervalSet(true);
      }
      if (obj.has(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name))
      {
        this.autoCloseLockerTime = obj.optInt(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name);
        setAutoCloseLockerTimeSet(true);
      }
      if (obj.has(LOCKER_STYLE_FIELD_DESC.name))
      {
        this.lockerStyle = obj.optInt(LOCKER_STYLE_FIELD_DESC.name);
        setLockerStyleSet(true);
      }
    }
    catch (Exception e)
    {
      throw new TException(e);
    }
  }
  
  /**
   * Writes into the caller's object: keys with these names are replaced, and other keys are left
   * untouched.
   */
  @Override
  public void toJson(JSONObject object)
    throws TException
  {
    validate();
    try
    {
      Integer _enable_item = Integer.valueOf(this.enable);
      object.put(ENABLE_FIELD_DESC.name, _enable_item);
      Integer _ad_needed_item = Integer.valueOf(this.adNeeded);
      object.put(AD_NEEDED_FIELD_DESC.name, _ad_needed_item);
      
      Integer _media_source_work_item = Integer.valueOf(this.mediaSourceWork);
      object.put(MEDIA_SOURCE_WORK_FIELD_DESC.name, _media_source_work_item);
      // JSONObject.put rejects a non-finite Double, so a ratio that is NaN (for example, from a
      // non-numeric value in readFromJson) makes this call throw, and the exception surfaces as a
      // TException.
      Double _organic_open_ratio_item = Double.valueOf(this.organicOpenRatio);
      object.put(ORGANIC_OPEN_RATIO_FIELD_DESC.name, _organic_open_ratio_item);
      Double _none_organic_open_ratio_item = Double.valueOf(this.noneOrganicOpenRatio);
      object.put(NONE_ORGANIC_OPEN_RATIO_FIELD_DESC.name, _none_organic_open_ratio_item);
      Integer _block_home_item = Integer.valueOf(this.blockHome);
      object.put(BLOCK_HOME_FIELD_DESC.name, _block_home_item);
      
      Integer _enforce_count_item = Integer.valueOf(this.enforceCount);
      object.put(ENFORCE_COUNT_FIELD_DESC.name, _enforce_count_item);
      Integer _auto_enforce_item = Integer.valueOf(this.autoEnforce);
      object.put(AUTO_ENFORCE_FIELD_DESC.name, _auto_enforce_item);
      Long _first_auto_enforce_on_time_item = Long.valueOf(this.firstAutoEnforceOnTime);
      object.put(FIRST_AUTO_ENFORCE_ON_TIME_FIELD_DESC.name, _first_auto_enforce_on_time_item);
      Long _auto_enforce_on_time_item = Long.valueOf(this.autoEnforceOnTime);
      object.put(AUTO_ENFORCE_ON_TIME_FIELD_DESC.name, _auto_enforce_on_time_item);
      Integer _daily_count_limit_item = Integer.valueOf(this.dailyCountLimit);
      object.put(DAILY_COUNT_LIMIT_FIELD_DESC.name, _daily_count_limit_item);
      Long _time_interval_limit_item = Long.valueOf(this.timeIntervalLimit);
      object.put(TIME_INTERVAL_LIMIT_FIELD_DESC.name, _time_interval_limit_item);
      
      Integer _show_icon_item = Integer.valueOf(this.showIcon);
      object.put(SHOW_ICON_FIELD_DESC.name, _show_icon_item);
      Integer _show_title_item = Integer.valueOf(this.showTitle);
      object.put(SHOW_TITLE_FIELD_DESC.name, _show_title_item);
      // When title is null no put happens, so a title key already in the caller's object keeps its
      // old value.
      if (this.title != null)
      {
        String _title_item = this.title;
        object.put(TITLE_FIELD_DESC.name, _title_item);
      }
      if (this.backgroundUrl != null)
      {
        String _background_url_item = this.backgroundUrl;
        object.put(BACKGROUND_URL_FIELD_DESC.name, _background_url_item);
      }
      Long _preload_ad_interval_item = Long.valueOf(this.preloadAdInterval);
      object.put(PRELOAD_AD_INTERVAL_FIELD_DESC.name, _preload_ad_interval_item);
      Long _load_ad_interval_item = Long.valueOf(this.loadAdInterval);
      object.put(LOAD_AD_INTERVAL_FIELD_DESC.name, _load_ad_interval_item);
      
      Long _show_ad_interval_item = Long.valueOf(this.showAdInterval);
      object.put(SHOW_AD_INTERVAL_FIELD_DESC.name, _show_ad_interval_item);
      Integer _start_time_item = Integer.valueOf(this.startTime);
      object.put(START_TIME_FIELD_DESC.name, _start_time_item);
      Integer _end_time_item = Integer.valueOf(this.endTime);
      object.put(END_TIME_FIELD_DESC.name, _end_time_item);
      Integer _admob_ad_cache_time_interval_item = Integer.valueOf(this.admobAdCacheTimeInterval);
      object.put(ADMOB_AD_CACHE_TIME_INTERVAL_FIELD_DESC.name, _admob_ad_cache_time_interval_item);
      Integer _auto_close_locker_time_item = Integer.valueOf(this.autoCloseLockerTime);
      object.put(AUTO_CLOSE_LOCKER_TIME_FIELD_DESC.name, _auto_close_locker_time_item);
      
      Integer _locker_style_item = Integer.valueOf(this.lockerStyle);
      object.put(LOCKER_STYLE_FIELD_DESC.name, _locker_style_item);
    }
    catch (Exception e)
    {
      // Any failure from put is rethrown as a TException with the original as its cause, matching
      // the exception type of write.
      throw new TException(e);
    }
  }
  
  /**
   * The body is empty, so every caller proceeds; a check added here would run before write and
   * toJson produce output, after read finishes, and before readFromJson applies any field.
   */
  public void validate()
    throws TException
  {}
}
