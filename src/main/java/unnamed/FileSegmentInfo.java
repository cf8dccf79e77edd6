/*
 * Holds a segment record made of a version string, a segment id, a nested CleanerConfig and a list
 * of country code strings, and converts it to and from a Thrift protocol and JSON. read() and
 * write() handle the wire form by field id, while fromJson() and toJson() use the descriptor names
 * as keys. The nested struct is handled by CleanerConfig's own read, write, readJson and toJson.
 * All four fields count as present when non-null, and the copy, equality and serialization methods
 * all follow that rule.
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

public class FileSegmentInfo implements ThriftStruct {

    private static final TStruct STRUCT_DESC = new TStruct("");

    /**
     * The descriptor names also serve as JSON keys, including the snake_case ones, so renaming one
     * changes the JSON format, while the wire form depends only on the id and type.
     */
    private static final TField FILE_VER_FIELD = new TField("file_ver", TType.STRING, (short)1);
    private static final TField SEGMENT_ID_FIELD = new TField("segment_id", TType.STRING, (short)2);
    private static final TField AUTO_CLEAN_FIELD = new TField("autoClean", TType.STRUCT, (short)3);
    private static final TField WHITE_COUNTRY_CODE_LIST_FIELD = new TField("whiteCountryCodeList", TType.LIST, (short)4);

    private String fileVer;
    private String segmentId;
    private CleanerConfig autoClean;
    /**
     * A raw Vector that must hold only String elements, because the copy constructor, write() and
     * toJson() cast each element to String; any other element makes them throw ClassCastException,
     * which toJson() wraps in a TException.
     */
    private Vector whiteCountryCodeList;

    /**
     * Only autoClean gets a default object, so a fresh instance serializes the nested config but
     * no version, segment id or country list.
     */
    public FileSegmentInfo() {
        autoClean = new CleanerConfig();
    }

    /**
     * Builds a new CleanerConfig from the source's and a new Vector holding the same strings, so
     * adding to or removing from the source's list afterwards does not affect the copy. Absent
     * fields stay null, including autoClean when the source has none.
     */
    public FileSegmentInfo(final FileSegmentInfo __other) {
        if (__other.hasFileVer()) {
            fileVer = __other.fileVer;
        }
        if (__other.hasSegmentId()) {
            segmentId = __other.segmentId;
        }
        if (__other.hasAutoClean()) {
            autoClean = new CleanerConfig(__other.autoClean);
        }
        if (__other.hasWhiteCountryCodeList()) {
            Vector __this__whiteCountryCodeList = new Vector();
            Enumeration __other_whiteCountryCodeList_elements = __other.whiteCountryCodeList.elements();
            while (__other_whiteCountryCodeList_elements.hasMoreElements()) {
                __this__whiteCountryCodeList.addElement((java.lang.String)__other_whiteCountryCodeList_elements.nextElement());
            }
            whiteCountryCodeList = __this__whiteCountryCodeList;
        }
        return;
    }

    public FileSegmentInfo copy() {
        return new FileSegmentInfo(this);
    }

    public boolean hasFileVer() {
        return fileVer != null;
    }

    public boolean hasSegmentId() {
        return segmentId != null;
    }

    public CleanerConfig getAutoClean() {
        return this.autoClean;
    }

    public boolean hasAutoClean() {
        return autoClean != null;
    }

    public boolean hasWhiteCountryCodeList() {
        return whiteCountryCodeList != null;
    }

    /**
     * Returns the internal Vector itself, not a copy, so a caller that modifies it changes this
     * object's state.
     */
    public Vector getWhiteCountryCodeList() {
        return whiteCountryCodeList;
    }

    @Override
    public boolean equals(final Object __o) {
        if (__o == null) return false;
        if (__o instanceof FileSegmentInfo) {
            return isEqualTo((FileSegmentInfo)__o);
        }
        return false;
    }

    /**
     * Uses the same presence rule for each field: both absent counts as equal, and one absent
     * counts as unequal. The nested config is compared through CleanerConfig.isSameAs and the list
     * through Vector.equals, which needs the same strings in the same order, so ["US","DE"]
     * differs from ["DE","US"].
     */
    public boolean isEqualTo(final FileSegmentInfo __other) {
        if (__other == null) return false;
        boolean __this_present_fileVer = hasFileVer();
        boolean __other_present_fileVer = __other.hasFileVer();
        if (__this_present_fileVer || __other_present_fileVer) {
            if (!__this_present_fileVer || !__other_present_fileVer) return false;
            if (!fileVer.equals(__other.fileVer)) return false;
        }
        boolean __this_present_segmentId = hasSegmentId();
        boolean __other_present_segmentId = __other.hasSegmentId();
        if (__this_present_segmentId || __other_present_segmentId) {
            if (!__this_present_segmentId || !__other_present_segmentId) return false;
            if (!segmentId.equals(__other.segmentId)) return false;
        }
        boolean __this_present_autoClean = hasAutoClean();
        boolean __other_present_autoClean = __other.hasAutoClean();
        if (__this_present_autoClean || __other_present_autoClean) {
            if (!__this_present_autoClean || !__other_present_autoClean) return false;
            if (!autoClean.isSameAs(__other.autoClean)) return false;
        }
        boolean __this_present_whiteCountryCodeList = hasWhiteCountryCodeList();
        boolean __other_present_whiteCountryCodeList = __other.hasWhiteCountryCodeList();
        if (__this_present_whiteCountryCodeList || __other_present_whiteCountryCodeList) {
            if (!__this_present_whiteCountryCodeList || !__other_present_whiteCountryCodeList) return false;
            if (!whiteCountryCodeList.equals(__other.whiteCountryCodeList)) return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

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
                        this.fileVer = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 2:
                    if (__field.type == TType.STRING) {
                        this.segmentId = __iprot.readString();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                // A new CleanerConfig replaces autoClean before the nested read, so no values from
                // the previous object, including the constructor default, carry over.
                case 3:
                    if (__field.type == TType.STRUCT) {
                        this.autoClean = new CleanerConfig();
                        this.autoClean.read(__iprot);
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                case 4:
                    // The list header's size decides how many strings are read and sets the
                    // Vector's initial capacity; a list of size 0 yields an empty Vector, not
                    // null.
                    if (__field.type == TType.LIST) {
                        TList __list0 = __iprot.readListBegin();
                        whiteCountryCodeList = new java.util.Vector(__list0.size);
                        for (int __i0 = 0; __i0 < __list0.size; ++__i0) {
                            java.lang.String __element0;
                            __element0 = __iprot.readString();
                            whiteCountryCodeList.addElement(__element0);
                        }
                        __iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(__iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(__iprot, __field.type);
                    break;
            }
            __iprot.readFieldEnd();
        }
        __iprot.readStructEnd();
        validate();
        return;
    }

    public void validate() throws TException {
        return;
    }

    /**
     * Emits non-null fields in id order and then a STOP marker. The list goes out as a header with
     * element type STRING and the Vector's size, followed by each element in order.
     */
    @Override
    public void write(final TProtocol __oprot) throws TException {
        validate();
        __oprot.writeStructBegin(STRUCT_DESC);
        if (this.fileVer != null) {
            __oprot.writeFieldBegin(FILE_VER_FIELD);
            __oprot.writeString(this.fileVer);
            __oprot.writeFieldEnd();
        }
        if (this.segmentId != null) {
            __oprot.writeFieldBegin(SEGMENT_ID_FIELD);
            __oprot.writeString(this.segmentId);
            __oprot.writeFieldEnd();
        }
        if (this.autoClean != null) {
            __oprot.writeFieldBegin(AUTO_CLEAN_FIELD);
            this.autoClean.write(__oprot);
            __oprot.writeFieldEnd();
        }
        if (this.whiteCountryCodeList != null) {
            __oprot.writeFieldBegin(WHITE_COUNTRY_CODE_LIST_FIELD);
            __oprot.writeListBegin(new TList(TType.STRING, this.whiteCountryCodeList.size()));
            Enumeration _iter0 = this.whiteCountryCodeList.elements();
            while (_iter0.hasMoreElements()) {
                __oprot.writeString((java.lang.String)_iter0.nextElement());
            }
            __oprot.writeListEnd();
            __oprot.writeFieldEnd();
        }
        __oprot.writeFieldStop();
        __oprot.writeStructEnd();
        return;
    }

	/**
	 * Sets each field whose key exists in __json and leaves the other fields unchanged; validate()
	 * runs before anything is read. If the country list key holds something other than a JSON
	 * array, optJSONArray returns null and the resulting NullPointerException is rethrown as a
	 * TException, like any other exception in the block. Fields handled before the failure keep
	 * their new values.
	 */
	public void fromJson(JSONObject __json) throws TException {
		validate();
		try {
			if (__json.has(FILE_VER_FIELD.name)) {
				String __value;
				__value = __json.optString(FILE_VER_FIELD.name);
				fileVer = __value;
			}
			if (__json.has(SEGMENT_ID_FIELD.name)) {
				String __value;
				__value = __json.optString(SEGMENT_ID_FIELD.name);
				segmentId = __value;
			}
			if (__json.has(AUTO_CLEAN_FIELD.name)) {
				// autoClean is replaced by a new CleanerConfig and filled by its readJson from the
				// nested object under this key.
				autoClean = new CleanerConfig();
				autoClean.readJson(__json.optJSONObject(AUTO_CLEAN_FIELD.name));
			}
			if (__json.has(WHITE_COUNTRY_CODE_LIST_FIELD.name)) {
				org.json.JSONArray __jsonList0 = __json.optJSONArray(WHITE_COUNTRY_CODE_LIST_FIELD.name);
				whiteCountryCodeList = new java.util.Vector(__jsonList0.length());
				for (int __i0 = 0; __i0 < __jsonList0.length(); ++__i0) {
					java.lang.String __this__value0;
					// optString turns each array element into text, so a number such as 49 in the
					// array becomes the string "49".
					__this__value0 = __jsonList0.optString(__i0);
					whiteCountryCodeList.addElement(__this__value0);
				}
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Mirrors write(): non-null fields are put under their names, the nested config as a
	 * JSONObject filled by CleanerConfig.toJson and the list as a JSONArray of strings in Vector
	 * order. Any exception is wrapped in a TException.
	 */
	@Override
	public void toJson(JSONObject __json) throws TException {
		validate();
		try {
			if (this.fileVer != null) {
				String __value = this.fileVer;
				__json.put(FILE_VER_FIELD.name, __value);
			}
			if (this.segmentId != null) {
				String __value = this.segmentId;
				__json.put(SEGMENT_ID_FIELD.name, __value);
			}
			if (this.autoClean != null) {
				JSONObject __value = new JSONObject();
				this.autoClean.toJson(__value);
				__json.put(AUTO_CLEAN_FIELD.name, __value);
			}
			if (this.whiteCountryCodeList != null) {
				JSONArray __jsonList0 = new JSONArray();
				Enumeration _iter0 = this.whiteCountryCodeList.elements();
				while (_iter0.hasMoreElements()) {
					__jsonList0.put((java.lang.String)_iter0.nextElement());
				}
				__json.put(WHITE_COUNTRY_CODE_LIST_FIELD.name, __jsonList0);
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

}
