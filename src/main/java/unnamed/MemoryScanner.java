/*
 * Adds up ProcessMemoryReader.getProcessMemory across the processes ProcessLister returns. The
 * constructor starts a thread that sets timedOut after the given milliseconds, and the loop stops
 * at the next process once it is set. An early stop returns a partial sum with nothing to show it
 * was cut short.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import java.util.List;

public class MemoryScanner {
    boolean timedOut=false;
    private Context context;
    public MemoryScanner(Context context,int timeout) {
        this.context=context;
        startTimeout(timeout);
    }

    /**
     * The sum starts at 0, so an empty list, or a timeout before the first process, returns 0. The
     * units are whatever getProcessMemory returns.
     */
    public int getTotalMemory() {
        int totalMemory = 0;
        List<ProcessInfo> processes = ProcessLister.listRunningProcesses(context);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ProcessInfo process : processes) {
            if(timedOut){
                break;
            }
            totalMemory += ProcessMemoryReader.getProcessMemory(am, process);
        }
        return totalMemory;
    }

    private void startTimeout(int timeout){
        Logger.log("demo","扫描内存总时间："+timeout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(timeout);
                timedOut=true;
            }
        }).start();
    }
}
