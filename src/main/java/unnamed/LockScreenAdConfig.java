/*
 * Holds a settings record of eight numeric values, a list of strings and an optional string, and
 * converts it to and from a Thrift struct and an org.json object. The no-argument constructor
 * fills in defaults. read and fromJson then overwrite only the fields present in their input and
 * leave the rest untouched. write and toJson emit every numeric field, but the list and the string
 * only when they are non-null. Each numeric field has a slot in a shared boolean array that the
 * read paths mark true when they assign it, while the list and the string count as present
 * whenever they are non-null.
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

public class LockScreenAdConfig implements ThriftStruct {
    // Thrift type ids: 8 = i32, 10 = i64, 11 = string, 15 = list
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Field ids are sparse (1, 10, 11, 12, 20, 30, 40 to 43). read matches on these numbers and
     * write emits them in ascending order, so a peer must use the same id and type for a value to
     * be taken rather than skipped.
     */
    private static final TField ENABLE_FIELD = new TField("enable", TType.I32, (short) 1);
    private static final TField DAILY_COUNT_LIMIT_FIELD = new TField("daily_count_limit", TType.I32, (short) 10);
    private static final TField TIME_INTERVAL_LIMIT_FIELD = new TField("time_interval_limit", TType.I64, (short) 11);
    private static final TField TIME_PERIOD_LIMIT_FIELD = new TField("time_period_limit", TType.LIST, (short) 12);
    private static final TField SHOW_CLOSE_BUTTON_FIELD = new TField("show_close_button", TType.I32, (short) 20);
    private static final TField BACKGROUND_URL_FIELD = new TField("background_url", TType.STRING, (short) 30);
    private static final TField PRELOAD_AD_ON_SCREEN_OFF_FIELD = new TField("preload_ad_on_screen_off", TType.I32, (short) 40);
    private static final TField PRELOAD_AD_ON_POLL_FIELD = new TField("preload_ad_on_poll", TType.I32, (short) 41);
    private static final TField PRELOAD_AD_ON_POLL_INTERVAL_FIELD = new TField("preload_ad_on_poll_interval", TType.I64, (short) 42);
    private static final TField WAKE_UP_DURATION_FIELD = new TField("wake_up_duration", TType.I64, (short) 43);
    /**
     * The primitive fields carry no null state, so whether a wire or JSON value has reached them
     * is recorded only in isSetFlags.
     */
    private int dailyCountLimit;
    private int enabled;
    private int preloadAdOnPoll;
    private long preloadAdOnPollInterval;
    private int preloadAdOnScreenOff;
    private int showCloseButton;
    private long timeIntervalLimit;
    /**
     * This is a raw Vector whose elements are cast to String when it is copied, written or
     * converted, so a non-String element would throw ClassCastException at those points. Null
     * means the list is absent.
     */
    private Vector timePeriods;
    private long wakeUpDuration;
    public LockScreenAdConfig() {
        // Defaults are assigned without marking their set flags, so a fresh instance reports every
        // numeric field as unset even though write and toJson still emit these values.
        this.enabled = 1;
        this.dailyCountLimit = 10;
        this.timeIntervalLimit = 3600000;
        this.timePeriods = new Vector();
        // The default list holds one entry. read and fromJson replace the whole Vector rather than
        // appending to it, so this entry is gone once either of them receives the list field.
        this.timePeriods.addElement("8:00:00-22:00:00");
        this.showCloseButton = 1;
        this.preloadAdOnScreenOff = 1;
        this.preloadAdOnPoll = 1;
        this.preloadAdOnPollInterval = 1800000;
        this.wakeUpDuration = 60000;
    }

    // "is set" flags of the primitive fields, in field order
    private boolean[] isSetFlags = new boolean[8];
    public int getEnabled() {
        return this.enabled;
    }


    /**
     * Slot mapping used by these setters: 0 enabled, 1 daily count limit, 2 time interval limit, 3
     * show close button, 4 preload on screen off, 5 preload on poll, 6 poll interval, 7 wake-up
     * duration. The array is created by its field initializer, which runs before any constructor
     * body even though it is declared after the first constructor.
     */
    public void setEnabledIsSet(boolean value) {
        this.isSetFlags[0] = value;
    }

    public int getDailyCountLimit() {
        return this.dailyCountLimit;
    }


    public void setDailyCountLimitIsSet(boolean value) {
        this.isSetFlags[1] = value;
    }

    public long getTimeIntervalLimit() {
        return this.timeIntervalLimit;
    }


    public void setTimeIntervalLimitIsSet(boolean value) {
        this.isSetFlags[2] = value;
    }

    /**
     * Returns the live Vector, not a copy, so changes the caller makes alter what write and toJson
     * emit later.
     */
    public Vector getTimePeriods() {
        return this.timePeriods;
    }


    /**
     * The list has no slot in isSetFlags. It counts as set whenever it is non-null, so an empty
     * Vector still counts as set.
     */
    public boolean isSetTimePeriods() {
        return this.timePeriods != null;
    }

    public int getShowCloseButton() {
        return this.showCloseButton;
    }


    public void setShowCloseButtonIsSet(boolean value) {
        this.isSetFlags[3] = value;
    }

    /**
     * Neither constructor gives this a default, so it stays null, and is left out of write and
     * toJson, until read, fromJson or the copy constructor assigns it.
     */
    private String backgroundUrl;
    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }


    public boolean isSetBackgroundUrl() {
        return this.backgroundUrl != null;
    }

    public int getPreloadAdOnScreenOff() {
        return this.preloadAdOnScreenOff;
    }


    public void setPreloadAdOnScreenOffIsSet(boolean value) {
        this.isSetFlags[4] = value;
    }

    public int getPreloadAdOnPoll() {
        return this.preloadAdOnPoll;
    }


    public void setPreloadAdOnPollIsSet(boolean value) {
        this.isSetFlags[5] = value;
    }

    public long getPreloadAdOnPollInterval() {
        return this.preloadAdOnPollInterval;
    }


    public void setPreloadAdOnPollIntervalIsSet(boolean value) {
        this.isSetFlags[6] = value;
    }

    public long getWakeUpDuration() {
        return this.wakeUpDuration;
    }


    public void setWakeUpDurationIsSet(boolean value) {
        this.isSetFlags[7] = value;
    }

    /**
     * This constructor does not chain to the no-argument one, so the list and URL stay null when
     * the source's are null instead of taking defaults. The set flags are copied first, then every
     * value.
     */
    public LockScreenAdConfig(LockScreenAdConfig other) {
        System.arraycopy(other.isSetFlags, 0, this.isSetFlags, 0, other.isSetFlags.length);
        this.enabled = other.enabled;
        this.dailyCountLimit = other.dailyCountLimit;
        this.timeIntervalLimit = other.timeIntervalLimit;
        // A fresh Vector is built so that later edits to either instance's list don't reach the
        // other. The String elements themselves are shared, which is harmless because String is
        // immutable.
        if (other.isSetTimePeriods()) {
            Vector vector = new Vector();
            Enumeration e = other.timePeriods.elements();
            while (e.hasMoreElements()) {
                vector.addElement((String) e.nextElement());
            }
            this.timePeriods = vector;
        }
        this.showCloseButton = other.showCloseButton;
        if (other.isSetBackgroundUrl()) {
            this.backgroundUrl = other.backgroundUrl;
        }
        this.preloadAdOnScreenOff = other.preloadAdOnScreenOff;
        this.preloadAdOnPoll = other.preloadAdOnPoll;
        this.preloadAdOnPollInterval = other.preloadAdOnPollInterval;
        this.wakeUpDuration = other.wakeUpDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (other instanceof LockScreenAdConfig)
            return this.isEqualTo((LockScreenAdConfig) other);
        return false;
    }

    /**
     * Compares the eight numeric fields with == and the two nullable fields by presence and then
     * equals. Set flags are not compared, so an instance filled by read equals a default instance
     * that holds the same numbers.
     */
    public boolean isEqualTo(LockScreenAdConfig other) {
        if (other == null)
            return false;

        if (!(this.enabled == other.enabled))
            return false;
        if (!(this.dailyCountLimit == other.dailyCountLimit))
            return false;
        if (!(this.timeIntervalLimit == other.timeIntervalLimit))
            return false;
        boolean thisTimePeriods = this.isSetTimePeriods();
        boolean thatTimePeriods = other.isSetTimePeriods();
        // Passes when both lists are null, or when both are non-null and Vector.equals matches
        // them element by element in order. One null and one non-null fails. For example,
        // ["8:00:00-22:00:00"] against an empty Vector fails on size.
        if (!(!(thisTimePeriods || thatTimePeriods) || (thisTimePeriods && thatTimePeriods && this.timePeriods.equals(other.timePeriods))))
            return false;
        if (!(this.showCloseButton == other.showCloseButton))
            return false;
        boolean thisBackgroundUrl = this.isSetBackgroundUrl();
        boolean thatBackgroundUrl = other.isSetBackgroundUrl();
        if (!(!(thisBackgroundUrl || thatBackgroundUrl) || (thisBackgroundUrl && thatBackgroundUrl && this.backgroundUrl.equals(other.backgroundUrl))))
            return false;
        if (!(this.preloadAdOnScreenOff == other.preloadAdOnScreenOff))
            return false;
        if (!(this.preloadAdOnPoll == other.preloadAdOnPoll))
            return false;
        if (!(this.preloadAdOnPollInterval == other.preloadAdOnPollInterval))
            return false;
        if (!(this.wakeUpDuration == other.wakeUpDuration))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I32) {
                        this.enabled = iprot.readI32();
                        setEnabledIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 10:
                    if (field.type == TType.I32) {
                        this.dailyCountLimit = iprot.readI32();
                        setDailyCountLimitIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11:
                    if (field.type == TType.I64) {
                        this.timeIntervalLimit = iprot.readI64();
                        setTimeIntervalLimitIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12:
                    if (field.type == TType.LIST) {
                        // Replaces any existing list, presized from the header. Each element is
                        // read as a string, and a zero-length list yields an empty but non-null
                        // Vector.
                        TList _list1 = iprot.readListBegin();
                        this.timePeriods = new Vector(_list1.size);
                        for (int _i0 = 0; _i0 < _list1.size; ++_i0) {
                            String elem0 = iprot.readString();
                            this.timePeriods.addElement(elem0);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20:
                    if (field.type == TType.I32) {
                        this.showCloseButton = iprot.readI32();
                        setShowCloseButtonIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 30:
                    if (field.type == TType.STRING) {
                        // No flag is set here; being non-null alone marks the URL as present.
                        this.backgroundUrl = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 40:
                    if (field.type == TType.I32) {
                        this.preloadAdOnScreenOff = iprot.readI32();
                        setPreloadAdOnScreenOffIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41:
                    if (field.type == TType.I32) {
                        this.preloadAdOnPoll = iprot.readI32();
                        setPreloadAdOnPollIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 42:
                    if (field.type == TType.I64) {
                        this.preloadAdOnPollInterval = iprot.readI64();
                        setPreloadAdOnPollIntervalIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 43:
                    if (field.type == TType.I64) {
                        this.wakeUpDuration = iprot.readI64();
                        setWakeUpDurationIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // readFieldEnd follows every branch, skips included, so the protocol is positioned at
            // the next field header.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate runs only after the whole struct, including its STOP and struct end, has been
        // consumed.
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // The numeric fields are written whatever their set flags say, so a reader of this output
        // always receives all eight of those ids. The list and URL are written only when non-null.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);

        oprot.writeFieldBegin(ENABLE_FIELD);
        oprot.writeI32(this.enabled);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(DAILY_COUNT_LIMIT_FIELD);
        oprot.writeI32(this.dailyCountLimit);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(TIME_INTERVAL_LIMIT_FIELD);
        oprot.writeI64(this.timeIntervalLimit);
        oprot.writeFieldEnd();

        if (timePeriods != null) {
            oprot.writeFieldBegin(TIME_PERIOD_LIMIT_FIELD);
            // The list header declares STRING elements and the current size, and the loop then
            // writes exactly that many strings.
            oprot.writeListBegin(new TList(TType.STRING, this.timePeriods.size()));
            Enumeration e = this.timePeriods.elements();
            while (e.hasMoreElements()) {
                String _exceptionItem = (String) e.nextElement();
                oprot.writeString(_exceptionItem);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(SHOW_CLOSE_BUTTON_FIELD);
        oprot.writeI32(this.showCloseButton);
        oprot.writeFieldEnd();

        if (backgroundUrl != null) {
            oprot.writeFieldBegin(BACKGROUND_URL_FIELD);
            oprot.writeString(this.backgroundUrl);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRELOAD_AD_ON_SCREEN_OFF_FIELD);
        oprot.writeI32(this.preloadAdOnScreenOff);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_FIELD);
        oprot.writeI32(this.preloadAdOnPoll);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(PRELOAD_AD_ON_POLL_INTERVAL_FIELD);
        oprot.writeI64(this.preloadAdOnPollInterval);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(WAKE_UP_DURATION_FIELD);
        oprot.writeI64(this.wakeUpDuration);
        oprot.writeFieldEnd();

        // writeFieldStop ends the field sequence, which is the STOP that read's loop waits for.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Assigns only the keys present in obj and leaves every other field as it is, so it merges
     * onto the current values. For example, {"enable":0,"time_period_limit":["9:00:00-18:00:00"]}
     * applied to a default instance gives enabled 0 with slot 0 marked, a one-element list, and
     * keeps the other defaults.
     */
    public void fromJson(JSONObject obj) throws TException {
        validate();
        try {
            if (obj.has(ENABLE_FIELD.name)) {
                // optInt converts numeric strings and returns 0 for a value it cannot read as a
                // number, so a non-numeric entry still marks the field set, with 0.
                this.enabled = obj.optInt(ENABLE_FIELD.name);
                setEnabledIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.DAILY_COUNT_LIMIT_FIELD.name)) {
                this.dailyCountLimit = obj.optInt(LockScreenAdConfig.DAILY_COUNT_LIMIT_FIELD.name);
                setDailyCountLimitIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.TIME_INTERVAL_LIMIT_FIELD.name)) {
                this.timeIntervalLimit = obj.optLong(LockScreenAdConfig.TIME_INTERVAL_LIMIT_FIELD.name);
                setTimeIntervalLimitIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.TIME_PERIOD_LIMIT_FIELD.name)) {
                // optJSONArray returns null when the value is not an array, so periods.length() then
                // throws and the exception below turns into a TException; fields already assigned
                // before it keep their new values.
                JSONArray periods = obj.optJSONArray(LockScreenAdConfig.TIME_PERIOD_LIMIT_FIELD.name);
                this.timePeriods = new Vector(periods.length());
                for (int i = 0; i < periods.length(); ++i) {
                    // optString turns a non-string element into its text form, so numbers in the
                    // array are stored as strings.
                    String period = periods.optString(i);
                    this.timePeriods.addElement(period);
                }

            }
            if (obj.has(LockScreenAdConfig.SHOW_CLOSE_BUTTON_FIELD.name)) {
                this.showCloseButton = obj.optInt(LockScreenAdConfig.SHOW_CLOSE_BUTTON_FIELD.name);
                setShowCloseButtonIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.BACKGROUND_URL_FIELD.name)) {
                // No set flag here either, matching read; the URL is present once it is non-null.
                this.backgroundUrl = obj.optString(LockScreenAdConfig.BACKGROUND_URL_FIELD.name);
            }
            if (obj.has(LockScreenAdConfig.PRELOAD_AD_ON_SCREEN_OFF_FIELD.name)) {
                this.preloadAdOnScreenOff = obj.optInt(LockScreenAdConfig.PRELOAD_AD_ON_SCREEN_OFF_FIELD.name);
                setPreloadAdOnScreenOffIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.PRELOAD_AD_ON_POLL_FIELD.name)) {
                this.preloadAdOnPoll = obj.optInt(LockScreenAdConfig.PRELOAD_AD_ON_POLL_FIELD.name);
                setPreloadAdOnPollIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.PRELOAD_AD_ON_POLL_INTERVAL_FIELD.name)) {
                this.preloadAdOnPollInterval = obj.optLong(LockScreenAdConfig.PRELOAD_AD_ON_POLL_INTERVAL_FIELD.name);
                setPreloadAdOnPollIntervalIsSet(true);
            }
            if (obj.has(LockScreenAdConfig.WAKE_UP_DURATION_FIELD.name)) {
                this.wakeUpDuration = obj.optLong(LockScreenAdConfig.WAKE_UP_DURATION_FIELD.name);
                setWakeUpDurationIsSet(true);
            }
        } catch (Exception e) {
            // Wrapping the failure in TException lets callers handle JSON failures through the
            // same checked exception as protocol reads.
            throw new TException(e);
        }

    }

    /**
     * Writes into the caller's object, overwriting keys with the same names and leaving any other
     * keys alone. The list and URL keys are omitted when null, so passing this output to fromJson
     * on another instance leaves that instance's list and URL unchanged.
     */
    @Override
    public void toJson(JSONObject out) throws TException {
        validate();
        try {
            Integer enabled = this.enabled;
            out.put(LockScreenAdConfig.ENABLE_FIELD.name, enabled);
            Integer dailyCountLimit = this.dailyCountLimit;
            out.put(LockScreenAdConfig.DAILY_COUNT_LIMIT_FIELD.name, dailyCountLimit);
            Long timeIntervalLimit = this.timeIntervalLimit;
            out.put(LockScreenAdConfig.TIME_INTERVAL_LIMIT_FIELD.name, timeIntervalLimit);
            // The list is rebuilt as a new JSONArray in the same order, so the caller's object
            // holds no reference to this instance's Vector.
            if (timePeriods != null) {
                JSONArray periods = new JSONArray();
                Enumeration elements = this.timePeriods.elements();

                while (elements.hasMoreElements()) {
                    String period = (String) elements.nextElement();
                    periods.put(period);
                }
                out.put(LockScreenAdConfig.TIME_PERIOD_LIMIT_FIELD.name, periods);
            }
            Integer showCloseButton = this.showCloseButton;
            out.put(LockScreenAdConfig.SHOW_CLOSE_BUTTON_FIELD.name, showCloseButton);
            if (this.backgroundUrl != null) {
                out.put(LockScreenAdConfig.BACKGROUND_URL_FIELD.name, this.backgroundUrl);
            }
            Integer preloadAdOnScreenOff = this.preloadAdOnScreenOff;
            out.put(LockScreenAdConfig.PRELOAD_AD_ON_SCREEN_OFF_FIELD.name, preloadAdOnScreenOff);
            Integer preloadAdOnPoll = this.preloadAdOnPoll;
            out.put(LockScreenAdConfig.PRELOAD_AD_ON_POLL_FIELD.name, preloadAdOnPoll);
            Long preloadAdOnPollInterval = this.preloadAdOnPollInterval;
            out.put(LockScreenAdConfig.PRELOAD_AD_ON_POLL_INTERVAL_FIELD.name, preloadAdOnPollInterval);
            Long wakeUpDuration = this.wakeUpDuration;
            out.put(LockScreenAdConfig.WAKE_UP_DURATION_FIELD.name, wakeUpDuration);
        } catch (Exception e) {
            throw new TException(e);
        }

    }

    /**
     * Called at the start of write, fromJson and toJson and at the end of read, so a check placed
     * here would run at those four points and its TException would abort them.
     */
    public void validate() throws TException {

    }
}
