/*
 * Holds two lazily filled static collections: a map from dangerous permission names to user-facing
 * descriptions, and a set of package names treated as safe. Each getter fills its collection on
 * the first call and returns that same instance afterwards, so every caller shares it and can
 * change it. The safe set merges packages saved in preferences under white_app_list with a fixed
 * built-in set. It reads those preferences through AppContextHolder2, which therefore needs a
 * context before the first getWhiteList call.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DangerConfig {
    /**
     * Keyed by the full android.permission name. In each value, a newline separates what the
     * permission allows from the risk note.
     */
    private static Map<String, String> permissionDescriptions = new HashMap<>();
    private static Set<String> whiteList = new HashSet<>();


    /**
     * 获得危险权限
     */
    public static Map<String, String> getPermissionDescriptions() {
        // A non-empty map means it has already been filled, so the puts below run only once in a
        // process.
        if (permissionDescriptions.size() > 0) {
            return permissionDescriptions;
        }
        permissionDescriptions.put("android.permission.SEND_SMS", "Allows an App to send SMS messages.\nMay cause property loss and privacy leaks.");
        permissionDescriptions.put("android.permission.READ_SMS", "Allows an App to read SMS messages.\nMay cause property loss and privacy leaks.");
        permissionDescriptions.put("android.permission.RECEIVE_SMS", "Allows an App to receive SMS messages.\nMay cause property loss and privacy leaks.");
        permissionDescriptions.put("android.permission.WRITE_SECURE_SETTINGS", "Allows an App to read or write the secure system settings.\nMay cause system instability");
        permissionDescriptions.put("android.permission.DELETE_PACKAGES", "Allows an App to delete packages.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.INSTALL_PACKAGES", "Allows an App to install packages.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.CALL_PRIVILEGED", "Allows an App to call any phone number, including emergency numbers, without interface for user to confirm.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.BIND_APPWIDGET", "Allows an App to tell the AppWidget service which application can access AppWidget's data.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.ACCOUNT_MANAGER", "Allows Apps to call into AccountAuthenticators.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.BRICK", "Allows Apps to be able to disable the device (very dangerous!)");
        permissionDescriptions.put("android.permission.REBOOT", "Required to be able to reboot the device.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.SET_DEBUG_APP", "Configure an App for debugging.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.MASTER_CLEAR", "Allow an app to restore device to factory settings. \nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.CALL_PHONE", "Allows an App to initiate a phone call without going through the Dialer user interface for the user to confirm the call.\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.READ_LOGS", "Allows an App to read the low-level system log files(can contain the user's private information).\nNot for use by third-party Apps.");
        permissionDescriptions.put("android.permission.BROADCAST_SMS", "Allows an App to broadcast an SMS receipt notification.\nNot for use by third-party Apps");
        return permissionDescriptions;
    }

    public static Set<String> getWhiteList() {
        // The fixed entries always make the set non-empty after the first call. Changes to the
        // saved white_app_list made later in the same process are therefore never picked up.
        if (whiteList.size() > 0) {
            return whiteList;
        }
        // A null or empty saved set is skipped, leaving only the fixed entries.
        Set<String> wl = PrefsHelper.getStringSet(AppContextHolder2.getContext(), "white_app_list");
        if (wl != null && wl.size() > 0) {
            whiteList.addAll(wl);
        }
        // The fixed entries are added after the saved ones, and the HashSet collapses any
        // duplicates. VirusScanner skips every package in this set.
        whiteList.add("com.twitter.android");
        whiteList.add("com.microsoft.office.outlook");
        whiteList.add("com.skype.raider");
        whiteList.add("com.airbnb.android");
        whiteList.add("com.ebay.mobile");
        whiteList.add("com.pinterest");
        whiteList.add("com.ubercab");

        whiteList.add("com.kakao.talk");
        whiteList.add("com.facebook.katana");
        whiteList.add("com.whatsapp");
        whiteList.add("com.facebook.orca");
        whiteList.add("com.snapchat.android");
        whiteList.add("com.yahoo.mobile.client.android.mail");

        whiteList.add("com.viber.voip");
        whiteList.add("com.instagram.android");

        whiteList.add("com.google.android.youtube");
        whiteList.add("com.android.vending");

        return whiteList;
    }
}
