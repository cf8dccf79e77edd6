/*
 * Holds one locker and charger configuration record and moves it between a Thrift protocol stream,
 * a JSONObject and Java callers. read fills fields by numeric field id from a stream. write emits
 * them in ascending id order, and toJson applies the same presence tests to a JSON object keyed by
 * field name. All of these share the presenceFlags array that the primitive setters and read
 * raise. The copy constructor and copy duplicate values and flags together, and a second set of
 * alias accessors forwards to the primary getters and setters.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

/**
 * Thrift-style config record with two presence rules: String fields count as present when
 * non-null, int and boolean fields only when their flag in presenceFlags is set. read, write,
 * toJson and contentEquals all skip absent fields, so a value assigned without its flag is
 * never serialized or compared.
 */
public class LockerConfig implements ThriftStruct
{
	/**
	 * Passed to writeStructBegin; the descriptors below supply the names toJson uses as keys and
	 * the ids write puts on the wire.
	 */
	private static final TStruct structDesc = new TStruct("");
	/**
	 * Ids are not contiguous (1 to 8, then 12, 15 to 17, 20, 21 and 40 to 43), and the case labels
	 * in read must match them exactly or the field is skipped on input.
	 */
	private static final TField domainUrlField = new TField("domainUrl", TType.STRING, (short)1);
	private static final TField domainPathField = new TField("domainPath", TType.STRING, (short)2);
	private static final TField pubidField = new TField("pubid", TType.STRING, (short)3);
	private static final TField moduleidField = new TField("moduleid", TType.STRING, (short)4);
	private static final TField titleResIdField = new TField("titleResId", TType.I32, (short)5);
	private static final TField iconResIdField = new TField("iconResId", TType.I32, (short)6);
	private static final TField lockerTitleResIdField = new TField("lockerTitleResId", TType.I32, (short)7);
	private static final TField lockerIconResIdField = new TField("lockerIconResId", TType.I32, (short)8);
	private static final TField notificationIconResIdField = new TField("notificationIconResId", TType.I32, (short)12);
	private static final TField useRealUserPresentField = new TField("useRealUserPresent", TType.I32, (short)15);
	private static final TField chargerNameResIdField = new TField("chargerNameResId", TType.I32, (short)16);
	private static final TField chargerDescResIdField = new TField("chargerDescResId", TType.I32, (short)17);
	private static final TField chargeEnabledField = new TField("chargeEnabled", TType.BOOL, (short)20);
	private static final TField lockerEnabledField = new TField("lockerEnabled", TType.BOOL, (short)21);
	private static final TField slotIdField = new TField("slotId", TType.STRING, (short)40);
	private static final TField lockerSlotIdField = new TField("lockerSlotId", TType.STRING, (short)41);
	private static final TField defenderSlotIdField = new TField("defenderSlotId", TType.STRING, (short)42);
	private static final TField notificationSlotIdField = new TField("notificationSlotId", TType.STRING, (short)43);

	// Marks which primitive fields have been explicitly set
	private boolean[] presenceFlags = new boolean[10];
	/**
	 * The eight String fields have no flag: null means absent and any non-null value is present.
	 */
	private String domainUrl;
	private String domainPath;
	private String pubid;
	private String moduleid;
	/**
	 * Flag index 0; the ten primitive fields take presenceFlags indexes 0 to 9 in declaration
	 * order, ending with lockerEnabled at 9.
	 */
	private int titleResId;
	private int iconResId;
	private int lockerTitleResId;
	private int lockerIconResId;
	private int notificationIconResId;
	private int useRealUserPresent;
	private int chargerNameResId;
	private int chargerDescResId;
	private boolean chargeEnabled;
	private boolean lockerEnabled;
	private String slotId;
	private String lockerSlotId;
	private String defenderSlotId;
	private String notificationSlotId;

	/**
	 * Seeds defaults without raising any flag, so the six non-null String defaults count as
	 * present and are written at once. chargeEnabled = true, lockerEnabled = false and
	 * useRealUserPresent = 0 stay absent until a setter or read marks them.
	 */
	public LockerConfig()
	{
		domainPath = "/p/config";
		moduleid = "3200";
		useRealUserPresent = 0;
		// With no flag raised, isChargeEnabled() reports true while write and toJson leave the
		// field out, so a reader of the output sees no value.
		chargeEnabled = true;
		lockerEnabled = false;
		slotId = "00101";
		lockerSlotId = "00701";
		defenderSlotId = "00602";
		notificationSlotId = "00601";
	}

