package unnamed;

/**
 * One running process. packageName is the process name as given, ":service" suffix included.
 */
public class ProcessInfo {
    public String processName;
    public String packageName;
    public int pid;
    public int uid;
    public boolean foreground;

    public ProcessInfo(String processName, int pid, int uid, boolean foreground) {
        this.processName = processName;
        this.packageName = processName;
        this.pid = pid;
        this.uid = uid;
        this.foreground = foreground;
    }
}
