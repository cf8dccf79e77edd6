/*
 * Models a Thrift struct with no fields. read consumes and discards every field up to STOP, and
 * write emits only the struct frame and STOP. readJson and toJson only run validate, so they
 * neither read nor add keys. Any instance equals any other, and hashCode returns a constant to
 * match.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

public class EmptyConfig implements ThriftStruct {

    private static final TStruct structDesc = new TStruct("");

    @Override
    public boolean equals(Object object) {
        if (object == null){
            return false;
        }else{
            if (object instanceof EmptyConfig){
                return isEqualTo((EmptyConfig) object);
            }else{
            	return false;
            }
        }
    }

    /**
     * Skips every field, whatever its id or type, so the stream stays aligned for whatever follows
     * this struct.
     */
    @Override
    public void read(TProtocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        TField tField;
        while (true) {
            tField = tProtocol.readFieldBegin();
            if (tField.type != TType.STOP) {
                switch (tField.id) {
                    default:
                        TProtocolUtil.skip(tProtocol, tField.type);
                        break;
                }
                tProtocol.readFieldEnd();
            } else {
                tProtocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(structDesc);
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Ignores the contents of the object; only validate runs.
     */
    public void readJson(JSONObject jSONObject) throws TException {
        validate();
    }

    @Override
    public void toJson(JSONObject jSONObject) throws TException {
        validate();
    }

    public void validate() throws TException {
    }

    public EmptyConfig() {
    }

    public EmptyConfig(EmptyConfig emptyConfig) {
    }

    /**
     * Any non-null instance matches, because there is no state to compare.
     */
    public boolean isEqualTo(EmptyConfig emptyConfig) {
        return emptyConfig != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
