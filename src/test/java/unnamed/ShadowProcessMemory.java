package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Robolectric's activity manager lists running processes but keeps no memory: here each running
 * process holds memory (PSS), and killing a package ends its processes and frees their memory.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
    private static final Map<Integer, Integer> pssKb = new HashMap<>();
    private static final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    private static CountDownLatch hold;

    /** Memory lookups wait until this latch opens (null: they don't wait). */
    public static void holdMemoryLookups(CountDownLatch latch) {
        hold = latch;
    }

    public static ShadowProcessMemory get() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        return Shadow.extract(am);
    }

    /** The device has this much memory available. */
    public static void setAvailableMemory(long bytes) {
        memory.availMem = bytes;
        memory.totalMem = 4 * bytes;
        get().setMemoryInfo(memory);
    }

    /** Starts a process with this pid holding this much memory. */
    public static void startProcess(String processName, int pid, int kilobytes) {
        ShadowProcessMemory shadow = get();
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>(shadow.getRunningAppProcesses());
        running.add(new ActivityManager.RunningAppProcessInfo(processName, pid, null));
        shadow.setProcesses(running);
        pssKb.put(pid, kilobytes);
    }

    public static boolean isRunning(String processName) {
        for (ActivityManager.RunningAppProcessInfo info : get().getRunningAppProcesses()) {
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) throws InterruptedException {
        if (hold != null) {
            hold.await();
        }
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            Integer kb = pssKb.get(pids[i]);
            infos[i].otherPss = kb == null ? 0 : kb;
        }
        return infos;
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        super.killBackgroundProcesses(packageName);
        List<ActivityManager.RunningAppProcessInfo> left = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : getRunningAppProcesses()) {
            if (info.processName.split(":")[0].equals(packageName)) {
                Integer kb = pssKb.remove(info.pid);
                memory.availMem += kb == null ? 0 : kb * 1024L;
            } else {
                left.add(info);
            }
        }
        setProcesses(left);
        setMemoryInfo(memory);
    }
}
