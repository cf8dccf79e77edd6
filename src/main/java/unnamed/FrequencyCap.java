/*
 * Holds a frequency cap made of a maximum count and a long interval, and moves it to and from
 * Thrift and org.json following the same pattern as AdConfig. Reads overlay the current values one
 * field at a time, writes always emit both fields, and a two-entry flag array records which fields
 * were explicitly assigned.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class FrequencyCap implements ThriftStruct
{
	private static final TStruct structDesc = new TStruct("");
	private static final TField maxField = new TField("max", TType.I32, (short)1);
	private static final TField intervalSField = new TField("intervalS", TType.I64, (short)2);
	/**
	 * Index 0 is max and index 1 is intervalS; equals ignores these flags.
	 */
	private boolean[] setFlags = new boolean[2];
	private int max;
	private long intervalS;

	/**
	 * A fresh instance has max 100 and intervalS 1, with both flags false.
	 */
	public FrequencyCap()
	{
		this.max = 100;
		this.intervalS = 1L;
	}

	/**
	 * Only primitives are involved, so this plain field copy produces an independent instance.
	 */
	public FrequencyCap(FrequencyCap t)
	{
		System.arraycopy(t.setFlags, 0, this.setFlags, 0, t.setFlags.length);
		this.max = t.max;
		this.intervalS = t.intervalS;
	}

	public int getMax()
	{
		return this.max;
	}

	public void setMaxSet(boolean t)
	{
		this.setFlags[0] = t;
	}

	public long getIntervalS()
	{
		return this.intervalS;
	}

	public void setIntervalSSet(boolean t)
	{
		this.setFlags[1] = t;
	}

	public boolean equals(Object t)
	{
		FrequencyCap o;
		if (t == null) {
			return false;
		}

		if ((t instanceof FrequencyCap)) {
			o = (FrequencyCap)t;
		} else {
			return false;
		}

		return equalsConfig(o);
	}

	/**
	 * Only the values are compared, so an instance read from {"max":100} equals a fresh one even
	 * though its max flag differs.
	 */
	public boolean equalsConfig(FrequencyCap t)
	{
		if (t == null) {
			return false;
		}

		if (this.max != t.max) {
			return false;
		}

		if (this.intervalS != t.intervalS) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		return 0;
	}

	public void read(TProtocol oprot) throws TException {
		oprot.readStructBegin();
		// Id 1 must arrive as I32 and id 2 as I64; any other type, or any unknown id, is skipped.
		while (true) {
			TField field = oprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}

			switch (field.id) {
			case 1:
				if (field.type == TType.I32) {
					this.max = oprot.readI32();
					this.setMaxSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			case 2:
				if (field.type == TType.I64) {
					// If id 2 arrives as I32, it is skipped and the interval keeps its previous
					// value, 1 for a fresh instance.
					this.intervalS = oprot.readI64();
					this.setIntervalSSet(true);
				} else {
					TProtocolUtil.skip(oprot, field.type);
				}

				break;
			default:
				TProtocolUtil.skip(oprot, field.type);
			}

			oprot.readFieldEnd();
		}

		oprot.readStructEnd();
		validate();
	}

	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(structDesc);
		oprot.writeFieldBegin(maxField);
		oprot.writeI32(this.max);
		oprot.writeFieldEnd();
		// Both fields are written regardless of their flags.
		oprot.writeFieldBegin(intervalSField);
		oprot.writeI64(this.intervalS);
		oprot.writeFieldEnd();

		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Only keys that are present apply, so {"intervalS":60} sets intervalS to 60 and flag 1 while
	 * max keeps its value; under org.json, a non-numeric value reads as 0.
	 */
	public void readJson(JSONObject oprot) throws TException {
		validate();
		try {
			if (oprot.has(maxField.name)) {
				this.max = oprot.optInt(maxField.name);
				this.setMaxSet(true);
			}

			if (oprot.has(intervalSField.name)) {
				this.intervalS = oprot.optLong(intervalSField.name);
				this.setIntervalSSet(true);
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	public void toJson(JSONObject oprot) throws TException
	{
		validate();
		try {
			Integer jsonMax = this.max;
			oprot.put(maxField.name, jsonMax);

			// Both values are always emitted, so the output includes any defaults that were never
			// set.
			Long jsonIntervalS = this.intervalS;
			oprot.put(intervalSField.name, jsonIntervalS);
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Performs no checks, so values such as a negative max pass unchanged through read, write and
	 * the JSON methods.
	 */
	public void validate() throws TException {
	}
}
