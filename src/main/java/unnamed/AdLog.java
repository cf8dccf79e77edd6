/*
 * Static wrapper over android.util.Log that writes nothing unless the enabled flag is set. info,
 * debug and debugTagged add the caller's file name and line to the message, except for the test
 * tag, which gets a plain message with a leading space. warn and error pass the message through
 * unchanged, and log and logWarn just delegate to debug and warn. The tag fields are mutable
 * statics, and several of them start as aliases of the default or test tag.
 */
package unnamed;

import android.util.Log;

/**
 * 日志相关
 */

public class AdLog {

    public static String defaultTag = "AD_SDK";
    public static String testTag = "TEST_AD_SDK";
    public static String TAG = defaultTag;
    public static String TAG_LOAD = defaultTag;
    public static String TIKTOK_TAG = defaultTag;
    public static String EVENT_TAG = testTag;
    public static String TAG_EVENT = testTag;
    /**
     * Off by default, so it must be set to true before any output appears.
     */
    public static boolean enabled = false;

    public static void info(String tag, String msg) {
        if (enabled) {
            // When logging is enabled the tag must be non-null, because equals is called on it.
            if (tag.equals(testTag)) {
                Log.i(tag, " " + msg);
            } else {
                StackTraceElement ste = getCallerElement();
                String fileName = ste.getFileName();
                int line = ste.getLineNumber();
                Log.i(tag, " " + msg + "(" + fileName + ":" + line + ")");
            }
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            if (tag.equals(testTag)) {
                Log.d(tag, " " + msg);
            } else {
                StackTraceElement ste = getCallerElement();
                String fileName = ste.getFileName();
                int line = ste.getLineNumber();
                Log.d(tag, " " + msg + "(" + fileName + ":" + line + ")");
            }
        }
    }

    public static void debugTagged(String tag, String msg) {
        if (enabled) {
            if (tag.equals(testTag)) {
                Log.d(tag, " " + msg);
            } else {
                StackTraceElement ste = getCallerElement();
                String fileName = ste.getFileName();
                int line = ste.getLineNumber();
                // Differs from debug only in that the tag is repeated at the start of the message
                // body.
                Log.d(tag, tag + " " + msg + "(" + fileName + ":" + line + ")");
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    // First stack frame outside this class that follows a frame of this class, i.e. the caller
    private static StackTraceElement getCallerElement() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        boolean previousWasLog = false;
        for (StackTraceElement element : elements) {
            boolean isLog = element.getClassName().equals(AdLog.class.getName());
            // Example: the stack holds VM frames, then getCallerElement and debug (both AdLog),
            // then for instance AdEventTracker.track. The first non-AdLog frame that directly
            // follows an AdLog frame is track, and it is returned.
            if (previousWasLog && !isLog) {
                return element;
            }
            previousWasLog = isLog;
        }
        return null;
    }
}
