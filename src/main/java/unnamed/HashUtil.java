package unnamed;

import okio.ByteString;

public class HashUtil {

    /**
     * MD5 of the text's UTF-8 bytes as lower-case hex.
     */
    public static String hash(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
