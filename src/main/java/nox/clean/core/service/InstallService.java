package nox.clean.core.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

import unnamed.PrefsHelper;
import unnamed.StringSetStore;

/**
 * AlarmService每5分钟启动：与上次记下的已安装应用比较，有新安装的应用时标记需要扫描（主界面显示风险）
 */
public class InstallService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Set<String> known = StringSetStore.getStringSet2(this, "installed_packages");
        Set<String> installed = new HashSet<String>();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            installed.add(info.packageName);
        }
        if (!known.isEmpty() && !known.containsAll(installed)) {
            PrefsHelper.putBoolean(this, "problem_need_scan", true);
        }
        StringSetStore.putStringSet(this, "installed_packages", installed);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
