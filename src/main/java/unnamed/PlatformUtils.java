package unnamed;

import android.text.TextUtils;

public class PlatformUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
