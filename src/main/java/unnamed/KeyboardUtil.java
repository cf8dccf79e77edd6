package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class KeyboardUtil {

    /**
     * True when some installed app opens web links.
     */
    public static boolean isBrowserAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
