package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import org.json.JSONObject;

/**
 * Configuration for auto enforce
 */
public class EnforceConfig
        implements ThriftStruct {

    private static final TStruct STRUCT_DESC = new TStruct("");

    private static final TField USER_AUTO_ENFORCE_ENABLE_FIELD = new TField(
            "userAutoEnforceEnable", TType.I32, (short) 1);

    private static final TField AUTO_ENFORCE_FIELD = new TField("autoEnforce", TType.I32,
            (short) 2);

    private static final TField FIRST_ENFORCE_ON_TIME_FIELD     = new TField(
            "firstEnforceOnTime", TType.I64, (short) 3);

    private static final TField ENFORCE_ON_TIME_FIELD = new TField(
            "enforceOnTime", TType.I64, (short) 4);


    private int userAutoEnforceEnable;
    private int autoEnforce;
    private long firstEnforceOnTime;
    private long enforceOnTime;

    private boolean[] enforceIsSet;

    public EnforceConfig() {
        enforceIsSet = new boolean[4];

        userAutoEnforceEnable = 1;

        autoEnforce = 1;

        firstEnforceOnTime = 172800000L;

        enforceOnTime = 432000000L;

    }

    public EnforceConfig(EnforceConfig other) {
        enforceIsSet = new boolean[4];

        System.arraycopy(other.enforceIsSet, 0, enforceIsSet, 0, other.enforceIsSet.length);

        this.userAutoEnforceEnable = other.userAutoEnforceEnable;

        this.autoEnforce = other.autoEnforce;

        this.firstEnforceOnTime = other.firstEnforceOnTime;

        this.enforceOnTime = other.enforceOnTime;

    }


    /**
     * Marks whether userAutoEnforceEnable is set
     */
    public void setUserAutoEnforceEnable(boolean isSet) {
        this.enforceIsSet[0] = isSet;
    }

    /**
     * @return autoEnforce
     */
    public int getAutoEnforce() {
        return this.autoEnforce;
    }

    /**
     * Marks whether autoEnforce is set
     */
    public void setAutoEnforce(boolean isSet) {
        this.enforceIsSet[1] = isSet;
    }


    /**
     * @return firstEnforceOnTime
     */
    public long getFirstEnforceOnTime() {
        return this.firstEnforceOnTime;
    }

    /**
     * Marks whether firstEnforceOnTime is set
     */
    public void setFirstEnforceOnTime(boolean isSet) {
        this.enforceIsSet[2] = isSet;
    }


    /**
     * @return enforceOnTime
     */
    public long getEnforceOnTime() {
        return this.enforceOnTime;
    }

    /**
     * Marks whether enforceOnTime is set
     */
    public void setEnforceOnTime(boolean isSet) {
        this.enforceIsSet[3] = isSet;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof EnforceConfig) {
            return this.isSameAs((EnforceConfig)obj);
        }

        return false;
    }

    public boolean isSameAs(EnforceConfig other) {
        if (other == null) {
            return false;
        }

        if (this.userAutoEnforceEnable != other.userAutoEnforceEnable) {
            return false;
        }

        if (this.autoEnforce != other.autoEnforce) {
            return false;
        }

        if (this.firstEnforceOnTime != other.firstEnforceOnTime) {
            return false;
        }

        if (this.enforceOnTime != other.enforceOnTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol)
            throws TException {
        protocol.readStructBegin();

        while (true) {
            TField field = protocol.readFieldBegin();

            // type 0 marks the end of the struct
            if (field.type == TType.STOP) {
                break;
            }

            // type 8: i32, type 10: i64
            switch (field.id) {
                case 1:
                    if (field.type == TType.I32) {
                        this.userAutoEnforceEnable = protocol.readI32();
                        setUserAutoEnforceEnable(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.I32) {
                        this.autoEnforce = protocol.readI32();
                        setAutoEnforce(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.I64) {
                        this.firstEnforceOnTime = protocol.readI64();
                        setFirstEnforceOnTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 4:
                    if (field.type == TType.I64) {
                        this.enforceOnTime = protocol.readI64();
                        setEnforceOnTime(true);
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }

            protocol.readFieldEnd();
        }

        protocol.readStructEnd();

        validate();
    }

    @Override
    public void write(TProtocol protocol)
            throws TException {
        validate();

        protocol.writeStructBegin(STRUCT_DESC);

        protocol.writeFieldBegin(USER_AUTO_ENFORCE_ENABLE_FIELD);
        protocol.writeI32(this.userAutoEnforceEnable);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(AUTO_ENFORCE_FIELD);
        protocol.writeI32(this.autoEnforce);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(FIRST_ENFORCE_ON_TIME_FIELD);
        protocol.writeI64(this.firstEnforceOnTime);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(ENFORCE_ON_TIME_FIELD);
        protocol.writeI64(this.enforceOnTime);
        protocol.writeFieldEnd();

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void fromJson(JSONObject jsonObject)
            throws TException {
        validate();

        try {
            if (jsonObject.has(USER_AUTO_ENFORCE_ENABLE_FIELD.name)) {
                this.userAutoEnforceEnable = jsonObject.optInt(USER_AUTO_ENFORCE_ENABLE_FIELD
                        .name);
                setUserAutoEnforceEnable(true);
            }

            if (jsonObject.has(AUTO_ENFORCE_FIELD.name)) {
                this.autoEnforce = jsonObject.optInt(AUTO_ENFORCE_FIELD.name);
                setAutoEnforce(true);
            }

            if (jsonObject.has(FIRST_ENFORCE_ON_TIME_FIELD.name)) {
                this.firstEnforceOnTime = jsonObject.optLong(FIRST_ENFORCE_ON_TIME_FIELD.name);
                setFirstEnforceOnTime(true);
            }

            if (jsonObject.has(ENFORCE_ON_TIME_FIELD.name)) {
                this.enforceOnTime = jsonObject.optLong(ENFORCE_ON_TIME_FIELD.name);
                setEnforceOnTime(true);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    @Override
    public void toJson(JSONObject jsonObject)
            throws TException {
        validate();

        try {

            jsonObject.put(USER_AUTO_ENFORCE_ENABLE_FIELD.name, this.userAutoEnforceEnable);

            jsonObject.put(AUTO_ENFORCE_FIELD.name, this.autoEnforce);

            jsonObject.put(FIRST_ENFORCE_ON_TIME_FIELD.name, this.firstEnforceOnTime);

            jsonObject.put(ENFORCE_ON_TIME_FIELD.name, this.enforceOnTime);

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void validate()
            throws TException {

    }

}
