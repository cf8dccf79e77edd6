/*
 * Runs on a background thread, reporting the total selected size, the remaining size after each
 * kill, and CLEAN_MEMORY at the end. Sizes are summed and counted down as in the junk cleaner, and
 * the given list is emptied after the loop.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;

/**
 * Kills background processes for every selected item.
 */
public class CleanMemoryTask extends BaseCleanTask {

    private Context context;
    private List<BaseJunkInfo> junkList;
    ActivityManager activityManager = null;
    PackageManager packageManager = null;
    public CleanMemoryTask(List<BaseJunkInfo> junkList, CleanProgressListener callback, Context context) {
        super(callback,context);
        this.junkList = junkList;
        this.context = context.getApplicationContext();
        // Any failure getting the services is swallowed and leaves the fields null.
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            packageManager = context.getApplicationContext().getPackageManager();
        } catch (Exception e) {
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        long totalSize = 0;
        for(BaseJunkInfo junkInfo :junkList){
            if(junkInfo.isSelected()) {
                // Only selected items count toward the total, and only they are killed below.
                totalSize += junkInfo.getSize();
            }
        }
        reportSize(totalSize);

        long cleanSize = totalSize;
        for (BaseJunkInfo junkInfo : junkList) {
            if (isCancelled()) {
                break;
            }
            if (!junkInfo.isSelected()) {
                continue;
            }
            // Remaining size, e.g. a total of 800 drops to 500 after an item of 300.
            cleanSize -= junkInfo.getSize();
            killProcess(junkInfo.getProcessName());
            reportProgress(JunkType.CLEAN_MEMORY, totalSize, cleanSize);

        }
        junkList.clear();
        Logger.log("GGGGG","FINISH");
        reportType(JunkType.CLEAN_MEMORY);
        return null;
    }


    /**
     * Names with a colon are cut at the first one, e.g. "com.x:remote" becomes "com.x". Exceptions
     * are printed and swallowed, so one failure does not stop the loop.
     */
    public void killProcess(String packageName){
        try {
            String processname = packageName;
            if(packageName.indexOf(":") != -1){
                processname = packageName.split(":")[0];
            }

            activityManager.killBackgroundProcesses(processname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
