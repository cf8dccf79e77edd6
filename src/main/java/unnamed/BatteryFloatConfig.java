package unnamed;

import com.google.android.aio.common.thrift.TException;

import org.json.JSONObject;

/**
 * Configuration for the battery float view, in the same Thrift and JSON layout as the other config
 * structs. The field names are also the JSON keys, spelling included.
 */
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
     * Eight slots cover the boolean and int fields in method order: titleVisible is 0 and
     * batteryStatusOn is 7. The three strings are tracked by non-null checks instead.
     */
    private boolean[] isSetBits;
    private static final TStruct structDesc = new TStruct("");
    /**
     * These name strings are part of the wire format. Correcting their spelling would stop
     * existing JSON from matching.
     */
    private static final TField titleVisibleField = new TField("titleVisiable", (byte) 2, (short) 1);
    private static final TField iconVisibleField = new TField("iconVisiable", (byte) 2, (short) 2);
    private static final TField titleField = new TField("title", (byte) 11, (short) 3);
    private static final TField dragAsClickField = new TField("dragAsClick", (byte) 2, (short) 4);
    private static final TField swipeAbleField = new TField("swipeAble", (byte) 2, (short) 5);
    private static final TField flingHorizontalAbleField = new TField("flingHorizontalAble", (byte) 2, (short) 6);
    private static final TField flingVerticalAbleField = new TField("flingVerticalAble", (byte) 2, (short) 7);
    private static final TField gifUrlField = new TField("gifUrl", (byte) 11, (short) 8);
    private static final TField batteryBackgroundUrlField = new TField("battery_background_url", (byte) 11, (short) 9);
    private static final TField batteryPowerOnField = new TField("battery_power_on", (byte) 8, (short) 10);
    private static final TField batteryStatusOnField = new TField("battery_status_on", (byte) 8, (short) 11);

    /**
     * batteryBackgroundUrl has no default and stays null, so it is omitted from output until some
     * input sets it.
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
     * Strings are shared by reference, which is sound because they are immutable. A null source
     * string leaves this one null, not at its default.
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
     * Compares every field value, treating null strings as equal only to null. The flags in
     * isSetBits are ignored.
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
     * As in the other structs, unknown ids or mismatched types are skipped. Absent fields keep
     * their constructor defaults.
     */
    @Override
    public void read(TProtocol tProtocol) throws TException {
        tProtocol.e();
        TField tField;
        while (true) {
            tField = tProtocol.g();
            if (tField.b != (byte) 0) {
                switch (tField.c) {
                    case (short) 1:
                        // Type byte 2 is a Thrift bool.
                        if (tField.b == (byte) 2) {
                            this.titleVisible = tProtocol.o();
                            setTitleVisibleIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 2:
                        if (tField.b == (byte) 2) {
                            this.iconVisible = tProtocol.o();
                            setIconVisibleIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 3:
                        if (tField.b == (byte) 11) {
                            // String fields set no flag; a non-null value marks them present.
                            this.title = tProtocol.u();
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 4:
                        if (tField.b == (byte) 2) {
                            this.dragAsClick = tProtocol.o();
                            setDragAsClickIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 5:
                        if (tField.b == (byte) 2) {
                            this.swipeAble = tProtocol.o();
                            setSwipeAbleIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 6:
                        if (tField.b == (byte) 2) {
                            this.flingHorizontalAble = tProtocol.o();
                            setFlingHorizontalAbleIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 7:
                        if (tField.b == (byte) 2) {
                            this.flingVerticalAble = tProtocol.o();
                            setFlingVerticalAbleIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 8:
                        if (tField.b == (byte) 11) {
                            this.gifUrl = tProtocol.u();
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 9:
                        if (tField.b == (byte) 11) {
                            this.batteryBackgroundUrl = tProtocol.u();
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 10:
                        if (tField.b == (byte) 8) {
                            this.batteryPowerOn = tProtocol.r();
                            setBatteryPowerOnIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    case (short) 11:
                        if (tField.b == (byte) 8) {
                            this.batteryStatusOn = tProtocol.r();
                            setBatteryStatusOnIsSet(true);
                            break;
                        }
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                    default:
                        ProtocolUtil.a(tProtocol, tField.b);
                        break;
                }
                tProtocol.h();
            } else {
                tProtocol.f();
                validate();
                return;
            }
        }
    }

    /**
     * Booleans and ints are always written. The three strings are written only when non-null.
     */
    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.a(structDesc);
        tProtocol.a(titleVisibleField);
        tProtocol.a(this.titleVisible);
        tProtocol.b();
        tProtocol.a(iconVisibleField);
        tProtocol.a(this.iconVisible);
        tProtocol.b();
        if (this.title != null) {
            tProtocol.a(titleField);
            tProtocol.a(this.title);
            tProtocol.b();
        }
        tProtocol.a(dragAsClickField);
        tProtocol.a(this.dragAsClick);
        tProtocol.b();
        tProtocol.a(swipeAbleField);
        tProtocol.a(this.swipeAble);
        tProtocol.b();
        tProtocol.a(flingHorizontalAbleField);
        tProtocol.a(this.flingHorizontalAble);
        tProtocol.b();
        tProtocol.a(flingVerticalAbleField);
        tProtocol.a(this.flingVerticalAble);
        tProtocol.b();
        if (this.gifUrl != null) {
            tProtocol.a(gifUrlField);
            tProtocol.a(this.gifUrl);
            tProtocol.b();
        }
        if (this.batteryBackgroundUrl != null) {
            tProtocol.a(batteryBackgroundUrlField);
            tProtocol.a(this.batteryBackgroundUrl);
            tProtocol.b();
        }
        tProtocol.a(batteryPowerOnField);
        tProtocol.a(this.batteryPowerOn);
        tProtocol.b();
        tProtocol.a(batteryStatusOnField);
        tProtocol.a(this.batteryStatusOn);
        tProtocol.b();
        tProtocol.c();
        tProtocol.a();
    }

    /**
     * Absent keys leave current values. With optBoolean, a present key holding a value it cannot
     * read as a boolean gives false; for the ints, optInt gives 0.
     */
    public void readJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            if (jSONObject.has(titleVisibleField.a())) {
                this.titleVisible = jSONObject.optBoolean(titleVisibleField.a());
                setTitleVisibleIsSet(true);
            }
            if (jSONObject.has(iconVisibleField.a())) {
                this.iconVisible = jSONObject.optBoolean(iconVisibleField.a());
                setIconVisibleIsSet(true);
            }
            if (jSONObject.has(titleField.a())) {
                // A JSON null becomes a non-null string, so hasTitle then reports true.
                this.title = jSONObject.optString(titleField.a());
            }
            if (jSONObject.has(dragAsClickField.a())) {
                this.dragAsClick = jSONObject.optBoolean(dragAsClickField.a());
                setDragAsClickIsSet(true);
            }
            if (jSONObject.has(swipeAbleField.a())) {
                this.swipeAble = jSONObject.optBoolean(swipeAbleField.a());
                setSwipeAbleIsSet(true);
            }
            if (jSONObject.has(flingHorizontalAbleField.a())) {
                this.flingHorizontalAble = jSONObject.optBoolean(flingHorizontalAbleField.a());
                setFlingHorizontalAbleIsSet(true);
            }
            if (jSONObject.has(flingVerticalAbleField.a())) {
                this.flingVerticalAble = jSONObject.optBoolean(flingVerticalAbleField.a());
                setFlingVerticalAbleIsSet(true);
            }
            if (jSONObject.has(gifUrlField.a())) {
                this.gifUrl = jSONObject.optString(gifUrlField.a());
            }
            if (jSONObject.has(batteryBackgroundUrlField.a())) {
                this.batteryBackgroundUrl = jSONObject.optString(batteryBackgroundUrlField.a());
            }
            if (jSONObject.has(batteryPowerOnField.a())) {
                this.batteryPowerOn = jSONObject.optInt(batteryPowerOnField.a());
                setBatteryPowerOnIsSet(true);
            }
            if (jSONObject.has(batteryStatusOnField.a())) {
                this.batteryStatusOn = jSONObject.optInt(batteryStatusOnField.a());
                setBatteryStatusOnIsSet(true);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Null strings are omitted, so a later readJson of this output keeps the reader's defaults for
     * those fields.
     */
    @Override
    public void writeJson(JSONObject jSONObject) throws TException {
        validate();
        try {
            Boolean valueOf = Boolean.valueOf(this.titleVisible);
            jSONObject.put(titleVisibleField.a(), (Object) valueOf);
            Boolean valueOf2 = Boolean.valueOf(this.iconVisible);
            jSONObject.put(iconVisibleField.a(), (Object) valueOf2);
            if (this.title != null) {
                String str = this.title;
                jSONObject.put(titleField.a(), (Object) str);
            }
            Boolean valueOf3 = Boolean.valueOf(this.dragAsClick);
            jSONObject.put(dragAsClickField.a(), (Object) valueOf3);
            Boolean valueOf4 = Boolean.valueOf(this.swipeAble);
            jSONObject.put(swipeAbleField.a(), (Object) valueOf4);
            Boolean valueOf5 = Boolean.valueOf(this.flingHorizontalAble);
            jSONObject.put(flingHorizontalAbleField.a(), (Object) valueOf5);
            Boolean valueOf6 = Boolean.valueOf(this.flingVerticalAble);
            jSONObject.put(flingVerticalAbleField.a(), (Object) valueOf6);
            if (this.gifUrl != null) {
                String str2 = this.gifUrl;
                jSONObject.put(gifUrlField.a(), (Object) str2);
            }
            if (this.batteryBackgroundUrl != null) {
                String str3 = this.batteryBackgroundUrl;
                jSONObject.put(batteryBackgroundUrlField.a(), (Object) str3);
            }
            Integer valueOf7 = Integer.valueOf(this.batteryPowerOn);
            jSONObject.put(batteryPowerOnField.a(), (Object) valueOf7);
            Integer valueOf8 = Integer.valueOf(this.batteryStatusOn);
            jSONObject.put(batteryStatusOnField.a(), (Object) valueOf8);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void validate() throws TException {
    }
}
