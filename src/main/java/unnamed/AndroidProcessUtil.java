package unnamed;

import android.util.Log;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for reading process-related information from the OS.
 */
public class AndroidProcessUtil
{
    /**
     * Off by default, so both logDebug overloads return before formatting anything.
     */
    private static boolean DEBUG = false;

    public static void logDebug(String message, Object ... args) {
        if (!DEBUG)
            return;
        // Formatting is skipped without arguments so a literal '%' in a plain message does not
        // throw.
        if (args.length != 0)
            message = String.format(message, args);
        Log.d("AndroidProcesses", message);
    }

    public static void logDebug(Throwable t, String message, Object ... args) {
        if (!DEBUG)
            return;
        if (args.length != 0)
            message = String.format(message, args);
        Log.d("AndroidProcesses", message, t);
    }

    /**
     * Gets a list of the application processes currently running on the device.
     *
     * @return the running processes
     */
    public static List<AndroidAppProcess> listProcesses() {
        ArrayList<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();

        // listFiles returns null if /proc cannot be read, and the loop below would then throw.
        File[] files = new File("/proc").listFiles();
        int pid;

        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    // Only numeric directory names are process ids; others are skipped.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    // Just skip if the directory name isn't an integer, means it isn't a process entry anyway
                    continue;
                }
                try {
                    // A process can exit between listing and reading, so read errors are logged
                    // and that entry is skipped instead of ending the scan.
                    processes.add(new AndroidAppProcess(pid));
                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                    // Not every process within proc corresponds to an android app
                } catch (IOException e) {
                    logDebug(e, "Error reading from /proc/%d.", pid);
                }
            }
        }
        return processes;
    }

}
