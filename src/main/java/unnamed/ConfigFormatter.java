package unnamed;

import android.content.Context;
import android.util.Base64;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Turns the charger SDK's config structs into Thrift binary bytes (kept Base64 in
 * SharedPreferences or put in intent extras) and back, and into JSON text for the log.
 */
public class ConfigFormatter {

    public static String format(Object value) {
        if (!(value instanceof ThriftStruct)) {
            return String.valueOf(value);
        }
        try {
            JSONObject json = new JSONObject();
            ((ThriftStruct) value).toJson(json);
            return json.toString();
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    public static byte[] toBytes(ThriftStruct value) {
        if (value == null) {
            return null;
        }
        try {
            TMemoryBuffer buffer = new TMemoryBuffer(256);
            value.write(new TBinaryProtocol(buffer));
            return Arrays.copyOf(buffer.getArray(), buffer.length());
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "toBytes " + e);
            return null;
        }
    }

    /**
     * Null for null or unreadable bytes.
     */
    public static <T extends ThriftStruct> T fromBytes(byte[] data, Class<T> valueClass) {
        if (data == null) {
            return null;
        }
        try {
            T value = valueClass.newInstance();
            value.read(new TBinaryProtocol(new TMemoryInputTransport(data)));
            return value;
        } catch (Exception e) {
            AdLog.info(AdLog.defaultTag, "fromBytes " + e);
            return null;
        }
    }

    public static <T extends ThriftStruct> T load(Context context, String prefsName, String key, Class<T> valueClass) {
        String text = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
        return text != null ? fromBytes(Base64.decode(text, Base64.NO_WRAP), valueClass) : null;
    }

    public static void save(Context context, String prefsName, String key, ThriftStruct value) {
        byte[] data = toBytes(value);
        if (data == null) {
            return;
        }
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
    }
}
