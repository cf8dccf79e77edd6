/*
 * Holds an ad configuration made of scalar switches and three nested settings objects, and
 * converts it to and from a Thrift TProtocol and an org.json JSONObject. read and readJson fill an
 * instance one field at a time on top of its current values, which for a fresh instance are the
 * constructor defaults. write and toJson always emit every scalar, and emit a nested object only
 * when it is non-null. A four-entry flag array records which scalars were explicitly assigned,
 * while a nested object counts as present when it is non-null. equals compares values only and
 * ignores those flags.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class AdConfig implements ThriftStruct
{
	/**
	 * The field names below double as the JSON keys in readJson and toJson, so renaming one
	 * changes the JSON format.
	 */
	private static final TStruct structDesc = new TStruct("");
	private static final TField enableField = new TField("enable", TType.BOOL, (short)1);
	private static final TField adNeedField = new TField("adNeed", TType.BOOL, (short)2);
	private static final TField enforceCountField = new TField("enforceCount", TType.I32, (short)3);
	private static final TField enforceField = new TField("enforce", TType.STRUCT, (short)4);
	private static final TField showField = new TField("show", TType.STRUCT, (short)5);
	private static final TField configDownloadField = new TField("configDownload", TType.STRUCT, (short)6);
	/**
	 * The JSON key is "block_home", with an underscore, unlike the Java field name.
	 */
	private static final TField blockHomeField = new TField("block_home", TType.I32, (short)7);
	/**
	 * Index 0 is enable, 1 adNeed, 2 enforceCount and 3 blockHome; setters and both read paths set
	 * these flags, but equals and write never consult them.
	 */
	private boolean[] setFlags = new boolean[4];
	private boolean enable;
	private boolean adNeed;
	private int enforceCount;
	private EnforceConfig enforce;
	private FrequencyCap show;
	private FrequencyLimit configDownload;
	private int blockHome;

	/**
	 * Every field receives a default, yet all flags stay false, so a fresh instance reports
	 * nothing as set.
	 */
	public AdConfig()
	{
		this.enable = true;
		this.adNeed = true;
		this.enforceCount = 1;
		this.enforce = new EnforceConfig();
		this.show = new FrequencyCap();
		this.configDownload = new FrequencyLimit();
		this.blockHome = 0;
	}

	public AdConfig(AdConfig t)
	{
		// Both arrays have four entries, so the copy transfers every flag.
		System.arraycopy(t.setFlags, 0, this.setFlags, 0, t.setFlags.length);
		this.enable = t.enable;
		this.adNeed = t.adNeed;
		this.enforceCount = t.enforceCount;

		// A nested object is deep-copied only when the source has one; otherwise the copy keeps
		// null rather than a default instance, and write then omits that field.
		if (t.hasEnforce()) {
			this.enforce = new EnforceConfig(t.enforce);
		}

		if (t.hasShow()) {
			this.show = new FrequencyCap(t.show);
		}

		if (t.hasConfigDownload()) {
			this.configDownload = new FrequencyLimit(t.configDownload);
		}

		this.blockHome = t.blockHome;
	}

	public boolean getEnable() 
	{
		return this.enable;
	}

	/**
	 * Among the setters shown, this is the only one that stores a value; the others below only
	 * toggle a flag.
	 */
	public void setEnable(boolean t) 
	{
		this.enable = t;
		setEnableSet(true);
	}

	public void setEnableSet(boolean t) 
	{
		this.setFlags[0] = t;
	}

	public boolean getAdNeed() 
	{
		return this.adNeed;
	}

	public void setAdNeedSet(boolean t) 
	{
		this.setFlags[1] = t;
	}

	public int getEnforceCount() 
	{
		return this.enforceCount;
	}

	public void setEnforceCountSet(boolean t) 
	{
		this.setFlags[2] = t;
	}

	public EnforceConfig getEnforce() 
	{
		return this.enforce;
	}

	public boolean hasEnforce() 
	{
		return this.enforce != null;
	}

	public FrequencyCap getShow() 
	{
		return this.show;
	}

	public boolean hasShow() 
	{
		return this.show != null;
	}

	public boolean hasConfigDownload() 
	{
		return this.configDownload != null;
	}

	public int getBlockHome() 
	{
		return this.blockHome;
	}

	public void setBlockHomeSet(boolean t) 
	{
		this.setFlags[3] = t;
	}

	/**
	 * Returns false for null or for a non-AdConfig, and otherwise defers to equalsConfig.
	 */
	public boolean equals(Object t)
	{
		AdConfig o;
		if (t == null) {
			return false;
		}

		if ((t instanceof AdConfig)) {
			o = (AdConfig)t;
		} else {
			return false;
		}

		return equalsConfig(o);
	}

	public boolean equalsConfig(AdConfig t) 
	{
		if (t == null) {
			return false;
		}

		if (this.enable != t.enable) {
			return false;
		}

		if (this.adNeed != t.adNeed) {
			return false;
		}

		if (this.enforceCount != t.enforceCount) {
			return false;
		}

		boolean thisPresentEnforce = hasEnforce();
		boolean thatPresentEnforce = t.hasEnforce();
		// Two absent objects count as equal and exactly one absent counts as unequal; when both
		// are present, the nested type's own comparison method decides.
		if ((thisPresentEnforce) || (thatPresentEnforce)) {
			if ((!thisPresentEnforce) || (!thatPresentEnforce)) {
				return false;
			}

			if (!this.enforce.isSameAs(t.enforce)) {
				return false;
			}
		}

		boolean thisPresentShow = hasShow();
		boolean thatPresentShow = t.hasShow();
		if ((thisPresentShow) || (thatPresentShow)) {
			if ((!thisPresentShow) || (!thatPresentShow)) {
				return false;
			}

			if (!this.show.equalsConfig(t.show)) {
				return false;
			}
		}

		boolean thisPresentConfigDownload = hasConfigDownload();
		boolean thatPresentConfigDownload = t.hasConfigDownload();
		if ((thisPresentConfigDownload) || (thatPresentConfigDownload)) {
			if ((!thisPresentConfigDownload) || (!thatPresentConfigDownload)) {
				return false;
			}

			if (!this.configDownload.isEqualTo(t.configDownload)) {
				return false;
			}
		}

		if (this.blockHome != t.blockHome) {
			return false;
		}

		return true;
	}

	/**
	 * Returning a constant makes every pair of instances share a hash, which keeps hashCode
	 * consistent with equals whatever the field values.
	 */
	public int hashCode() {
		return 0;
	}

	public void read(TProtocol oprot) throws TException {
		oprot.readStructBegin();
		// Loops until a STOP field; any field missing from the stream keeps its current value.
		while (true) {
			TField field = oprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}

			switch (field.id) {
			case 1:
				// A known id that arrives with an unexpected wire type is skipped rather than
				// rejected, so the field stays unchanged and its flag stays false.
				if (field.type == TType.BOOL) {
					this.enable = oprot.readBool();
					this.setEnableSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 2:
				if (field.type == TType.BOOL) {
					this.adNeed = oprot.readBool();
					this.setAdNeedSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 3:
				if (field.type == TType.I32) {
					this.enforceCount = oprot.readI32();
					this.setEnforceCountSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 4:
				if (field.type == TType.STRUCT) {
					// A fresh instance replaces the old one, so none of the previous nested values
					// survive.
					this.enforce = new EnforceConfig();
					this.enforce.read(oprot);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 5:
				if (field.type == TType.STRUCT) {
					this.show = new FrequencyCap();
					this.show.read(oprot);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 6:
				if (field.type == TType.STRUCT) {
					this.configDownload = new FrequencyLimit();
					this.configDownload.read(oprot);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 7:
				if (field.type == TType.I32) {
					this.blockHome = oprot.readI32();
					this.setBlockHomeSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			// Unknown ids are consumed and discarded, so extra fields in the stream do not break
			// reading.
			default:
				TProtocolUtil.skip(oprot, field.type);
			}

			// Runs after every field, including skipped ones, so each readFieldBegin is paired
			// with an end.
			oprot.readFieldEnd();
		}

		oprot.readStructEnd();
		validate();
	}

	public void write(TProtocol oprot) throws TException {
		validate();

		// Fields are written in id order 1 to 7, and every scalar is written even when its flag is
		// false.
		oprot.writeStructBegin(structDesc);
		oprot.writeFieldBegin(enableField);
		oprot.writeBool(this.enable);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(adNeedField);
		oprot.writeBool(this.adNeed);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(enforceCountField);
		oprot.writeI32(this.enforceCount);
		oprot.writeFieldEnd();

		if (this.enforce != null) {
			oprot.writeFieldBegin(enforceField);
			this.enforce.write(oprot);
			oprot.writeFieldEnd();
		}

		if (this.show != null) {
			oprot.writeFieldBegin(showField);
			this.show.write(oprot);
			oprot.writeFieldEnd();
		}

		if (this.configDownload != null) {
			oprot.writeFieldBegin(configDownloadField);
			this.configDownload.write(oprot);
			oprot.writeFieldEnd();
		}

		oprot.writeFieldBegin(blockHomeField);
		oprot.writeI32(this.blockHome);
		oprot.writeFieldEnd();

		// The STOP marker is what ends the loop in read.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	public void readJson(JSONObject oprot) throws TException {
		// Only keys that are present override values, so {"enable":false,"block_home":2} changes
		// just those two fields and sets flags 0 and 3. Under org.json, optBoolean yields false
		// for a non-boolean value and optInt yields 0 for a non-numeric one, so
		// "enforceCount":"abc" stores 0 and still sets the flag.
		validate();
		try {
			if (oprot.has(enableField.name)) {
				this.enable = oprot.optBoolean(enableField.name);
				this.setEnableSet(true);
			}

			if (oprot.has(adNeedField.name)) {
				this.adNeed = oprot.optBoolean(adNeedField.name);
				this.setAdNeedSet(true);
			}

			if (oprot.has(enforceCountField.name)) {
				this.enforceCount = oprot.optInt(enforceCountField.name);
				this.setEnforceCountSet(true);
			}

			// optJSONObject yields null when the value is not an object; even then, the nested
			// instance is replaced before fromJson receives that result.
			if (oprot.has(enforceField.name)) {
				this.enforce = new EnforceConfig();
				this.enforce.fromJson(oprot.optJSONObject(enforceField.name));
			}

			if (oprot.has(showField.name)) {
				this.show = new FrequencyCap();
				this.show.readJson(oprot.optJSONObject(showField.name));
			}

			if (oprot.has(configDownloadField.name)) {
				this.configDownload = new FrequencyLimit();
				this.configDownload.fromJson(oprot.optJSONObject(configDownloadField.name));
			}

			if (oprot.has(blockHomeField.name))
			{
				this.blockHome = oprot.optInt(blockHomeField.name);
				this.setBlockHomeSet(true);
			}
		} catch (Exception e) {
			throw new TException(e); 
		} 
	}

	public void toJson(JSONObject oprot) throws TException {
		validate();
		try {
			// Scalars are always emitted, so the output includes defaults that were never set.
			Boolean jsonEnable = this.enable;
			oprot.put(enableField.name, jsonEnable);
			Boolean jsonAdNeed = this.adNeed;
			oprot.put(adNeedField.name, jsonAdNeed);
			Integer jsonEnforceCount = this.enforceCount;
			oprot.put(enforceCountField.name, jsonEnforceCount);

			// Nested objects appear only when non-null, which matches the presence rule used by
			// write.
			if (this.enforce != null) {
				JSONObject jsonEnforce = new JSONObject();
				this.enforce.toJson(jsonEnforce);
				oprot.put(enforceField.name, jsonEnforce);
			}

			if (this.show != null) {
				JSONObject jsonShow = new JSONObject();
				this.show.toJson(jsonShow);
				oprot.put(showField.name, jsonShow);
			}

			if (this.configDownload != null) {
				JSONObject jsonConfigDownload = new JSONObject();
				this.configDownload.toJson(jsonConfigDownload);
				oprot.put(configDownloadField.name, jsonConfigDownload);
			}

			Integer jsonBlockHome = this.blockHome;
			oprot.put(blockHomeField.name, jsonBlockHome);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	public void validate() throws TException {
	}
}
