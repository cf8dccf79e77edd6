package unnamed;

import android.app.ActivityManager;
import android.os.Debug;

import java.util.List;

/**
 * Memory (PSS, in bytes) a process holds. A process listed without a pid (pid 0, API 24+) is looked
 * up by name among the running processes; 0 when it is not running.
 */
public class ProcessMemoryReader {

    public static int getProcessMemory(ActivityManager am, ProcessInfo process) {
        return (int) load(am, process);
    }

    public static long loadCacheSize(ActivityManager am, ProcessInfo process) {
        return load(am, process);
    }

    public static long load(ActivityManager am, ProcessInfo process) {
        try {
            int pid = process.pid;
            if (pid == 0) {
                List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
                if (running != null) {
                    for (ActivityManager.RunningAppProcessInfo info : running) {
                        if (info.processName != null && info.processName.equals(process.processName)) {
                            pid = info.pid;
                        }
                    }
                }
            }
            if (pid == 0) {
                return 0;
            }
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
            if (infos == null || infos.length == 0) {
                return 0;
            }
            return infos[0].getTotalPss() * 1024L;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
