package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Joins the entries as key, keyValueSeparator, URL-encoded value, each pair after the first
     * preceded by separator; e.g. {a=1, b=x y} with "&" and "=" gives "a=1&b=x+y".
     */
    public static String join(Map<String, String> values, String separator, String keyValueSeparator) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (text.length() > 0) {
                text.append(separator);
            }
            String value = entry.getValue() != null ? entry.getValue() : "";
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
            }
            text.append(entry.getKey()).append(keyValueSeparator).append(value);
        }
        return text.toString();
    }

    public static String describe(Intent intent) {
        if (intent == null) {
            return "null";
        }
        return intent + (intent.getExtras() != null ? " extras:" + intent.getExtras().keySet() : "");
    }
}
