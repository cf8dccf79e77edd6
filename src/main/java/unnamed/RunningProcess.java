/*
 * Holds one process entry: its process and package names, uid, a checked flag starting false and
 * an enabled flag starting true.
 */
package unnamed;

public class RunningProcess {

    public String processName;
    public String packageName;
    public int uid;
    public boolean checked = false;
    public boolean enabled = true;

    public RunningProcess(String processName, int uid, String packageName) {
        this.uid = uid;
        this.processName = processName;
        this.packageName = packageName;
    }
}
