package unnamed;

import android.content.Context;

import com.mineto.sdk.util.ParamEncoder;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {
    public static boolean isConnected(Context context) {
        return ParamEncoder.isNetworkConnected(context);
    }
}
