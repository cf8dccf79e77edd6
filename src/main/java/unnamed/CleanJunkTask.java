/*
 * Cleans the selected junk items on a background thread. It first sums their sizes and reports the
 * total, then calls clean on each selected item and reports the remaining size after each. At the
 * end it empties the list and reports CLEAN_JUNK.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import nox.clean.model.manager.junk.type.BaseJunkInfo;
import nox.clean.model.manager.junk.type.JunkType;

public class CleanJunkTask extends BaseCleanTask {

    private List<BaseJunkInfo> junkList;

    public CleanJunkTask(List<BaseJunkInfo> junkList, CleanProgressListener callback, Context context) {
        super(callback,context);
        this.junkList = junkList;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        long totalSize = 0;
        for(BaseJunkInfo junkInfo :junkList){
            if(junkInfo.isSelected()) {
                // getSize is summed; e.g. 300 and 200 give totalSize 500.
                totalSize += junkInfo.getSize();
            }
        }
        reportSize(totalSize);

        // Counts down the size still to clean, e.g. 500 becomes 200 after a 300 item and 0 after a
        // 200 item.
        long cleanSize = totalSize;
        for (BaseJunkInfo junkInfo : junkList) {
            if (isCancelled()) {
                break;
            }
            if(!junkInfo.isSelected()){
                continue;
            }
            cleanSize -= junkInfo.getSize();
            //核心代码
            if (junkInfo == null) {
                break;
            } else{
                junkInfo.clean();
            }
            reportProgress(JunkType.CLEAN_JUNK, totalSize, cleanSize);
        }
        // Empties the list passed in, so the caller's reference sees no items afterwards.
        junkList.clear();

        reportType(JunkType.CLEAN_JUNK);
        return null;
    }
}
