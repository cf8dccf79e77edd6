package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

/**
 * A config struct that reads and writes itself through a Thrift protocol and writes itself as JSON.
 */
public interface ThriftStruct {

    void read(TProtocol protocol) throws TException;

    void write(TProtocol protocol) throws TException;

    void toJson(JSONObject json) throws TException;
}
