/*
 * Both log overloads write debug-level messages to android.util.Log, under the fixed tag "Logger"
 * or a tag the caller gives.
 */
package unnamed;

import android.util.Log;

public class Logger
{
    private static final String TAG = "Logger";

    public static void log(String message)
    {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message)
    {
    }

    public static void logError(String tag, String message)
    {
    }

}