	/**
	 * Does not run the no-argument constructor, so fields start at Java defaults (null, 0, false)
	 * and then mirror other. A null String in other stays null here instead of falling back to a
	 * constructor default.
	 */
	public LockerConfig(LockerConfig other)
	{
		// Flags are copied as a block; the primitives below are copied without checking them, so a
		// value held without its flag is carried over and still stays absent.
		System.arraycopy(other.presenceFlags, 0, presenceFlags, 0, other.presenceFlags.length);
		// String values are shared by reference, which works because String is immutable. The has
		// checks only avoid copying null onto a field that is already null.
		if (other.hasDomainUrl())
		{
			domainUrl = other.domainUrl;
		}
		if (other.hasDomainPath())
		{
			domainPath = other.domainPath;
		}
		if (other.hasPubid())
		{
			pubid = other.pubid;
		}
		if (other.hasModuleid())
		{
			moduleid = other.moduleid;
		}
		titleResId = other.titleResId;
		iconResId = other.iconResId;
		lockerTitleResId = other.lockerTitleResId;
		lockerIconResId = other.lockerIconResId;
		notificationIconResId = other.notificationIconResId;
		useRealUserPresent = other.useRealUserPresent;
		chargerNameResId = other.chargerNameResId;
		chargerDescResId = other.chargerDescResId;
		chargeEnabled = other.chargeEnabled;
		lockerEnabled = other.lockerEnabled;
		if (other.hasSlotId())
		{
			slotId = other.slotId;
		}
		if (other.hasLockerSlotId())
		{
			lockerSlotId = other.lockerSlotId;
		}
		if (other.hasDefenderSlotId())
		{
			defenderSlotId = other.defenderSlotId;
		}
		if (other.hasNotificationSlotId())
		{
			notificationSlotId = other.notificationSlotId;
		}
	}

	public String getDomainUrl()
	{
		return domainUrl;
	}

	/**
	 * Passing null makes the field absent; no separate flag exists for String fields.
	 */
	public void setDomainUrl(String value)
	{
		domainUrl = value;
	}

	public boolean hasDomainUrl()
	{
		return domainUrl != null;
	}

	public String getDomainPath()
	{
		return domainPath;
	}

	public void setDomainPath(String value)
	{
		domainPath = value;
	}

	public boolean hasDomainPath()
	{
		return domainPath != null;
	}

	public String getPubid()
	{
		return pubid;
	}

	public void setPubid(String value)
	{
		pubid = value;
	}

	public boolean hasPubid()
	{
		return pubid != null;
	}

	public String getModuleid()
	{
		return moduleid;
	}

	public void setModuleid(String value)
	{
		moduleid = value;
	}

	public boolean hasModuleid()
	{
		return moduleid != null;
	}

	public int getTitleResId()
	{
		return titleResId;
	}

	/**
	 * Every primitive setter also raises its presence flag; assigning the field directly does not,
	 * and the value is then left out of write, toJson and contentEquals.
	 */
	public void setTitleResId(int value)
	{
		titleResId = value;
		setTitleResIdSet(true);
	}

	/**
	 * Reports the flag, not the value: a field holding 0 can be present and a field holding 42 can
	 * be absent.
	 */
	public boolean isTitleResIdSet()
	{
		return presenceFlags[0];
	}

