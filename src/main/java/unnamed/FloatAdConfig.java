/*
 * Holds ten int and three long settings, a list of strings and an optional string, and moves them
 * between a Thrift protocol stream and a JSON object. The no-argument constructor supplies
 * defaults, and read and readJson overwrite only what the input carries. write and toJson emit the
 * current state. The static TField constants tie each value to one wire id, wire type and JSON
 * key, shared by all four transfer methods. The int and long fields record in isSetBits that they
 * were taken from input, while the list and the string use null for absence.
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

public class FloatAdConfig implements ThriftStruct {

    private int enable;
    private int dailyCountLimit;
    private long timeIntervalLimit;
    /**
     * A raw Vector whose elements must be Strings. write and toJson cast each element to String,
     * so any other element type makes write throw ClassCastException and makes toJson wrap it in a
     * TException. Null means the list is absent, and then it is neither written nor put into JSON.
     */
    private Vector timePeriods;
    private int showOnHome;
    private int showOnApp;
    private int dismissOnScreenOff;
    private int showCloseButton;
    private int backDismiss;
    private String backgroundUrl;
    private int preloadAdOnScreenOn;
    private int preloadAdOnUserPresent;
    private int preloadAdOnPoll;
    private long preloadAdOnPollInterval;
    private long wakeUpDuration;
    /**
     * Holds thirteen slots, one per int or long field. They run 0 enable, 1 dailyCountLimit, 2
     * timeIntervalLimit, 3 showOnHome, 4 showOnApp, 5 dismissOnScreenOff, 6 showCloseButton, 7
     * backDismiss, 8 preloadAdOnScreenOn, 9 preloadAdOnUserPresent, 10 preloadAdOnPoll, 11
     * preloadAdOnPollInterval and 12 wakeUpDuration. read and readJson set a slot when they take
     * its value from input. timePeriods and backgroundUrl have no slot.
     */
    private boolean[] isSetBits;
    private static final TStruct structDesc = new TStruct("");
    /**
     * Ids are not contiguous: 1, 10 to 15, 20, 21, 30 and 40 to 44. read's switch lists exactly
     * these, and write emits them in ascending order. The list is keyed time_period_limit on the
     * wire and in JSON, while the field holding it is timePeriods.
     */
    private static final TField enableField = new TField("enable", TType.I32, (short) 1);
    private static final TField dailyCountLimitField = new TField("daily_count_limit", TType.I32, (short) 10);
    /**
     * The three I64 fields go through readI64, optLong and writeI64. If one of them arrives as
     * I32, read skips it instead of widening it, and the field keeps its current value.
     */
    private static final TField timeIntervalLimitField = new TField("time_interval_limit", TType.I64, (short) 11);
    private static final TField timePeriodLimitField = new TField("time_period_limit", TType.LIST, (short) 12);
    private static final TField showOnHomeField = new TField("show_on_home", TType.I32, (short) 13);
    private static final TField showOnAppField = new TField("show_on_app", TType.I32, (short) 14);
    private static final TField dismissOnScreenOffField = new TField("dismiss_on_screen_off", TType.I32, (short) 15);
    private static final TField showCloseButtonField = new TField("show_close_button", TType.I32, (short) 20);
    private static final TField backDismissField = new TField("back_dismiss", TType.I32, (short) 21);
    private static final TField backgroundUrlField = new TField("background_url", TType.STRING, (short) 30);
    private static final TField preloadAdOnScreenOnField = new TField("preload_ad_on_screen_on", TType.I32, (short) 40);
    private static final TField preloadAdOnUserPresentField = new TField("preload_ad_on_user_present", TType.I32, (short) 41);
    private static final TField preloadAdOnPollField = new TField("preload_ad_on_poll", TType.I32, (short) 42);
    private static final TField preloadAdOnPollIntervalField = new TField("preload_ad_on_poll_interval", TType.I64, (short) 43);
    private static final TField wakeUpDurationField = new TField("wake_up_duration", TType.I64, (short) 44);

    /**
     * These values survive any read or readJson that omits their field. backgroundUrl stays null,
     * so a fresh instance writes no field 30. timePeriods starts with one entry, and a received
     * list replaces it entirely instead of adding to it.
     */
    public FloatAdConfig() {
        this.isSetBits = new boolean[13];
        this.enable = 1;
        this.dailyCountLimit = 10;
        this.timeIntervalLimit = 3600000;
        this.timePeriods = new Vector();
        this.timePeriods.addElement("8:00:00-22:00:00");
        this.showOnHome = 1;
        this.showOnApp = 0;
        this.dismissOnScreenOff = 1;
        this.showCloseButton = 1;
        this.backDismiss = 1;
        this.preloadAdOnScreenOn = 1;
        this.preloadAdOnUserPresent = 1;
        this.preloadAdOnPoll = 1;
        this.preloadAdOnPollInterval = 1800000L;
        this.wakeUpDuration = 30000L;
    }

    /**
     * Copies field by field without running the default constructor, so a source with a null
     * timePeriods or backgroundUrl gives null here too. The list is rebuilt into a new Vector, so
     * adding or removing entries on either object leaves the other's list unchanged, though the
     * element objects are shared. isSetBits is copied into a fresh array.
     */
    public FloatAdConfig(FloatAdConfig floatAdConfig) {
        this.isSetBits = new boolean[13];
        System.arraycopy(floatAdConfig.isSetBits, 0, this.isSetBits, 0, floatAdConfig.isSetBits.length);
        this.enable = floatAdConfig.enable;
        this.dailyCountLimit = floatAdConfig.dailyCountLimit;
        this.timeIntervalLimit = floatAdConfig.timeIntervalLimit;
        if (floatAdConfig.hasTimePeriods()) {
            Vector vector = new Vector();
            Enumeration elements = floatAdConfig.timePeriods.elements();
            while (elements.hasMoreElements()) {
                vector.addElement(elements.nextElement());
            }
            this.timePeriods = vector;
        }
        this.showOnHome = floatAdConfig.showOnHome;
        this.showOnApp = floatAdConfig.showOnApp;
        this.dismissOnScreenOff = floatAdConfig.dismissOnScreenOff;
        this.showCloseButton = floatAdConfig.showCloseButton;
        this.backDismiss = floatAdConfig.backDismiss;
        if (floatAdConfig.hasBackgroundUrl())
            this.backgroundUrl = floatAdConfig.backgroundUrl;
        this.preloadAdOnScreenOn = floatAdConfig.preloadAdOnScreenOn;
        this.preloadAdOnUserPresent = floatAdConfig.preloadAdOnUserPresent;
        this.preloadAdOnPoll = floatAdConfig.preloadAdOnPoll;
        this.preloadAdOnPollInterval = floatAdConfig.preloadAdOnPollInterval;
        this.wakeUpDuration = floatAdConfig.wakeUpDuration;
    }

    /**
     * Each isSet setter writes only its slot and leaves the field value as it is; slot numbers
     * follow the mapping on isSetBits.
     */
    public void setEnableIsSet(boolean set) {
        this.isSetBits[0] = set;
    }

    public void setDailyCountLimitIsSet(boolean set) {
        this.isSetBits[1] = set;
    }

    public void setTimeIntervalLimitIsSet(boolean set) {
        this.isSetBits[2] = set;
    }

    /**
     * Presence means non-null. An empty list still counts as present, and write emits it as a
     * zero-length list.
     */
    public boolean hasTimePeriods() {
        return this.timePeriods != null;
    }

    public void setShowOnHomeIsSet(boolean set) {
        this.isSetBits[3] = set;
    }

    public void setShowOnAppIsSet(boolean set) {
        this.isSetBits[4] = set;
    }

    public void setDismissOnScreenOffIsSet(boolean set) {
        this.isSetBits[5] = set;
    }

    public int getShowCloseButton() {
        return this.showCloseButton;
    }

    public void setShowCloseButtonIsSet(boolean set) {
        this.isSetBits[6] = set;
    }

    public int getBackDismiss() {
        return this.backDismiss;
    }

    public void setBackDismissIsSet(boolean set) {
        this.isSetBits[7] = set;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public boolean hasBackgroundUrl() {
        return this.backgroundUrl != null;
    }

    public void setPreloadAdOnScreenOnIsSet(boolean set) {
        this.isSetBits[8] = set;
    }

    public void setPreloadAdOnUserPresentIsSet(boolean set) {
        this.isSetBits[9] = set;
    }

    public void setPreloadAdOnPollIsSet(boolean set) {
        this.isSetBits[10] = set;
    }

    public void setPreloadAdOnPollIntervalIsSet(boolean set) {
        this.isSetBits[11] = set;
    }

    public long getWakeUpDuration() {
        return this.wakeUpDuration;
    }

    public void setWakeUpDurationIsSet(boolean set) {
        this.isSetBits[12] = set;
    }

    /**
     * Passes any FloatAdConfig, including subclasses, to isEqualTo. Null and all other types give
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null){
            return false;
        }else{
            if (o instanceof FloatAdConfig){
                return isEqualTo((FloatAdConfig) o);
            }else{
            	return false;
            }
        }
    }

    /**
     * Compares all fifteen value fields in declaration order and stops at the first difference.
     * isSetBits plays no part, so set flags never affect equality.
     */
    public boolean isEqualTo(FloatAdConfig floatAdConfig) {
        if (floatAdConfig == null) {
            return false;
        }
        if (this.enable != floatAdConfig.enable) {
            return false;
        }
        if (this.dailyCountLimit != floatAdConfig.dailyCountLimit) {
            return false;
        }
        if (this.timeIntervalLimit != floatAdConfig.timeIntervalLimit) {
            return false;
        }
        // Two nulls match, and one null gives false. Otherwise Vector.equals compares element by
        // element in order, so the same periods in a different order are unequal. Example: a
        // default instance with one entry compared with one that read an empty list returns false.
        boolean hasTimePeriods = hasTimePeriods();
        boolean hasTimePeriods2 = floatAdConfig.hasTimePeriods();
        if (hasTimePeriods || hasTimePeriods2) {
            if (!hasTimePeriods || !hasTimePeriods2) {
                return false;
            }
            if (!this.timePeriods.equals(floatAdConfig.timePeriods)) {
                return false;
            }
        }
        if (this.showOnHome != floatAdConfig.showOnHome) {
            return false;
        }
        if (this.showOnApp != floatAdConfig.showOnApp) {
            return false;
        }
        if (this.dismissOnScreenOff != floatAdConfig.dismissOnScreenOff) {
            return false;
        }
        if (this.showCloseButton != floatAdConfig.showCloseButton) {
            return false;
        }
        if (this.backDismiss != floatAdConfig.backDismiss) {
            return false;
        }
        // backgroundUrl follows the same rule: both null match, one null differs, and otherwise
        // String.equals decides.
        boolean hasBackgroundUrl = hasBackgroundUrl();
        boolean hasBackgroundUrl2 = floatAdConfig.hasBackgroundUrl();
        if (hasBackgroundUrl || hasBackgroundUrl2) {
            if (!hasBackgroundUrl || !hasBackgroundUrl2) {
                return false;
            }
            if (!this.backgroundUrl.equals(floatAdConfig.backgroundUrl)) {
                return false;
            }
        }
        if (this.preloadAdOnScreenOn != floatAdConfig.preloadAdOnScreenOn) {
            return false;
        }
        if (this.preloadAdOnUserPresent != floatAdConfig.preloadAdOnUserPresent) {
            return false;
        }
        if (this.preloadAdOnPoll != floatAdConfig.preloadAdOnPoll) {
            return false;
        }
        if (this.preloadAdOnPollInterval != floatAdConfig.preloadAdOnPollInterval) {
            return false;
        }
        return this.wakeUpDuration == floatAdConfig.wakeUpDuration;
    }

    /**
     * Reads until STOP and overwrites a field only when its id is known and its wire type matches.
     * Everything else is skipped with TProtocolUtil.skip so the stream stays aligned. Fields
     * absent from the input keep their current values.
     */
    @Override
    public void read(TProtocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        TField tField;
        while (true) {
            tField = tProtocol.readFieldBegin();
            if (tField.type != TType.STOP) {
                switch (tField.id) {
                    case (short) 1:
                        if (tField.type == TType.I32) {
                            this.enable = tProtocol.readI32();
                            setEnableIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 10:
                        if (tField.type == TType.I32) {
                            this.dailyCountLimit = tProtocol.readI32();
                            setDailyCountLimitIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 11:
                        if (tField.type == TType.I64) {
                            this.timeIntervalLimit = tProtocol.readI64();
                            setTimeIntervalLimitIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 12:
                        // A list replaces timePeriods with a new Vector sized to the declared
                        // count, then reads exactly that many strings. The default entry is
                        // dropped, and a count of 0 leaves an empty but non-null list.
                        if (tField.type == TType.LIST) {
                            TList k = tProtocol.readListBegin();
                            this.timePeriods = new Vector(k.size);
                            for (int i = 0; i < k.size; i++) {
                                String u = tProtocol.readString();
                                this.timePeriods.addElement(u);
                            }
                            tProtocol.readListEnd();
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 13:
                        if (tField.type == TType.I32) {
                            this.showOnHome = tProtocol.readI32();
                            setShowOnHomeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 14:
                        if (tField.type == TType.I32) {
                            this.showOnApp = tProtocol.readI32();
                            setShowOnAppIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 15:
                        if (tField.type == TType.I32) {
                            this.dismissOnScreenOff = tProtocol.readI32();
                            setDismissOnScreenOffIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 20:
                        if (tField.type == TType.I32) {
                            this.showCloseButton = tProtocol.readI32();
                            setShowCloseButtonIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 21:
                        if (tField.type == TType.I32) {
                            this.backDismiss = tProtocol.readI32();
                            setBackDismissIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    // backgroundUrl sets no isSet slot; a non-null value is its only marker.
                    case (short) 30:
                        if (tField.type == TType.STRING) {
                            this.backgroundUrl = tProtocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 40:
                        if (tField.type == TType.I32) {
                            this.preloadAdOnScreenOn = tProtocol.readI32();
                            setPreloadAdOnScreenOnIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 41:
                        if (tField.type == TType.I32) {
                            this.preloadAdOnUserPresent = tProtocol.readI32();
                            setPreloadAdOnUserPresentIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 42:
                        if (tField.type == TType.I32) {
                            this.preloadAdOnPoll = tProtocol.readI32();
                            setPreloadAdOnPollIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 43:
                        if (tField.type == TType.I64) {
                            this.preloadAdOnPollInterval = tProtocol.readI64();
                            setPreloadAdOnPollIntervalIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 44:
                        if (tField.type == TType.I64) {
                            this.wakeUpDuration = tProtocol.readI64();
                            setWakeUpDurationIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    // Ids not listed above are consumed and dropped.
                    default:
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                }
                // readFieldEnd must follow every handled or skipped field before the next
                // readFieldBegin.
                tProtocol.readFieldEnd();
            } else {
                // validate runs only after the end marker of the struct has been consumed.
                tProtocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    /**
     * Writes all thirteen int and long fields regardless of isSetBits, and writes the list and the
     * URL only when they are non-null, followed by STOP. Example: a default instance writes ids 1,
     * 10, 11, 12 with one string, 13, 14, 15, 20, 21 and 40 to 44, but not 30.
     */
    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(structDesc);
        tProtocol.writeFieldBegin(enableField);
        tProtocol.writeI32(this.enable);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(dailyCountLimitField);
        tProtocol.writeI32(this.dailyCountLimit);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(timeIntervalLimitField);
        tProtocol.writeI64(this.timeIntervalLimit);
        tProtocol.writeFieldEnd();
        if (this.timePeriods != null) {
            tProtocol.writeFieldBegin(timePeriodLimitField);
            // The list header carries STRING as element type and the current size. The number of
            // writeString calls that follow must equal that size for a reader to stay aligned.
            tProtocol.writeListBegin(new TList(TType.STRING, this.timePeriods.size()));
            Enumeration elements = this.timePeriods.elements();
            while (elements.hasMoreElements()) {
                tProtocol.writeString((String) elements.nextElement());
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldBegin(showOnHomeField);
        tProtocol.writeI32(this.showOnHome);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(showOnAppField);
        tProtocol.writeI32(this.showOnApp);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(dismissOnScreenOffField);
        tProtocol.writeI32(this.dismissOnScreenOff);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(showCloseButtonField);
        tProtocol.writeI32(this.showCloseButton);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(backDismissField);
        tProtocol.writeI32(this.backDismiss);
        tProtocol.writeFieldEnd();
        if (this.backgroundUrl != null) {
            tProtocol.writeFieldBegin(backgroundUrlField);
            tProtocol.writeString(this.backgroundUrl);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldBegin(preloadAdOnScreenOnField);
        tProtocol.writeI32(this.preloadAdOnScreenOn);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(preloadAdOnUserPresentField);
        tProtocol.writeI32(this.preloadAdOnUserPresent);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(preloadAdOnPollField);
        tProtocol.writeI32(this.preloadAdOnPoll);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(preloadAdOnPollIntervalField);
        tProtocol.writeI64(this.preloadAdOnPollInterval);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(wakeUpDurationField);
        tProtocol.writeI64(this.wakeUpDuration);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Updates only the keys present in the object and leaves the rest unchanged. optInt and
     * optLong fall back to 0 when a present value cannot be converted. validate runs before any
     * value is taken.
     */
    public void readJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            if (jSONObject.has(enableField.name)) {
                this.enable = jSONObject.optInt(enableField.name);
                setEnableIsSet(true);
            }
            if (jSONObject.has(dailyCountLimitField.name)) {
                this.dailyCountLimit = jSONObject.optInt(dailyCountLimitField.name);
                setDailyCountLimitIsSet(true);
            }
            if (jSONObject.has(timeIntervalLimitField.name)) {
                this.timeIntervalLimit = jSONObject.optLong(timeIntervalLimitField.name);
                setTimeIntervalLimitIsSet(true);
            }
            // A present key replaces the whole list, default entry included, and each element is
            // taken with optString. If the value is not an array, optJSONArray returns null and
            // the length call throws, which reaches the caller as a TException.
            if (jSONObject.has(timePeriodLimitField.name)) {
                JSONArray optJSONArray = jSONObject.optJSONArray(timePeriodLimitField.name);
                this.timePeriods = new Vector(optJSONArray.length());
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String optString = optJSONArray.optString(i);
                    this.timePeriods.addElement(optString);
                }
            }
            if (jSONObject.has(showOnHomeField.name)) {
                this.showOnHome = jSONObject.optInt(showOnHomeField.name);
                setShowOnHomeIsSet(true);
            }
            if (jSONObject.has(showOnAppField.name)) {
                this.showOnApp = jSONObject.optInt(showOnAppField.name);
                setShowOnAppIsSet(true);
            }
            if (jSONObject.has(dismissOnScreenOffField.name)) {
                this.dismissOnScreenOff = jSONObject.optInt(dismissOnScreenOffField.name);
                setDismissOnScreenOffIsSet(true);
            }
            if (jSONObject.has(showCloseButtonField.name)) {
                this.showCloseButton = jSONObject.optInt(showCloseButtonField.name);
                setShowCloseButtonIsSet(true);
            }
            if (jSONObject.has(backDismissField.name)) {
                this.backDismiss = jSONObject.optInt(backDismissField.name);
                setBackDismissIsSet(true);
            }
            if (jSONObject.has(backgroundUrlField.name)) {
                this.backgroundUrl = jSONObject.optString(backgroundUrlField.name);
            }
            if(jSONObject.has(preloadAdOnScreenOnField.name)) {
                this.preloadAdOnScreenOn = jSONObject.optInt(preloadAdOnScreenOnField.name);
                setPreloadAdOnScreenOnIsSet(true);
            }
        
            if(jSONObject.has(preloadAdOnUserPresentField.name)) {
                this.preloadAdOnUserPresent = jSONObject.optInt(preloadAdOnUserPresentField.name);
                setPreloadAdOnUserPresentIsSet(true);
            }
            if (jSONObject.has(preloadAdOnPollField.name)) {
                this.preloadAdOnPoll = jSONObject.optInt(preloadAdOnPollField.name);
                setPreloadAdOnPollIsSet(true);
            }
        
            if(jSONObject.has(preloadAdOnPollIntervalField.name)) {
                this.preloadAdOnPollInterval = jSONObject.optLong(preloadAdOnPollIntervalField.name);
                setPreloadAdOnPollIntervalIsSet(true);
            }
        
            if(jSONObject.has(wakeUpDurationField.name)) {
                this.wakeUpDuration = jSONObject.optLong(wakeUpDurationField.name);
                setWakeUpDurationIsSet(true);
            }
        } catch (Exception e) {
            // Any exception raised inside the block reaches the caller wrapped in a TException.
            throw new TException(e);
        }
    }

    /**
     * Puts every int and long under its TField name as an Integer or Long, matching its wire type.
     * The list and the URL are put only when non-null, so readJson can read the result back with
     * the same keys.
     */
    @Override
    public void toJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            jSONObject.put(enableField.name, Integer.valueOf(this.enable));
            jSONObject.put(dailyCountLimitField.name, Integer.valueOf(this.dailyCountLimit));
            jSONObject.put(timeIntervalLimitField.name, Long.valueOf(this.timeIntervalLimit));
            // Rebuilds the list as a JSONArray of strings in Vector order. An empty Vector becomes
            // an empty array, not a missing key.
            if (this.timePeriods != null) {
                JSONArray jSONArray = new JSONArray();
                Enumeration elements = this.timePeriods.elements();
                while (elements.hasMoreElements()) {
                    jSONArray.put((String) elements.nextElement());
                }
                jSONObject.put(timePeriodLimitField.name, jSONArray);
            }
            jSONObject.put(showOnHomeField.name, Integer.valueOf(this.showOnHome));
            jSONObject.put(showOnAppField.name, Integer.valueOf(this.showOnApp));
            jSONObject.put(dismissOnScreenOffField.name, Integer.valueOf(this.dismissOnScreenOff));
            jSONObject.put(showCloseButtonField.name, Integer.valueOf(this.showCloseButton));
            jSONObject.put(backDismissField.name, Integer.valueOf(this.backDismiss));
            if (this.backgroundUrl != null) {
                jSONObject.put(backgroundUrlField.name, this.backgroundUrl);
            }
            jSONObject.put(preloadAdOnScreenOnField.name, Integer.valueOf(this.preloadAdOnScreenOn));
        
            jSONObject.put(preloadAdOnUserPresentField.name, Integer.valueOf(this.preloadAdOnUserPresent));
        
            jSONObject.put(preloadAdOnPollField.name, Integer.valueOf(this.preloadAdOnPoll));
        
            jSONObject.put(preloadAdOnPollIntervalField.name, Long.valueOf(this.preloadAdOnPollInterval));
        
            jSONObject.put(wakeUpDurationField.name, Long.valueOf(this.wakeUpDuration));
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * A constant hash stays consistent with equals, because objects that compare equal always
     * share it.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Called at the start of write, readJson and toJson and at the end of read. Its body is empty,
     * so nothing is rejected at those points.
     */
    public void validate() throws TException {
    }
}
