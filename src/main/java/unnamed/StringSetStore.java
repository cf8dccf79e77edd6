/*
 * Persists a string map and string sets in a private SharedPreferences file. The map is stored as
 * JSON text under one key and parsed back into a HashMap. Sets use the preference store's own
 * string-set support. Writes use commit, which writes synchronously and returns a result that is
 * ignored here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringSetStore {

    public static void saveWhiteList(Context context, Map<String, String> map) {
        JSONArray json = new JSONArray();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        // One JSONObject collects every entry and is appended once per entry. For example, two
        // entries give an array of two identical objects, each holding both pairs, which loading
        // merges back into one map.
        JSONObject j = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            try {
                j.put(next.getKey(), next.getValue());
            } catch (JSONException e) {
            }
            json.put(j);
        }
        SharedPreferences info = context.getSharedPreferences(
                "PER_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = info.edit();
        editor.putString("SP_WHITE_LIST", json.toString());
        editor.commit();
    }

    public static Map<String, String> loadWhiteList(Context context) {
        SharedPreferences info = context.getSharedPreferences(
                "PER_SP", Context.MODE_PRIVATE);
        String save = info.getString("SP_WHITE_LIST", "");
        Map<String, String> result = new HashMap<String, String>();
        try {
            // Any JSONException stops parsing and returns the entries read so far.
            JSONArray json = new JSONArray(save);
            for (int i = 0; i < json.length(); i++) {
                JSONObject j = json.getJSONObject(i);
                JSONArray keys = j.names();
                if (keys != null) {
                    for (int j2 = 0; j2 < keys.length(); j2++) {
                        String key = keys.getString(j2);
                        String value = j.getString(key);
                        // A key seen again overwrites the earlier value, so repeated objects
                        // collapse to one entry per key.
                        result.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    public static Set<String> getStringSet(Context context, String key) {
        SharedPreferences info = context.getSharedPreferences(
                "PER_SP", Context.MODE_PRIVATE);
        // A copy: SharedPreferences' own set must not be modified in place.
        return new HashSet<String>(info.getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(Context context, String key, Set<String> set) {
        SharedPreferences info = context.getSharedPreferences(
                "PER_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = info.edit();
        edit.putStringSet(key, set);
        edit.commit();
    }
}
