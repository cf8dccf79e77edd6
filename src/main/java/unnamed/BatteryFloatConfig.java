/*
 * Holds boolean options, a title, two URL strings and two integers, and moves them between a
 * Thrift protocol stream and a JSON object. The default constructor supplies starting values, and
 * read, readJson and the copy constructor overwrite them. write and toJson emit the current state.
 * The static TField constants fix each value's wire id and wire type, and their names serve as the
 * JSON keys, so all four transfer methods share one mapping. Primitive fields record in isSetBits
 * that they were taken from input, while string fields use null to mean absent.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class BatteryFloatConfig implements ThriftStruct {

    private boolean titleVisible;
    private boolean iconVisible;
    private String title;
    private boolean dragAsClick;
    private boolean swipeAble;
    private boolean flingHorizontalAble;
    private boolean flingVerticalAble;
    private String gifUrl;
    private String batteryBackgroundUrl;
    private int batteryPowerOn;
    private int batteryStatusOn;
    /**
     * Holds one slot per primitive field. Indexes 0 to 7 map to titleVisible, iconVisible,
     * dragAsClick, swipeAble, flingHorizontalAble, flingVerticalAble, batteryPowerOn and
     * batteryStatusOn. read and readJson set a slot when they take its value from input. String
     * fields have no slot.
     */
    private boolean[] isSetBits;
    /**
     * The struct name is empty, and write passes it to writeStructBegin.
     */
    private static final TStruct structDesc = new TStruct("");
    /**
     * Each TField gives the id and type that read and write use. Its name is the key that readJson
     * and toJson use. Ids run from 1 to 11, and write emits them in that order.
     */
    private static final TField titleVisibleField = new TField("titleVisiable", TType.BOOL, (short) 1);
    private static final TField iconVisibleField = new TField("iconVisiable", TType.BOOL, (short) 2);
    private static final TField titleField = new TField("title", TType.STRING, (short) 3);
    private static final TField dragAsClickField = new TField("dragAsClick", TType.BOOL, (short) 4);
    private static final TField swipeAbleField = new TField("swipeAble", TType.BOOL, (short) 5);
    private static final TField flingHorizontalAbleField = new TField("flingHorizontalAble", TType.BOOL, (short) 6);
    private static final TField flingVerticalAbleField = new TField("flingVerticalAble", TType.BOOL, (short) 7);
    private static final TField gifUrlField = new TField("gifUrl", TType.STRING, (short) 8);
    private static final TField batteryBackgroundUrlField = new TField("battery_background_url", TType.STRING, (short) 9);
    private static final TField batteryPowerOnField = new TField("battery_power_on", TType.I32, (short) 10);
    private static final TField batteryStatusOnField = new TField("battery_status_on", TType.I32, (short) 11);

    /**
     * These values stay in place for every field that a later read or readJson does not supply.
     * batteryBackgroundUrl stays null, so a fresh instance writes no field 9 and no JSON key for
     * it. All isSetBits slots start false even though the fields already hold values.
     */
    public BatteryFloatConfig() {
        this.isSetBits = new boolean[8];
        this.titleVisible = true;
        this.iconVisible = true;
        this.title = "Battery Info";
        this.dragAsClick = false;
        this.swipeAble = false;
        this.flingHorizontalAble = true;
        this.flingVerticalAble = true;
        this.gifUrl = "http://cdn.sample.example/browser/2016/floatball.gif";
        this.batteryPowerOn = 0;
        this.batteryStatusOn = 0;
    }

    /**
     * Copies field by field without running the default constructor first, so a null string in the
     * source stays null here instead of taking a default. isSetBits is copied into a fresh array,
     * so flag changes on either object do not reach the other. String references are shared.
     */
    public BatteryFloatConfig(BatteryFloatConfig batteryFloatConfig) {
        this.isSetBits = new boolean[8];
        System.arraycopy(batteryFloatConfig.isSetBits, 0, this.isSetBits, 0, batteryFloatConfig.isSetBits.length);
        this.titleVisible = batteryFloatConfig.titleVisible;
        this.iconVisible = batteryFloatConfig.iconVisible;
        if (batteryFloatConfig.hasTitle()) {
            this.title = batteryFloatConfig.title;
        }
        this.dragAsClick = batteryFloatConfig.dragAsClick;
        this.swipeAble = batteryFloatConfig.swipeAble;
        this.flingHorizontalAble = batteryFloatConfig.flingHorizontalAble;
        this.flingVerticalAble = batteryFloatConfig.flingVerticalAble;
        if (batteryFloatConfig.hasGifUrl()) {
            this.gifUrl = batteryFloatConfig.gifUrl;
        }
        if (batteryFloatConfig.hasBatteryBackgroundUrl()) {
            this.batteryBackgroundUrl = batteryFloatConfig.batteryBackgroundUrl;
        }
        this.batteryPowerOn = batteryFloatConfig.batteryPowerOn;
        this.batteryStatusOn = batteryFloatConfig.batteryStatusOn;
    }

    public boolean getTitleVisible() {
        return this.titleVisible;
    }

    /**
     * Each isSet setter changes only its slot and leaves the field value as it is.
     */
    public void setTitleVisibleIsSet(boolean set) {
        this.isSetBits[0] = set;
    }

    public boolean getIconVisible() {
        return this.iconVisible;
    }

    public void setIconVisibleIsSet(boolean set) {
        this.isSetBits[1] = set;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * A string field counts as present whenever it is non-null, even when it is empty.
     */
    public boolean hasTitle() {
        return this.title != null;
    }

    public void setDragAsClickIsSet(boolean set) {
        this.isSetBits[2] = set;
    }

    public void setSwipeAbleIsSet(boolean set) {
        this.isSetBits[3] = set;
    }

    public void setFlingHorizontalAbleIsSet(boolean set) {
        this.isSetBits[4] = set;
    }

    public boolean hasGifUrl() {
        return this.gifUrl != null;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    public String getBatteryBackgroundUrl() {
        return this.batteryBackgroundUrl;
    }

    public void setFlingVerticalAbleIsSet(boolean set) {
        this.isSetBits[5] = set;
    }

    public void setBatteryPowerOnIsSet(boolean set) {
        this.isSetBits[6] = set;
    }

    public boolean hasBatteryBackgroundUrl() {
        return this.batteryBackgroundUrl != null;
    }

    public int getBatteryPowerOn() {
        return this.batteryPowerOn;
    }

    public void setBatteryStatusOnIsSet(boolean set) {
        this.isSetBits[7] = set;
    }

    public int getBatteryStatusOn() {
        return this.batteryStatusOn;
    }

    /**
     * Passes any BatteryFloatConfig, including subclasses, to isEqualTo. Null and all other types
     * give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null){
            return false;
        }else{
            if (o instanceof BatteryFloatConfig){
            	return isEqualTo((BatteryFloatConfig) o);
            }else{
            	return false;
            }
        }
    }

    /**
     * Compares every value field in declaration order and returns at the first difference.
     * isSetBits plays no part, so objects with equal values but different set flags compare equal.
     */
    public boolean isEqualTo(BatteryFloatConfig batteryFloatConfig) {
        if (batteryFloatConfig == null) {
            return false;
        }
        if (this.titleVisible != batteryFloatConfig.titleVisible) {
            return false;
        }
        if (this.iconVisible != batteryFloatConfig.iconVisible) {
            return false;
        }
        // Two null titles match, and exactly one null gives false. Otherwise String.equals
        // decides. Example: a default instance with title "Battery Info" compared with one whose
        // title is null returns false here.
        boolean hasTitle = hasTitle();
        boolean hasTitle2 = batteryFloatConfig.hasTitle();
        if (hasTitle || hasTitle2) {
            if (!hasTitle || !hasTitle2) {
                return false;
            }
            if (!this.title.equals(batteryFloatConfig.title)) {
                return false;
            }
        }
        if (this.dragAsClick != batteryFloatConfig.dragAsClick) {
            return false;
        }
        if (this.swipeAble != batteryFloatConfig.swipeAble) {
            return false;
        }
        if (this.flingHorizontalAble != batteryFloatConfig.flingHorizontalAble) {
            return false;
        }
        if (this.flingVerticalAble != batteryFloatConfig.flingVerticalAble) {
            return false;
        }
        boolean hasGifUrl = hasGifUrl();
        boolean hasGifUrl2 = batteryFloatConfig.hasGifUrl();
        if (hasGifUrl || hasGifUrl2) {
            if (!hasGifUrl || !hasGifUrl2) {
                return false;
            }
            if (!this.gifUrl.equals(batteryFloatConfig.gifUrl)) {
                return false;
            }
        }
        boolean hasBatteryBackgroundUrl = hasBatteryBackgroundUrl();
        boolean hasBatteryBackgroundUrl2 = batteryFloatConfig.hasBatteryBackgroundUrl();
        if (hasBatteryBackgroundUrl || hasBatteryBackgroundUrl2) {
            if (!hasBatteryBackgroundUrl || !hasBatteryBackgroundUrl2) {
                return false;
            }
            if (!this.batteryBackgroundUrl.equals(batteryFloatConfig.batteryBackgroundUrl)) {
                return false;
            }
        }
        if (this.batteryPowerOn != batteryFloatConfig.batteryPowerOn) {
            return false;
        }
        return this.batteryStatusOn == batteryFloatConfig.batteryStatusOn;
    }

    /**
     * Reads fields until the STOP marker, choosing by wire id. A known id with the expected type
     * overwrites its field and, for primitives, sets the isSet slot. A known id with another type,
     * or an unknown id, is skipped with TProtocolUtil.skip so the stream stays aligned. Fields
     * absent from the input keep their current values, so a fresh instance keeps its constructor
     * defaults for them.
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
                        if (tField.type == TType.BOOL) {
                            this.titleVisible = tProtocol.readBool();
                            setTitleVisibleIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 2:
                        if (tField.type == TType.BOOL) {
                            this.iconVisible = tProtocol.readBool();
                            setIconVisibleIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 3:
                        if (tField.type == TType.STRING) {
                            // String fields set no isSet slot; a non-null value is their only
                            // presence marker.
                            this.title = tProtocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 4:
                        if (tField.type == TType.BOOL) {
                            this.dragAsClick = tProtocol.readBool();
                            setDragAsClickIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 5:
                        if (tField.type == TType.BOOL) {
                            this.swipeAble = tProtocol.readBool();
                            setSwipeAbleIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 6:
                        if (tField.type == TType.BOOL) {
                            this.flingHorizontalAble = tProtocol.readBool();
                            setFlingHorizontalAbleIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 7:
                        if (tField.type == TType.BOOL) {
                            this.flingVerticalAble = tProtocol.readBool();
                            setFlingVerticalAbleIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 8:
                        if (tField.type == TType.STRING) {
                            this.gifUrl = tProtocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 9:
                        if (tField.type == TType.STRING) {
                            this.batteryBackgroundUrl = tProtocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 10:
                        if (tField.type == TType.I32) {
                            this.batteryPowerOn = tProtocol.readI32();
                            setBatteryPowerOnIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    case (short) 11:
                        if (tField.type == TType.I32) {
                            this.batteryStatusOn = tProtocol.readI32();
                            setBatteryStatusOnIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                    // Ids outside 1 to 11 are consumed and dropped.
                    default:
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                }
                // readFieldEnd must follow every handled or skipped field before the next
                // readFieldBegin.
                tProtocol.readFieldEnd();
            } else {
                // validate runs only after the whole struct, end marker included, has been
                // consumed.
                tProtocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    /**
     * Writes every primitive field whether or not its isSet slot is true, and writes a string
     * field only when it is non-null. It ends with the STOP marker that read needs to leave its
     * loop. Example: a default instance writes ids 1 to 8, 10 and 11, skipping 9 because
     * batteryBackgroundUrl is null.
     */
    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(structDesc);
        tProtocol.writeFieldBegin(titleVisibleField);
        tProtocol.writeBool(this.titleVisible);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(iconVisibleField);
        tProtocol.writeBool(this.iconVisible);
        tProtocol.writeFieldEnd();
        if (this.title != null) {
            tProtocol.writeFieldBegin(titleField);
            tProtocol.writeString(this.title);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldBegin(dragAsClickField);
        tProtocol.writeBool(this.dragAsClick);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(swipeAbleField);
        tProtocol.writeBool(this.swipeAble);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(flingHorizontalAbleField);
        tProtocol.writeBool(this.flingHorizontalAble);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(flingVerticalAbleField);
        tProtocol.writeBool(this.flingVerticalAble);
        tProtocol.writeFieldEnd();
        if (this.gifUrl != null) {
            tProtocol.writeFieldBegin(gifUrlField);
            tProtocol.writeString(this.gifUrl);
            tProtocol.writeFieldEnd();
        }
        if (this.batteryBackgroundUrl != null) {
            tProtocol.writeFieldBegin(batteryBackgroundUrlField);
            tProtocol.writeString(this.batteryBackgroundUrl);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldBegin(batteryPowerOnField);
        tProtocol.writeI32(this.batteryPowerOn);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(batteryStatusOnField);
        tProtocol.writeI32(this.batteryStatusOn);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Updates only the keys present in the object and leaves every other field unchanged. When a
     * present value cannot be converted, optBoolean falls back to false and optInt falls back to
     * 0. validate runs before any value is taken.
     */
    public void readJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            if (jSONObject.has(titleVisibleField.name)) {
                this.titleVisible = jSONObject.optBoolean(titleVisibleField.name);
                setTitleVisibleIsSet(true);
            }
            if (jSONObject.has(iconVisibleField.name)) {
                this.iconVisible = jSONObject.optBoolean(iconVisibleField.name);
                setIconVisibleIsSet(true);
            }
            // A present key sets title even when its value is an empty string.
            if (jSONObject.has(titleField.name)) {
                this.title = jSONObject.optString(titleField.name);
            }
            if (jSONObject.has(dragAsClickField.name)) {
                this.dragAsClick = jSONObject.optBoolean(dragAsClickField.name);
                setDragAsClickIsSet(true);
            }
            if (jSONObject.has(swipeAbleField.name)) {
                this.swipeAble = jSONObject.optBoolean(swipeAbleField.name);
                setSwipeAbleIsSet(true);
            }
            if (jSONObject.has(flingHorizontalAbleField.name)) {
                this.flingHorizontalAble = jSONObject.optBoolean(flingHorizontalAbleField.name);
                setFlingHorizontalAbleIsSet(true);
            }
            if (jSONObject.has(flingVerticalAbleField.name)) {
                this.flingVerticalAble = jSONObject.optBoolean(flingVerticalAbleField.name);
                setFlingVerticalAbleIsSet(true);
            }
            if (jSONObject.has(gifUrlField.name)) {
                this.gifUrl = jSONObject.optString(gifUrlField.name);
            }
            if (jSONObject.has(batteryBackgroundUrlField.name)) {
                this.batteryBackgroundUrl = jSONObject.optString(batteryBackgroundUrlField.name);
            }
            if (jSONObject.has(batteryPowerOnField.name)) {
                this.batteryPowerOn = jSONObject.optInt(batteryPowerOnField.name);
                setBatteryPowerOnIsSet(true);
            }
            if (jSONObject.has(batteryStatusOnField.name)) {
                this.batteryStatusOn = jSONObject.optInt(batteryStatusOnField.name);
                setBatteryStatusOnIsSet(true);
            }
        } catch (Exception e) {
            // Any exception raised by the JSON calls reaches the caller wrapped in a TException.
            throw new TException(e);
        }
    }

    /**
     * Puts every primitive under its TField name, and each string only when it is non-null, so
     * readJson can read the result back with the same keys. JSONObject.put replaces any existing
     * entry with the same key in the target object.
     */
    @Override
    public void toJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            jSONObject.put(titleVisibleField.name, Boolean.valueOf(this.titleVisible));
            jSONObject.put(iconVisibleField.name, Boolean.valueOf(this.iconVisible));
            if (this.title != null) {
                jSONObject.put(titleField.name, this.title);
            }
            jSONObject.put(dragAsClickField.name, Boolean.valueOf(this.dragAsClick));
            jSONObject.put(swipeAbleField.name, Boolean.valueOf(this.swipeAble));
            jSONObject.put(flingHorizontalAbleField.name, Boolean.valueOf(this.flingHorizontalAble));
            jSONObject.put(flingVerticalAbleField.name, Boolean.valueOf(this.flingVerticalAble));
            if (this.gifUrl != null) {
                jSONObject.put(gifUrlField.name, this.gifUrl);
            }
            if (this.batteryBackgroundUrl != null) {
                jSONObject.put(batteryBackgroundUrlField.name, this.batteryBackgroundUrl);
            }
            jSONObject.put(batteryPowerOnField.name, Integer.valueOf(this.batteryPowerOn));
            jSONObject.put(batteryStatusOnField.name, Integer.valueOf(this.batteryStatusOn));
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
     * so no value is rejected at any of those points.
     */
    public void validate() throws TException {
    }
}
