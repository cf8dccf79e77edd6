/*
 * Holds a configuration record that can be read from and written to a Thrift protocol and rendered
 * as JSON. Its string fields, three primitive fields and five slot strings live in private fields.
 * read() fills them by numeric field id, write() emits them in ascending id order, and toJson()
 * puts them under their field names. A string counts as present when it is non-null, while the int
 * and boolean fields carry explicit flags in presenceFlags that setters and read() raise. That
 * split decides what equality compares and what gets serialized, so the constructor's defaults
 * behave differently for the two kinds.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class CacheCleanConfig implements ThriftStruct {

    /**
     * Passed only to writeStructBegin; read() matches incoming fields by id alone and never looks
     * at a struct name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");

    /**
     * Each descriptor pairs a JSON key (its name), a wire type and a field id; read() switches on
     * the id and type, write() passes the whole descriptor, and toJson() uses only the name, so
     * changing an id here without changing the matching case in read() would send that field to
     * read()'s skip branch.
     */
    private static final TField DOMAIN_URL_FIELD = new TField("domainUrl", TType.STRING, (short)1);
    private static final TField DOMAIN_PATH_FIELD = new TField("domainPath", TType.STRING, (short)2);
    private static final TField PUBID_FIELD = new TField("pubid", TType.STRING, (short)3);
    private static final TField MODULEID_FIELD = new TField("moduleid", TType.STRING, (short)4);
    private static final TField USE_REAL_USER_PRESENT_FIELD = new TField("useRealUserPresent", TType.I32, (short)5);
    private static final TField AUTO_CLEAN_ENABLED_FIELD = new TField("autoCleanEnabled", TType.BOOL, (short)20);
    private static final TField MEMORY_THRESHOLD_FIELD = new TField("memoryThreshold", TType.I32, (short)21);
    private static final TField SLOT_ID_FIELD = new TField("slotId", TType.STRING, (short)40);
    private static final TField CLEAN_SHORTCUT_SLOT_ID_FIELD = new TField("cleanShortcutSlotId", TType.STRING, (short)41);
    private static final TField FAKE_SLOT_ID_FIELD = new TField("fakeSlotId", TType.STRING, (short)42);
    private static final TField UNLOCK_SLOT_ID_FIELD = new TField("unlockSlotId", TType.STRING, (short)43);
    private static final TField INSTALL_SLOT_ID_FIELD = new TField("installSlotId", TType.STRING, (short)44);

    /**
     * Presence bits for the primitive fields, which cannot be null: index 0 is useRealUserPresent,
     * 1 autoCleanEnabled and 2 memoryThreshold.
     */
    private boolean[] presenceFlags;
    private String domainUrl;
    private String domainPath;
    private String pubid;
    private String moduleId;
    private int useRealUserPresent;
    private boolean autoCleanEnabled;
    private int memoryThreshold;
    private String slotId;
    private String cleanShortcutSlotId;
    private String fakeSlotId;
    private String unlockSlotId;
    private String installSlotId;

    /**
     * Sets defaults but leaves all three presence flags false, so useRealUserPresent 0,
     * autoCleanEnabled true and memoryThreshold 70 are not written, not put into JSON and not
     * compared in isEqualTo until a setter or read() raises their flags. The string defaults count
     * as present at once because they are non-null, while domainUrl and pubid start null and are
     * therefore absent.
     */
    public CacheCleanConfig() {
        presenceFlags = new boolean[3];
        domainPath = "/p/config";
        moduleId = "3000";
        useRealUserPresent = 0;
        autoCleanEnabled = true;
        memoryThreshold = 70;
        slotId = "00201";
        cleanShortcutSlotId = "00202";
        fakeSlotId = "00203";
        unlockSlotId = "00601";
        installSlotId = "00602";

    }

    /**
     * Does not run the default constructor, so a string that is null in the source stays null here
     * instead of taking its default; a source whose domainPath was set to null gives a copy with
     * null domainPath, not "/p/config". The flags are copied over the source's array length, which
     * both constructors make 3.
     */
    public CacheCleanConfig(final CacheCleanConfig __other) {
        presenceFlags = new boolean[3];
        java.lang.System.arraycopy(__other.presenceFlags, 0, presenceFlags, 0, __other.presenceFlags.length);
        if (__other.hasDomainUrl()) {
            domainUrl = __other.domainUrl;
        }
        if (__other.hasDomainPath()) {
            domainPath = __other.domainPath;
        }
        if (__other.hasPubid()) {
            pubid = __other.pubid;
        }
        if (__other.hasModuleId()) {
            moduleId = __other.moduleId;
        }
        // Primitive values are copied whatever their flags say, so the copy also holds a value
        // that is stored but not flagged, and it stays hidden in the same way.
        useRealUserPresent = __other.useRealUserPresent;
        autoCleanEnabled = __other.autoCleanEnabled;
        memoryThreshold = __other.memoryThreshold;
        if (__other.hasSlotId()) {
            slotId = __other.slotId;
        }
        if (__other.hasCleanShortcutSlotId()) {
            cleanShortcutSlotId = __other.cleanShortcutSlotId;
        }
        if (__other.hasFakeSlotId()) {
            fakeSlotId = __other.fakeSlotId;
        }
        if (__other.hasUnlockSlotId()) {
            unlockSlotId = __other.unlockSlotId;
        }
        if (__other.hasInstallSlotId()) {
            installSlotId = __other.installSlotId;
        }
        return;
    }

    /**
     * The copy shares its String references with this object; String is immutable, so neither
     * object can change the other's values through them.
     */
    public CacheCleanConfig copy() {
        return new CacheCleanConfig(this);
    }

    public String getDomainUrl() {
        return this.domainUrl;
    }

    public void setDomainUrl(final String domainUrl) {
        this.domainUrl = domainUrl;
        return;
    }

    /**
     * Presence for every string field is just a non-null check, so calling a setter with null
     * makes that field absent from equality, write() and toJson().
     */
    public boolean hasDomainUrl() {
        return domainUrl != null;
    }

    public String getDomainPath() {
        return this.domainPath;
    }

    public void setDomainPath(final String domainPath) {
        this.domainPath = domainPath;
        return;
    }

    public boolean hasDomainPath() {
        return domainPath != null;
    }

    public String getPubid() {
        return this.pubid;
    }

    public void setPubid(final String pubid) {
        this.pubid = pubid;
        return;
    }

    public boolean hasPubid() {
        return pubid != null;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(final String moduleId) {
        this.moduleId = moduleId;
        return;
    }

    public boolean hasModuleId() {
        return moduleId != null;
    }

    public int getUseRealUserPresent() {
        return this.useRealUserPresent;
    }

    /**
     * Storing a value also raises its flag, so after setUseRealUserPresent(0) the field is written
     * and compared even though 0 is the default.
     */
    public void setUseRealUserPresent(final int useRealUserPresent) {
        this.useRealUserPresent = useRealUserPresent;
        setUseRealUserPresentSet(true);
        return;
    }

    public boolean isUseRealUserPresentSet() {
        return presenceFlags[0];
    }

    /**
     * Changes only the flag: passing false hides the stored value from write(), toJson() and
     * isEqualTo without resetting the value.
     */
    public void setUseRealUserPresentSet(final boolean __value) {
        presenceFlags[0] = __value;
        return;
    }

    public boolean getAutoCleanEnabled() {
        return this.autoCleanEnabled;
    }

    public void setAutoCleanEnabled(final boolean autoCleanEnabled) {
        this.autoCleanEnabled = autoCleanEnabled;
        setAutoCleanEnabledSet(true);
        return;
    }

    public boolean isAutoCleanEnabledSet() {
        return presenceFlags[1];
    }

    public void setAutoCleanEnabledSet(final boolean __value) {
        presenceFlags[1] = __value;
        return;
    }

    public int getMemoryThreshold() {
        return this.memoryThreshold;
    }

    /**
     * Example: a fresh object given setMemoryThreshold(70) is not isEqualTo a fresh object left at
     * the default 70, because only the first has presenceFlags[2] raised.
     */
    public void setMemoryThreshold(final int memoryThreshold) {
        this.memoryThreshold = memoryThreshold;
        setMemoryThresholdSet(true);
        return;
    }

    public boolean isMemoryThresholdSet() {
        return presenceFlags[2];
    }

    public void setMemoryThresholdSet(final boolean __value) {
        presenceFlags[2] = __value;
        return;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public void setSlotId(final String slotId) {
        this.slotId = slotId;
        return;
    }

    public boolean hasSlotId() {
        return slotId != null;
    }

    public String getCleanShortcutSlotId() {
        return this.cleanShortcutSlotId;
    }

    public void setCleanShortcutSlotId(final String cleanShortcutSlotId) {
        this.cleanShortcutSlotId = cleanShortcutSlotId;
        return;
    }

    public boolean hasCleanShortcutSlotId() {
        return cleanShortcutSlotId != null;
    }

    public String getFakeSlotId() {
        return this.fakeSlotId;
    }

    public void setFakeSlotId(final String fakeSlotId) {
        this.fakeSlotId = fakeSlotId;
        return;
    }

    public boolean hasFakeSlotId() {
        return fakeSlotId != null;
    }

    /**
     * These two private fields have no setters, so within this class they change only through the
     * constructors and read().
     */
    public String getUnlockSlotId() {
        return this.unlockSlotId;
    }

    public boolean hasUnlockSlotId() {
        return unlockSlotId != null;
    }

    public String getInstallSlotId() {
        return this.installSlotId;
    }

    public boolean hasInstallSlotId() {
        return installSlotId != null;
    }

    /**
     * Checks for null and instanceof, then hands off to isEqualTo, so equality depends only on
     * field presence and values.
     */
    @Override
    public boolean equals(final Object __o) {
        if (__o == null) return false;
        if (__o instanceof CacheCleanConfig) {
            return isEqualTo((CacheCleanConfig)__o);
        }
        return false;
    }

    /**
     * Compares fields in id order and returns false at the first difference. For each field, if
     * either side has it present then both must, with equal values; if neither has it, the stored
     * values are ignored. So two objects with memoryThreshold flags both false are equal even when
     * one holds 70 and the other 90.
     */
    public boolean isEqualTo(final CacheCleanConfig __other) {
        if (__other == null) return false;
        boolean __this_present_domainUrl = hasDomainUrl();
        boolean __other_present_domainUrl = __other.hasDomainUrl();
        if (__this_present_domainUrl || __other_present_domainUrl) {
            if (!__this_present_domainUrl || !__other_present_domainUrl) return false;
            if (!domainUrl.equals(__other.domainUrl)) return false;
        }
        boolean __this_present_domainPath = hasDomainPath();
        boolean __other_present_domainPath = __other.hasDomainPath();
        if (__this_present_domainPath || __other_present_domainPath) {
            if (!__this_present_domainPath || !__other_present_domainPath) return false;
            if (!domainPath.equals(__other.domainPath)) return false;
        }
        boolean __this_present_pubid = hasPubid();
        boolean __other_present_pubid = __other.hasPubid();
        if (__this_present_pubid || __other_present_pubid) {
            if (!__this_present_pubid || !__other_present_pubid) return false;
            if (!pubid.equals(__other.pubid)) return false;
        }
        boolean __this_present_moduleId = hasModuleId();
        boolean __other_present_moduleId = __other.hasModuleId();
        if (__this_present_moduleId || __other_present_moduleId) {
            if (!__this_present_moduleId || !__other_present_moduleId) return false;
            if (!moduleId.equals(__other.moduleId)) return false;
        }
        // Primitive fields use their flags instead of null checks and compare values with !=
        // because they are int or boolean.
        boolean __this_present_useRealUserPresent = isUseRealUserPresentSet();
        boolean __other_present_useRealUserPresent = __other.isUseRealUserPresentSet();
        if (__this_present_useRealUserPresent || __other_present_useRealUserPresent) {
            if (!__this_present_useRealUserPresent || !__other_present_useRealUserPresent) return false;
            if (useRealUserPresent != __other.useRealUserPresent) return false;
        }
        boolean __this_present_autoCleanEnabled = isAutoCleanEnabledSet();
        boolean __other_present_autoCleanEnabled = __other.isAutoCleanEnabledSet();
        if (__this_present_autoCleanEnabled || __other_present_autoCleanEnabled) {
            if (!__this_present_autoCleanEnabled || !__other_present_autoCleanEnabled) return false;
            if (autoCleanEnabled != __other.autoCleanEnabled) return false;
        }
        boolean __this_present_memoryThreshold = isMemoryThresholdSet();
        boolean __other_present_memoryThreshold = __other.isMemoryThresholdSet();
        if (__this_present_memoryThreshold || __other_present_memoryThreshold) {
            if (!__this_present_memoryThreshold || !__other_present_memoryThreshold) return false;
            if (memoryThreshold != __other.memoryThreshold) return false;
        }
        boolean __this_present_slotId = hasSlotId();
        boolean __other_present_slotId = __other.hasSlotId();
        if (__this_present_slotId || __other_present_slotId) {
            if (!__this_present_slotId || !__other_present_slotId) return false;
            if (!slotId.equals(__other.slotId)) return false;
        }
        boolean __this_present_cleanShortcutSlotId = hasCleanShortcutSlotId();
        boolean __other_present_cleanShortcutSlotId = __other.hasCleanShortcutSlotId();
        if (__this_present_cleanShortcutSlotId || __other_present_cleanShortcutSlotId) {
            if (!__this_present_cleanShortcutSlotId || !__other_present_cleanShortcutSlotId) return false;
            if (!cleanShortcutSlotId.equals(__other.cleanShortcutSlotId)) return false;
        }
        boolean __this_present_fakeSlotId = hasFakeSlotId();
        boolean __other_present_fakeSlotId = __other.hasFakeSlotId();
        if (__this_present_fakeSlotId || __other_present_fakeSlotId) {
            if (!__this_present_fakeSlotId || !__other_present_fakeSlotId) return false;
            if (!fakeSlotId.equals(__other.fakeSlotId)) return false;
        }
        boolean __this_present_unlockSlotId = hasUnlockSlotId();
        boolean __other_present_unlockSlotId = __other.hasUnlockSlotId();
        if (__this_present_unlockSlotId || __other_present_unlockSlotId) {
            if (!__this_present_unlockSlotId || !__other_present_unlockSlotId) return false;
            if (!unlockSlotId.equals(__other.unlockSlotId)) return false;
        }
        boolean __this_present_installSlotId = hasInstallSlotId();
        boolean __other_present_installSlotId = __other.hasInstallSlotId();
        if (__this_present_installSlotId || __other_present_installSlotId) {
            if (!__this_present_installSlotId || !__other_present_installSlotId) return false;
            if (!installSlotId.equals(__other.installSlotId)) return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance, which keeps hashCode consistent with equals whatever fields
     * are present.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Reads fields until a STOP marker and dispatches on the field id. A known id that arrives
     * with an unexpected wire type is skipped, like any unknown id, so the stream stays aligned on
     * the next field. Fields missing from the input keep the values the object already had, such
     * as the constructor defaults. Reading only id 21 with value 50 into a fresh object gives
     * memoryThreshold 50 with its flag raised and every other field at its default.
     */
    @Override
    public void read(final TProtocol __iprot) throws TException {
        TField __field;
        __iprot.readStructBegin();
        while (true) {
            __field = __iprot.readFieldBegin();
            if (__field.type == TType.STOP) {
                break;
            }
            switch (__field.id) {
                case 1:
                    if (__field.type == TType.STRING) {
                        this.domainUrl = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == TType.STRING) {
                        this.domainPath = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 3:
                    if (__field.type == TType.STRING) {
                        this.pubid = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 4:
                    if (__field.type == TType.STRING) {
                        this.moduleId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                // Raising the flag after reading is what lets a received value survive a later
                // write() or toJson(); without it an incoming 0 would be left out when
                // re-serialized.
                case 5:
                    if (__field.type == TType.I32) {
                        this.useRealUserPresent = __iprot.readI32();
                        setUseRealUserPresentSet(true);
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 20:
                    if (__field.type == TType.BOOL) {
                        this.autoCleanEnabled = __iprot.readBool();
                        setAutoCleanEnabledSet(true);
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 21:
                    if (__field.type == TType.I32) {
                        this.memoryThreshold = __iprot.readI32();
                        setMemoryThresholdSet(true);
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 40:
                    if (__field.type == TType.STRING) {
                        this.slotId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 41:
                    if (__field.type == TType.STRING) {
                        this.cleanShortcutSlotId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 42:
                    if (__field.type == TType.STRING) {
                        this.fakeSlotId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 43:
                    if (__field.type == TType.STRING) {
                        this.unlockSlotId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 44:
                    if (__field.type == TType.STRING) {
                        this.installSlotId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                // An unrecognised id is skipped in full by TProtocolUtil.skip, including any
                // nested struct or list, according to its wire type.
                default:
                    TProtocolUtil.skip(__iprot, __field.type);
                    break;
            }
            // Runs for every field, whether it was read or skipped, so each readFieldBegin is
            // paired with a readFieldEnd.
            __iprot.readFieldEnd();
        }
        __iprot.readStructEnd();
        validate();
        return;
    }

    /**
     * Performs no check. read() calls it after the struct end, and write() and toJson() call it
     * before emitting anything, so a check placed here runs at those three points.
     */
    public void validate() throws TException {
        return;
    }

    /**
     * Emits present fields in ascending id order and ends with the STOP marker that read() relies
     * on to leave its loop. Strings go out when non-null and primitives only when flagged, so a
     * fresh object writes domainPath, moduleId and the five slot ids but not useRealUserPresent,
     * autoCleanEnabled or memoryThreshold.
     */
    @Override
    public void write(final TProtocol __oprot) throws TException {
        validate();
        __oprot.writeStructBegin(STRUCT_DESC);
        if (this.domainUrl != null) {
            __oprot.writeFieldBegin(DOMAIN_URL_FIELD);
            __oprot.writeString(this.domainUrl);
            __oprot.writeFieldEnd();
        }
        if (this.domainPath != null) {
            __oprot.writeFieldBegin(DOMAIN_PATH_FIELD);
            __oprot.writeString(this.domainPath);
            __oprot.writeFieldEnd();
        }
        if (this.pubid != null) {
            __oprot.writeFieldBegin(PUBID_FIELD);
            __oprot.writeString(this.pubid);
            __oprot.writeFieldEnd();
        }
        if (this.moduleId != null) {
            __oprot.writeFieldBegin(MODULEID_FIELD);
            __oprot.writeString(this.moduleId);
            __oprot.writeFieldEnd();
        }
        if (isUseRealUserPresentSet()) {
            __oprot.writeFieldBegin(USE_REAL_USER_PRESENT_FIELD);
            __oprot.writeI32(this.useRealUserPresent);
            __oprot.writeFieldEnd();
        }
        if (isAutoCleanEnabledSet()) {
            __oprot.writeFieldBegin(AUTO_CLEAN_ENABLED_FIELD);
            __oprot.writeBool(this.autoCleanEnabled);
            __oprot.writeFieldEnd();
        }
        if (isMemoryThresholdSet()) {
            __oprot.writeFieldBegin(MEMORY_THRESHOLD_FIELD);
            __oprot.writeI32(this.memoryThreshold);
            __oprot.writeFieldEnd();
        }
        if (this.slotId != null) {
            __oprot.writeFieldBegin(SLOT_ID_FIELD);
            __oprot.writeString(this.slotId);
            __oprot.writeFieldEnd();
        }
        if (this.cleanShortcutSlotId != null) {
            __oprot.writeFieldBegin(CLEAN_SHORTCUT_SLOT_ID_FIELD);
            __oprot.writeString(this.cleanShortcutSlotId);
            __oprot.writeFieldEnd();
        }
        if (this.fakeSlotId != null) {
            __oprot.writeFieldBegin(FAKE_SLOT_ID_FIELD);
            __oprot.writeString(this.fakeSlotId);
            __oprot.writeFieldEnd();
        }
        if (this.unlockSlotId != null) {
            __oprot.writeFieldBegin(UNLOCK_SLOT_ID_FIELD);
            __oprot.writeString(this.unlockSlotId);
            __oprot.writeFieldEnd();
        }
        if (this.installSlotId != null) {
            __oprot.writeFieldBegin(INSTALL_SLOT_ID_FIELD);
            __oprot.writeString(this.installSlotId);
            __oprot.writeFieldEnd();
        }
        __oprot.writeFieldStop();
        __oprot.writeStructEnd();
        return;
    }

	/**
	 * Puts present fields into the given object under their descriptor names, using the same
	 * presence rules as write(). It overwrites keys for present fields but leaves any existing key
	 * for an absent field in place. The primitives are boxed to Integer and Boolean for put, and
	 * any exception in the block is rethrown wrapped in a TException.
	 */
	@Override
	public void toJson(JSONObject __json) throws TException {
		validate();
		try {
			if (this.domainUrl != null) {
				String __value = this.domainUrl;
				__json.put(DOMAIN_URL_FIELD.name, __value);
			}
			if (this.domainPath != null) {
				String __value = this.domainPath;
				__json.put(DOMAIN_PATH_FIELD.name, __value);
			}
			if (this.pubid != null) {
				String __value = this.pubid;
				__json.put(PUBID_FIELD.name, __value);
			}
			if (this.moduleId != null) {
				String __value = this.moduleId;
				__json.put(MODULEID_FIELD.name, __value);
			}
			if (isUseRealUserPresentSet()) {
				Integer __value = this.useRealUserPresent;
				__json.put(USE_REAL_USER_PRESENT_FIELD.name, __value);
			}
			if (isAutoCleanEnabledSet()) {
				Boolean __value = this.autoCleanEnabled;
				__json.put(AUTO_CLEAN_ENABLED_FIELD.name, __value);
			}
			if (isMemoryThresholdSet()) {
				Integer __value = this.memoryThreshold;
				__json.put(MEMORY_THRESHOLD_FIELD.name, __value);
			}
			if (this.slotId != null) {
				String __value = this.slotId;
				__json.put(SLOT_ID_FIELD.name, __value);
			}
			if (this.cleanShortcutSlotId != null) {
				String __value = this.cleanShortcutSlotId;
				__json.put(CLEAN_SHORTCUT_SLOT_ID_FIELD.name, __value);
			}
			if (this.fakeSlotId != null) {
				String __value = this.fakeSlotId;
				__json.put(FAKE_SLOT_ID_FIELD.name, __value);
			}
			if (this.unlockSlotId != null) {
				String __value = this.unlockSlotId;
				__json.put(UNLOCK_SLOT_ID_FIELD.name, __value);
			}
			if (this.installSlotId != null) {
				String __value = this.installSlotId;
				__json.put(INSTALL_SLOT_ID_FIELD.name, __value);
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

}
