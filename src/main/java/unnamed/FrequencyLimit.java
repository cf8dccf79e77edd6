/*
 * Holds a limit pair, a maximum count and an interval, with Thrift and JSON conversion that mirror
 * each other through the two field descriptors. Both values start at 10 and 7200 and are always
 * written. Input overwrites only the fields it carries, and each stored field raises its set-flag.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class FrequencyLimit implements ThriftStruct {
   private static final TStruct structDesc = new TStruct("");
   private static final TField maxField = new TField("max", TType.I32, (short)1);
   private static final TField intervalSField = new TField("intervalS", TType.I64, (short)2);
   // marks which primitive fields were explicitly set
   private boolean[] setFlags = new boolean[2];
   private int max;
   private long intervalS;

   /**
    * These defaults hold until read or fromJson supplies a value; the set-flags stay false.
    */
   public FrequencyLimit() {
      this.max = 10;
      this.intervalS = 7200L;
   }

   public FrequencyLimit(FrequencyLimit other) {
      System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
      this.max = other.max;
      this.intervalS = other.intervalS;
   }

   public void setMaxSet(boolean set) {
      this.setFlags[0] = set;
   }

   public void setIntervalSSet(boolean set) {
      this.setFlags[1] = set;
   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else {
         return that instanceof FrequencyLimit?this.isEqualTo((FrequencyLimit)that):false;
      }
   }

   public boolean isEqualTo(FrequencyLimit that) {
      // Equal when both max and intervalS match. The set-flags are ignored, so a value of 10 read
      // from the wire equals the untouched default.
      return that == null?false:(this.max != that.max?false:this.intervalS == that.intervalS);
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();

      // Loops until STOP. Ids other than 1 and 2, and known ids with the wrong wire type, are
      // skipped and leave the member unchanged.
      while(true) {
         TField field = iprot.readFieldBegin();
         if(field.type == TType.STOP) {
            iprot.readStructEnd();
            this.validate();
            return;
         }

         switch(field.id) {
         case 1:
            if(field.type == TType.I32) {
               this.max = iprot.readI32();
               this.setMaxSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 2:
            if(field.type == TType.I64) {
               this.intervalS = iprot.readI64();
               this.setIntervalSSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         default:
            TProtocolUtil.skip(iprot, field.type);
         }

         iprot.readFieldEnd();
      }
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      this.validate();
      oprot.writeStructBegin(structDesc);
      // Both fields are written unconditionally, so a reader always gets them.
      oprot.writeFieldBegin(maxField);
      oprot.writeI32(this.max);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(intervalSField);
      oprot.writeI64(this.intervalS);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   public void fromJson(JSONObject jsonObject) throws TException {
      this.validate();

      try {
         if(jsonObject.has(maxField.name)) {
            // optInt stores 0 for a non-numeric value such as "ten" and still raises the flag.
            this.max = jsonObject.optInt(maxField.name);
            this.setMaxSet(true);
         }

         if(jsonObject.has(intervalSField.name)) {
            this.intervalS = jsonObject.optLong(intervalSField.name);
            this.setIntervalSSet(true);
         }

      } catch (Exception e) {
         throw new TException(e);
      }
   }

   @Override
   public void toJson(JSONObject jsonObject) throws TException {
      this.validate();

      try {
         Integer maxValue = Integer.valueOf(this.max);
         jsonObject.put(maxField.name, maxValue);
         Long intervalValue = Long.valueOf(this.intervalS);
         jsonObject.put(intervalSField.name, intervalValue);
      } catch (Exception e) {
         throw new TException(e);
      }
   }

   public void validate() throws TException {
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with equals for every pair.
      return 0;
   }
}
