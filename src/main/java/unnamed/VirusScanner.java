/*
 * Checks each installed non-system package, other than this app and packages on the ignore list,
 * against three sources in order: a stored set of packages already flagged, a stored map of
 * packages already found clean with their APK MD5, and DangerConfig's safe set. A package that
 * passes none of these has its APK hashed and looked up in VirusDatabase. A hit flags it and adds
 * it to the stored set; a miss records its hash in the clean map. The constructor's timer thread
 * sets timedOut after the given milliseconds, and the loop stops at the next package once it is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VirusScanner {
     /**
      * These are set during scanVirus and are not cleared between calls on the same object. They
      * decide whether the two caches are written back.
      */
     boolean mapChanged=false;
     boolean nativeChanged=false;
     boolean timedOut=false;
     private Context context;
    public VirusScanner(Context context, int timeout) {
        this.context=context;
        startTimeout(timeout);
    }

    /**
     * Returns non-system packages the user has not ignored that are in the native list or whose
     * APK MD5 is in the virus database. The cached lists are written back only if this run changed
     * them.
     */
    public List<String> scanVirus() {
        Map<String, String> whiteMap = StringSetStore.loadWhiteList(context);
        Set<String> nativeList = StringSetStore.getStringSet(context, "SP_VIRUS_APP_NATIVE_LIST");
        List<String> virusResultList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> users = pm.getInstalledPackages(0);
        Set<String> ignoreList = StringSetStore.getStringSet(context, "SP_VIRUS_APP_IGNORE_LIST");
        for (PackageInfo packageInfo : users) {
            if(timedOut){
                break;
            }
            // Updated system apps still carry FLAG_SYSTEM, so they are skipped as well.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }

            String pn = packageInfo.packageName;
            Logger.log("demo","扫描的应用 名："+packageInfo.applicationInfo.loadLabel(pm).toString());
            if (TextUtils.isEmpty(pn)) {
                Logger.log("demo","扫描的应用 包名为空：");
                continue;
            }
            if (pn.equals(context.getPackageName())) {
                Logger.log("demo","跳过自身应用："+pn);
                continue;
            }
            if (ignoreList.contains(pn)) {
                Logger.log("demo","扫描的应用为忽略名单应用 "+pn);
                continue;
            }
            // 应用列表是否存在
            if (nativeList.contains(pn)) {
                // Packages already flagged are reported without rehashing. This check comes before
                // the safe-set check, so they are reported even if they appear in DangerConfig's
                // list.
                virusResultList.add(pn);
                continue;
            }
            // 判断是否在白名单内
            if (whiteMap != null && whiteMap.containsKey(pn)
                    && TextUtils.equals(whiteMap.get(pn), FileHasher.computeMd5(packageInfo.applicationInfo.sourceDir))) {
                // Reached only when the stored hash equals the current APK hash. For example, if
                // the stored hash is abc and an update changes the APK's hash to def, the package
                // falls through to the safe-set and database checks.
                Logger.log("demo","扫描的应用已经标记为安全 "+pn);
                continue;
            }
            if (DangerConfig.getWhiteList().contains(pn)) {
                Logger.log("demo","扫描的应用为白名单应用 "+pn);
                continue;
            }

            Logger.log("demo","扫描的未知应用是："+pn);
            String path = packageInfo.applicationInfo.sourceDir;
            Logger.log("demo","扫描的应用文件地址是："+path);
            String md5 = FileHasher.computeMd5(path);
            // An empty hash skips the package without flagging it or recording it as clean.
            if(TextUtils.isEmpty(md5)){
                Logger.log("demo","md5为空："+pn);
                continue;
            }
            Logger.log("demo","扫描的应用md5是："+md5);
            if (VirusDatabase.isVirus(md5)) {
                nativeChanged=true;
                virusResultList.add(pn);
                // Adding the package here means later scans report it from the stored set without
                // a database lookup.
                nativeList.add(pn);
            } else {
                //明确不是病毒
                if (whiteMap == null) {
                    whiteMap = new HashMap<>();
                }
                mapChanged=true;
                // Recording the hash means later scans skip this package until its APK hash
                // changes.
                whiteMap.put(pn, md5);
            }
        }

        // The caches are saved only when changed and non-empty, so an empty map or set is never
        // written over a stored one.
        if (mapChanged && whiteMap != null && whiteMap.size() != 0) {
            StringSetStore.saveWhiteList(context, whiteMap);
        }
        if(nativeChanged && nativeList!=null && nativeList.size()!=0){
            StringSetStore.putStringSet(context, "SP_VIRUS_APP_NATIVE_LIST", nativeList);
        }
        return virusResultList;
    }

    private void startTimeout(int timeout){
        Logger.log("demo","扫描病毒总时间："+timeout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(timeout);
                timedOut=true;
            }
        }).start();
    }

}