	/**
	 * Clearing the flag keeps the stored value, which getTitleResId still returns, but drops it
	 * from output and comparison.
	 */
	public void setTitleResIdSet(boolean isSet)
	{
		presenceFlags[0] = isSet;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	public void setIconResId(int value)
	{
		iconResId = value;
		setIconResIdSet(true);
	}

	public boolean isIconResIdSet()
	{
		return presenceFlags[1];
	}

	public void setIconResIdSet(boolean isSet)
	{
		presenceFlags[1] = isSet;
	}

	public int getLockerTitleResId()
	{
		return lockerTitleResId;
	}

	public void setLockerTitleResId(int value)
	{
		lockerTitleResId = value;
		setLockerTitleResIdSet(true);
	}

	public boolean isLockerTitleResIdSet()
	{
		return presenceFlags[2];
	}

	public void setLockerTitleResIdSet(boolean isSet)
	{
		presenceFlags[2] = isSet;
	}

	public int getLockerIconResId()
	{
		return lockerIconResId;
	}

	public void setLockerIconResId(int value)
	{
		lockerIconResId = value;
		setLockerIconResIdSet(true);
	}

	public boolean isLockerIconResIdSet()
	{
		return presenceFlags[3];
	}

	public void setLockerIconResIdSet(boolean isSet)
	{
		presenceFlags[3] = isSet;
	}

	public int getNotificationIconResId()
	{
		return notificationIconResId;
	}

	public void setNotificationIconResId(int value)
	{
		notificationIconResId = value;
		setNotificationIconResIdSet(true);
	}

	public boolean isNotificationIconResIdSet()
	{
		return presenceFlags[4];
	}

	public void setNotificationIconResIdSet(boolean isSet)
	{
		presenceFlags[4] = isSet;
	}

	public int getUseRealUserPresent()
	{
		return useRealUserPresent;
	}

	/**
	 * The int field keeps any value, not only 0 or 1; isUseRealUserPresent treats every nonzero
	 * value as true.
	 */
	public void setUseRealUserPresent(int value)
	{
		useRealUserPresent = value;
		setUseRealUserPresentSet(true);
	}

	public boolean isUseRealUserPresentSet()
	{
		return presenceFlags[5];
	}

	public void setUseRealUserPresentSet(boolean isSet)
	{
		presenceFlags[5] = isSet;
	}

	public int getChargerNameResId()
	{
		return chargerNameResId;
	}

	public void setChargerNameResId(int value)
	{
		chargerNameResId = value;
		setChargerNameResIdSet(true);
	}

	public boolean isChargerNameResIdSet()
	{
		return presenceFlags[6];
	}

	public void setChargerNameResIdSet(boolean isSet)
	{
		presenceFlags[6] = isSet;
	}

	public int getChargerDescResId()
	{
		return chargerDescResId;
	}

	public void setChargerDescResId(int value)
	{
		chargerDescResId = value;
		setChargerDescResIdSet(true);
	}

	public boolean isChargerDescResIdSet()
	{
		return presenceFlags[7];
	}

	public void setChargerDescResIdSet(boolean isSet)
	{
		presenceFlags[7] = isSet;
	}

	public boolean isChargeEnabled()
	{
		return chargeEnabled;
	}

	public void setChargeEnabled(boolean value)
	{
		chargeEnabled = value;
		setChargeEnabledSet(true);
	}

	public boolean isChargeEnabledSet()
	{
		return presenceFlags[8];
	}

	public void setChargeEnabledSet(boolean isSet)
	{
		presenceFlags[8] = isSet;
	}

	public boolean isLockerEnabled()
	{
		return lockerEnabled;
	}

	public void setLockerEnabled(boolean value)
	{
		lockerEnabled = value;
		setLockerEnabledSet(true);
	}

	public boolean isLockerEnabledSet()
	{
		return presenceFlags[9];
	}

	public void setLockerEnabledSet(boolean isSet)
	{
		presenceFlags[9] = isSet;
	}

	public String getSlotId()
	{
		return slotId;
	}

	public void setSlotId(String value)
	{
		slotId = value;
	}

	public boolean hasSlotId()
	{
		return slotId != null;
	}

	public String getLockerSlotId()
	{
		return lockerSlotId;
	}

	public void setLockerSlotId(String value)
	{
		lockerSlotId = value;
	}

	public boolean hasLockerSlotId()
	{
		return lockerSlotId != null;
	}

	public String getDefenderSlotId()
	{
		return defenderSlotId;
	}

	public void setDefenderSlotId(String value)
	{
		defenderSlotId = value;
	}

	public boolean hasDefenderSlotId()
	{
		return defenderSlotId != null;
	}

	public String getNotificationSlotId()
	{
		return notificationSlotId;
	}

	public void setNotificationSlotId(String value)
	{
		notificationSlotId = value;
	}

	public boolean hasNotificationSlotId()
	{
		return notificationSlotId != null;
	}

	/**
	 * Delegates to contentEquals for any LockerConfig, subclasses included; null and every other
	 * type yield false.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other == null)
		{
			return false;
		}
		if (other instanceof LockerConfig)
		{
			return contentEquals((LockerConfig)other);
		}
		return false;
	}

	/**
	 * Walks all eighteen fields in id order and returns false at the first difference. For each
	 * field, absent on both sides counts as equal and present on one side only is a mismatch.
	 * Present on both compares values, with equals for String and != for primitives.
	 */
	public boolean contentEquals(LockerConfig other)
	{
		if (other == null)
		{
			return false;
		}
		boolean thisHasDomainUrl = hasDomainUrl();
		boolean otherHasDomainUrl = other.hasDomainUrl();
		// Example: if both domainUrl values are null the block is skipped; if only one is null the
		// result is false before equals is reached, so equals never runs on null.
		if (thisHasDomainUrl || otherHasDomainUrl)
		{
			if (!thisHasDomainUrl || !otherHasDomainUrl)
				return false;
			if (!this.domainUrl.equals(other.domainUrl))
				return false;
		}
		boolean thisHasDomainPath = hasDomainPath();
		boolean otherHasDomainPath = other.hasDomainPath();
		if (thisHasDomainPath || otherHasDomainPath)
		{
			if (!thisHasDomainPath || !otherHasDomainPath)
				return false;
			if (!this.domainPath.equals(other.domainPath))
				return false;
		}
		boolean thisHasPubid = hasPubid();
		boolean otherHasPubid = other.hasPubid();
		if (thisHasPubid || otherHasPubid)
		{
			if (!thisHasPubid || !otherHasPubid)
				return false;
			if (!this.pubid.equals(other.pubid))
				return false;
		}
		boolean thisHasModuleid = hasModuleid();
		boolean otherHasModuleid = other.hasModuleid();
		if (thisHasModuleid || otherHasModuleid)
		{
			if (!thisHasModuleid || !otherHasModuleid)
				return false;
			if (!this.moduleid.equals(other.moduleid))
				return false;
		}
		// Values of absent primitives are never compared, so two objects holding different
		// titleResId values with both flags down still match here.
		boolean thisTitleResIdSet = isTitleResIdSet();
		boolean otherTitleResIdSet = other.isTitleResIdSet();
		if (thisTitleResIdSet || otherTitleResIdSet)
		{
			if (!thisTitleResIdSet || !otherTitleResIdSet)
				return false;
			if (this.titleResId != other.titleResId)
				return false;
		}
		boolean thisIconResIdSet = isIconResIdSet();
		boolean otherIconResIdSet = other.isIconResIdSet();
		if (thisIconResIdSet || otherIconResIdSet)
		{
			if (!thisIconResIdSet || !otherIconResIdSet)
				return false;
			if (this.iconResId != other.iconResId)
				return false;
		}
		boolean thisLockerTitleResIdSet = isLockerTitleResIdSet();
		boolean otherLockerTitleResIdSet = other.isLockerTitleResIdSet();
		if (thisLockerTitleResIdSet || otherLockerTitleResIdSet)
		{
			if (!thisLockerTitleResIdSet || !otherLockerTitleResIdSet)
				return false;
			if (this.lockerTitleResId != other.lockerTitleResId)
				return false;
		}
		boolean thisLockerIconResIdSet = isLockerIconResIdSet();
		boolean otherLockerIconResIdSet = other.isLockerIconResIdSet();
		if (thisLockerIconResIdSet || otherLockerIconResIdSet)
		{
			if (!thisLockerIconResIdSet || !otherLockerIconResIdSet)
				return false;
			if (this.lockerIconResId != other.lockerIconResId)
				return false;
		}
		boolean thisNotificationIconResIdSet = isNotificationIconResIdSet();
		boolean otherNotificationIconResIdSet = other.isNotificationIconResIdSet();
		if (thisNotificationIconResIdSet || otherNotificationIconResIdSet)
		{
			if (!thisNotificationIconResIdSet || !otherNotificationIconResIdSet)
				return false;
			if (this.notificationIconResId != other.notificationIconResId)
				return false;
		}
		boolean thisUseRealUserPresentSet = isUseRealUserPresentSet();
		boolean otherUseRealUserPresentSet = other.isUseRealUserPresentSet();
		if (thisUseRealUserPresentSet || otherUseRealUserPresentSet)
		{
			if (!thisUseRealUserPresentSet || !otherUseRealUserPresentSet)
				return false;
			if (this.useRealUserPresent != other.useRealUserPresent)
				return false;
		}
		boolean thisChargerNameResIdSet = isChargerNameResIdSet();
		boolean otherChargerNameResIdSet = other.isChargerNameResIdSet();
		if (thisChargerNameResIdSet || otherChargerNameResIdSet)
		{
			if (!thisChargerNameResIdSet || !otherChargerNameResIdSet)
				return false;
			if (this.chargerNameResId != other.chargerNameResId)
				return false;
		}
		boolean thisChargerDescResIdSet = isChargerDescResIdSet();
		boolean otherChargerDescResIdSet = other.isChargerDescResIdSet();
		if (thisChargerDescResIdSet || otherChargerDescResIdSet)
		{
			if (!thisChargerDescResIdSet || !otherChargerDescResIdSet)
				return false;
			if (this.chargerDescResId != other.chargerDescResId)
				return false;
		}
		// Two default-constructed objects where only one had setChargeEnabled(true) called differ
		// here although both hold true, because flag 8 is raised on one side only.
		boolean thisChargeEnabledSet = isChargeEnabledSet();
		boolean otherChargeEnabledSet = other.isChargeEnabledSet();
		if (thisChargeEnabledSet || otherChargeEnabledSet)
		{
			if (!thisChargeEnabledSet || !otherChargeEnabledSet)
				return false;
			if (this.chargeEnabled != other.chargeEnabled)
				return false;
		}
		boolean thisLockerEnabledSet = isLockerEnabledSet();
		boolean otherLockerEnabledSet = other.isLockerEnabledSet();
		if (thisLockerEnabledSet || otherLockerEnabledSet)
		{
			if (!thisLockerEnabledSet || !otherLockerEnabledSet)
				return false;
			if (this.lockerEnabled != other.lockerEnabled)
				return false;
		}
		boolean thisHasSlotId = hasSlotId();
		boolean otherHasSlotId = other.hasSlotId();
		if (thisHasSlotId || otherHasSlotId)
		{
			if (!thisHasSlotId || !otherHasSlotId)
				return false;
			if (!this.slotId.equals(other.slotId))
				return false;
		}
		boolean thisHasLockerSlotId = hasLockerSlotId();
		boolean otherHasLockerSlotId = other.hasLockerSlotId();
		if (thisHasLockerSlotId || otherHasLockerSlotId)
		{
			if (!thisHasLockerSlotId || !otherHasLockerSlotId)
				return false;
			if (!this.lockerSlotId.equals(other.lockerSlotId))
				return false;
		}
		boolean thisHasDefenderSlotId = hasDefenderSlotId();
		boolean otherHasDefenderSlotId = other.hasDefenderSlotId();
		if (thisHasDefenderSlotId || otherHasDefenderSlotId)
		{
			if (!thisHasDefenderSlotId || !otherHasDefenderSlotId)
				return false;
			if (!this.defenderSlotId.equals(other.defenderSlotId))
				return false;
		}
		boolean thisHasNotificationSlotId = hasNotificationSlotId();
		boolean otherHasNotificationSlotId = other.hasNotificationSlotId();
		if (thisHasNotificationSlotId || otherHasNotificationSlotId)
		{
			if (!thisHasNotificationSlotId || !otherHasNotificationSlotId)
				return false;
			if (!this.notificationSlotId.equals(other.notificationSlotId))
				return false;
		}
		return true;
	}

	/**
	 * Returns the same value for every instance, so objects that contentEquals reports equal
	 * always share a hash code whatever fields they hold.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Reads fields until the STOP marker, dispatching on field id. The object is not reset first,
	 * so fields missing from the stream keep their current values. Reading into a new
	 * LockerConfig() therefore leaves domainPath as "/p/config" and the other defaults in place,
	 * and reading can never turn a String field back to null.
	 */
	@Override
	public void read(TProtocol protocol)
		throws TException
	{
		protocol.readStructBegin();
		while (true)
		{
			TField field = protocol.readFieldBegin();
			// A field of type 0 marks the end of the struct
			if (field.type == TType.STOP)
			{
				protocol.readStructEnd();
				// validate runs after readStructEnd, so it sees every field the stream carried.
				validate();
				return;
			}
			switch (field.id)
			{
			// Unknown ids are skipped whole according to their wire type, so streams carrying
			// extra fields still parse.
			default:
				TProtocolUtil.skip(protocol, field.type);
				break;
			case 1:
				// A known id arriving with an unexpected type is skipped the same way, and the
				// field keeps its earlier value.
				if (field.type == TType.STRING)
					domainUrl = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 2:
				if (field.type == TType.STRING)
					domainPath = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 3:
				if (field.type == TType.STRING)
					pubid = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 4:
				if (field.type == TType.STRING)
					moduleid = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 5:
				if (field.type == TType.I32)
				{
					titleResId = protocol.readI32();
					// The flag is raised only after readI32 returns, so if reading the value
					// throws, the field is not marked present.
					setTitleResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 6:
				if (field.type == TType.I32)
				{
					iconResId = protocol.readI32();
					setIconResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 7:
				if (field.type == TType.I32)
				{
					lockerTitleResId = protocol.readI32();
					setLockerTitleResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 8:
				if (field.type == TType.I32)
				{
					lockerIconResId = protocol.readI32();
					setLockerIconResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 12:
				if (field.type == TType.I32)
				{
					notificationIconResId = protocol.readI32();
					setNotificationIconResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 15:
				if (field.type == TType.I32)
				{
					useRealUserPresent = protocol.readI32();
					setUseRealUserPresentSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 16:
				if (field.type == TType.I32)
				{
					chargerNameResId = protocol.readI32();
					setChargerNameResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 17:
				if (field.type == TType.I32)
				{
					chargerDescResId = protocol.readI32();
					setChargerDescResIdSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 20:
				if (field.type == TType.BOOL)
				{
					// The read value replaces whatever was there, including the constructor
					// default of true, and flag 8 then makes it part of output and comparison.
					chargeEnabled = protocol.readBool();
					setChargeEnabledSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 21:
				if (field.type == TType.BOOL)
				{
					lockerEnabled = protocol.readBool();
					setLockerEnabledSet(true);
				}
				else
				{
					TProtocolUtil.skip(protocol, field.type);
				}
				break;
			case 40:
				if (field.type == TType.STRING)
					slotId = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 41:
				if (field.type == TType.STRING)
					lockerSlotId = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 42:
				if (field.type == TType.STRING)
					defenderSlotId = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			case 43:
				if (field.type == TType.STRING)
					notificationSlotId = protocol.readString();
				else
					TProtocolUtil.skip(protocol, field.type);
				break;
			}
			// Runs for every non-STOP field, skipped ones included, which keeps field begin and
			// end calls paired on the protocol.
			protocol.readFieldEnd();
		}
	}

	/**
	 * Imposes no checks. read, write and toJson each call it, so a check added here would apply to
	 * all three paths.
	 */
	public void validate()
		throws TException
	{
	}

	/**
	 * Emits present fields in ascending id order, using the same presence tests as contentEquals.
	 * Example: a default-constructed object writes only ids 2, 4, 40, 41, 42 and 43, since
	 * domainUrl and pubid are null and no primitive flag is raised.
	 */
	@Override
	public void write(TProtocol protocol)
		throws TException
	{
		validate();
		protocol.writeStructBegin(structDesc);
		if (domainUrl != null)
		{
			protocol.writeFieldBegin(domainUrlField);
			protocol.writeString(domainUrl);
			protocol.writeFieldEnd();
		}
		if (domainPath != null)
		{
			protocol.writeFieldBegin(domainPathField);
			protocol.writeString(domainPath);
			protocol.writeFieldEnd();
		}
		if (pubid != null)
		{
			protocol.writeFieldBegin(pubidField);
			protocol.writeString(pubid);
			protocol.writeFieldEnd();
		}
		if (moduleid != null)
		{
			protocol.writeFieldBegin(moduleidField);
			protocol.writeString(moduleid);
			protocol.writeFieldEnd();
		}
		// The stored titleResId is written only with flag 0 up; a value of 0 with the flag raised
		// is still written.
		if (isTitleResIdSet())
		{
			protocol.writeFieldBegin(titleResIdField);
			protocol.writeI32(titleResId);
			protocol.writeFieldEnd();
		}
		if (isIconResIdSet())
		{
			protocol.writeFieldBegin(iconResIdField);
			protocol.writeI32(iconResId);
			protocol.writeFieldEnd();
		}
		if (isLockerTitleResIdSet())
		{
			protocol.writeFieldBegin(lockerTitleResIdField);
			protocol.writeI32(lockerTitleResId);
			protocol.writeFieldEnd();
		}
		if (isLockerIconResIdSet())
		{
			protocol.writeFieldBegin(lockerIconResIdField);
			protocol.writeI32(lockerIconResId);
			protocol.writeFieldEnd();
		}
		if (isNotificationIconResIdSet())
		{
			protocol.writeFieldBegin(notificationIconResIdField);
			protocol.writeI32(notificationIconResId);
			protocol.writeFieldEnd();
		}
		if (isUseRealUserPresentSet())
		{
			protocol.writeFieldBegin(useRealUserPresentField);
			protocol.writeI32(useRealUserPresent);
			protocol.writeFieldEnd();
		}
		if (isChargerNameResIdSet())
		{
			protocol.writeFieldBegin(chargerNameResIdField);
			protocol.writeI32(chargerNameResId);
			protocol.writeFieldEnd();
		}
		if (isChargerDescResIdSet())
		{
			protocol.writeFieldBegin(chargerDescResIdField);
			protocol.writeI32(chargerDescResId);
			protocol.writeFieldEnd();
		}
		if (isChargeEnabledSet())
		{
			protocol.writeFieldBegin(chargeEnabledField);
			protocol.writeBool(chargeEnabled);
			protocol.writeFieldEnd();
		}
		if (isLockerEnabledSet())
		{
			protocol.writeFieldBegin(lockerEnabledField);
			protocol.writeBool(lockerEnabled);
			protocol.writeFieldEnd();
		}
		if (slotId != null)
		{
			protocol.writeFieldBegin(slotIdField);
			protocol.writeString(slotId);
			protocol.writeFieldEnd();
		}
		if (lockerSlotId != null)
		{
			protocol.writeFieldBegin(lockerSlotIdField);
			protocol.writeString(lockerSlotId);
			protocol.writeFieldEnd();
		}
		if (defenderSlotId != null)
		{
			protocol.writeFieldBegin(defenderSlotIdField);
			protocol.writeString(defenderSlotId);
			protocol.writeFieldEnd();
		}
		if (notificationSlotId != null)
		{
			protocol.writeFieldBegin(notificationSlotIdField);
			protocol.writeString(notificationSlotId);
			protocol.writeFieldEnd();
		}
		// The stop field must precede writeStructEnd; read loops on readFieldBegin until it sees
		// this marker.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	/**
	 * Puts each present field into the given JSONObject under its TField name, with the same
	 * presence tests as write. Keys already in json are overwritten and unrelated keys are left
	 * alone.
	 */
	@Override
	public void toJson(JSONObject json)
		throws TException
	{
		// validate sits outside the try block, so a TException it throws passes through unwrapped.
		validate();
		try
		{
			if (domainUrl != null)
			{
				Object value = domainUrl;
				String key = domainUrlField.name;
				json.put(key, value);
			}
			if (domainPath != null)
			{
				Object value = domainPath;
				String key = domainPathField.name;
				json.put(key, value);
			}
			if (pubid != null)
			{
				Object value = pubid;
				String key = pubidField.name;
				json.put(key, value);
			}
			if (moduleid != null)
			{
				Object value = moduleid;
				String key = moduleidField.name;
				json.put(key, value);
			}
			if (isTitleResIdSet())
			{
				// Primitives are boxed so they go through the same Object-valued put call as the
				// strings.
				Object value = Integer.valueOf(titleResId);
				String key = titleResIdField.name;
				json.put(key, value);
			}
			if (isIconResIdSet())
			{
				Object value = Integer.valueOf(iconResId);
				String key = iconResIdField.name;
				json.put(key, value);
			}
			if (isLockerTitleResIdSet())
			{
				Object value = Integer.valueOf(lockerTitleResId);
				String key = lockerTitleResIdField.name;
				json.put(key, value);
			}
			if (isLockerIconResIdSet())
			{
				Object value = Integer.valueOf(lockerIconResId);
				String key = lockerIconResIdField.name;
				json.put(key, value);
			}
			if (isNotificationIconResIdSet())
			{
				Object value = Integer.valueOf(notificationIconResId);
				String key = notificationIconResIdField.name;
				json.put(key, value);
			}
			if (isUseRealUserPresentSet())
			{
				Object value = Integer.valueOf(useRealUserPresent);
				String key = useRealUserPresentField.name;
				json.put(key, value);
			}
			if (isChargerNameResIdSet())
			{
				Object value = Integer.valueOf(chargerNameResId);
				String key = chargerNameResIdField.name;
				json.put(key, value);
			}
			if (isChargerDescResIdSet())
			{
				Object value = Integer.valueOf(chargerDescResId);
				String key = chargerDescResIdField.name;
				json.put(key, value);
			}
			if (isChargeEnabledSet())
			{
				Object value = Boolean.valueOf(chargeEnabled);
				String key = chargeEnabledField.name;
				json.put(key, value);
			}
			if (isLockerEnabledSet())
			{
				Object value = Boolean.valueOf(lockerEnabled);
				String key = lockerEnabledField.name;
				json.put(key, value);
			}
			if (slotId != null)
			{
				Object value = slotId;
				String key = slotIdField.name;
				json.put(key, value);
			}
			if (lockerSlotId != null)
			{
				Object value = lockerSlotId;
				String key = lockerSlotIdField.name;
				json.put(key, value);
			}
			if (defenderSlotId != null)
			{
				Object value = defenderSlotId;
				String key = defenderSlotIdField.name;
				json.put(key, value);
			}
			if (notificationSlotId != null)
			{
				Object value = notificationSlotId;
				String key = notificationSlotIdField.name;
				json.put(key, value);
			}
			return;
		}
		catch (Exception e)
		{
			// Any failure from put is rethrown as a TException so callers handle one exception
			// type; fields put before the failure remain in json.
			throw new TException(e);
		}
	}

	// The names the charger service (Charger, ChargerStarter, ChargerDialogs) uses for these fields.
	public String getPubId()
	{
		return getPubid();
	}

	public void setPubId(String value)
	{
		setPubid(value);
	}

	public String getModuleId()
	{
		return getModuleid();
	}

	public void setModuleId(String value)
	{
		setModuleid(value);
	}

	public int getTitleResourceId()
	{
		return getTitleResId();
	}

	/**
	 * Forwards to setTitleResId, so flag 0 is raised just as with the primary setter; the other
	 * alias setters likewise inherit their target's flag handling.
	 */
	public void setTitleResourceId(int value)
	{
		setTitleResId(value);
	}

	public int getIconResourceId()
	{
		return getIconResId();
	}

	public void setIconResourceId(int value)
	{
		setIconResId(value);
	}

	/**
	 * Maps to chargerNameResId (id 16), not titleResId; getNameResId below reads the same field.
	 */
	public int getNameResourceId()
	{
		return getChargerNameResId();
	}

	public void setNameResourceId(int value)
	{
		setChargerNameResId(value);
	}

	/**
	 * Maps to chargerDescResId (id 17); getDescResId reads the same field.
	 */
	public int getDescResourceId()
	{
		return getChargerDescResId();
	}

	public void setDescResourceId(int value)
	{
		setChargerDescResId(value);
	}

	public int getLockerTitleResourceId()
	{
		return getLockerTitleResId();
	}

	public void setLockerTitleResourceId(int value)
	{
		setLockerTitleResId(value);
	}

	public int getLockerIconResourceId()
	{
		return getLockerIconResId();
	}

	public void setLockerIconResourceId(int value)
	{
		setLockerIconResId(value);
	}

	public int getNotificationIconResourceId()
	{
		return getNotificationIconResId();
	}

	public void setNotificationIconResourceId(int value)
	{
		setNotificationIconResId(value);
	}

	/**
	 * Read-only alias with no setter of its own; setNameResourceId writes this field.
	 */
	public int getNameResId()
	{
		return getChargerNameResId();
	}

	public int getDescResId()
	{
		return getChargerDescResId();
	}

	public boolean isChargerEnabled()
	{
		return isChargeEnabled();
	}

	/**
	 * Forwards to setChargeEnabled, raising flag 8 so the value is written from then on.
	 */
	public void setChargerEnabled(boolean value)
	{
		setChargeEnabled(value);
	}

	/**
	 * Any nonzero value counts as true, for example 2 or -1. The field is read whether or not its
	 * flag is set, so the constructor default 0 gives false.
	 */
	public boolean isUseRealUserPresent()
	{
		return useRealUserPresent != 0;
	}

	/**
	 * Stores 1 or 0 through the int overload, raising flag 5, so after setUseRealUserPresent(true)
	 * isUseRealUserPresent returns true and write emits 1.
	 */
	public void setUseRealUserPresent(boolean value)
	{
		setUseRealUserPresent(value ? 1 : 0);
	}

	/**
	 * The URL the charger config is fetched from: domainUrl followed by domainPath.
	 */
	public String getConfigUrl()
	{
		// A null part becomes empty and no separator is inserted. With domainUrl unset and the
		// default domainPath the result is "/p/config", and a domainUrl ending in a slash yields a
		// doubled slash.
		return (domainUrl != null ? domainUrl : "") + (domainPath != null ? domainPath : "");
	}

	/**
	 * Same result as contentEquals, including false for null.
	 */
	public boolean isSameAs(LockerConfig other)
	{
		return contentEquals(other);
	}

	/**
	 * Returns this object itself, not a copy, so changes made through the result change this
	 * instance.
	 */
	public LockerConfig toExternal()
	{
		return this;
	}

	/**
	 * Goes through the copy constructor, so values and flags match and the copy writes exactly the
	 * same fields. String values are shared, which cannot leak changes because strings cannot be
	 * modified.
	 */
	public LockerConfig copy()
	{
		return new LockerConfig(this);
	}
}
