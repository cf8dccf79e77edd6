package unnamed;

import java.security.MessageDigest;

public class HashUtil {

    /**
     * MD5 of the text's UTF-8 bytes as lower-case hex.
     */
    public static String hash(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
