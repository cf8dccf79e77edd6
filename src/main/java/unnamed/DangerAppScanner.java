/*
 * Collects user app packages that AppPackageHelper.checkDangerousApp flags, skipping this app
 * itself and any package in the stored ignore set. The constructor starts a thread that sets
 * timedOut after the given milliseconds, so the clock starts at construction rather than at
 * scanDangerApps. Once the flag is set, the loop stops at the next package and returns the partial
 * list.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DangerAppScanner {
    /**
     * Written by the timer thread and read by the scan loop.
     */
    boolean timedOut=false;

    private Context context;
    public DangerAppScanner(Context context, int timeout) {
        this.context=context;
        startTimeout(timeout);
    }

    public List<String> scanDangerApps() {
        List<String> dangerApps = new ArrayList<>();
        List<String> apps =AppPackageHelper.getUserAppPackages(context);
        Set<String> dangerAppIgnoreList = StringSetStore.getStringSet(context, "SP_DANGER_APP_IGNORE_LIST");
        for (String pnName : apps) {
            if(timedOut){
                break;
            }
            if(TextUtils.isEmpty(pnName)){
                Logger.log("demo","扫描的危险应用 包名为空：");
            }
            if (pnName.equals(context.getPackageName())) {
                Logger.log("demo","跳过自身应用："+pnName);
                continue;
            }
            if(dangerAppIgnoreList.contains(pnName)) {
                Logger.log("demo","扫描的危险应用 已存在忽略列表："+pnName);
                continue;
            }
            // checkDangerousApp writes its findings straight into dangerApps, and this is the only
            // place that list is filled.
            AppPackageHelper.checkDangerousApp(pnName, context, dangerApps);
        }
        return dangerApps;
    }

    /**
     * The timeout is in milliseconds, which is what SystemClock.sleep expects.
     */
    private void startTimeout(int timeout){
        Logger.log("demo","扫描危险应用总时间："+timeout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(timeout);
                timedOut=true;
            }
        }).start();
    }

}
