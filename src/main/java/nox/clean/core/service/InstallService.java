package nox.clean.core.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

import nox.clean.core.activity.UninstallActivity;

import unnamed.AppPrefs;
import unnamed.FileHasher;
import unnamed.PrefsHelper;
import unnamed.StringSetStore;
import unnamed.VirusDatabase;

/**
 * AlarmService每5分钟启动：与上次记下的已安装应用比较，有新安装的应用时标记需要扫描（主界面显示风险）；
 * 实时保护开启时，新安装的应用若被病毒库标记则弹出卸载提示
 */
public class InstallService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Set<String> known = StringSetStore.getStringSet(this, "installed_packages");
        Set<String> installed = new HashSet<String>();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            installed.add(info.packageName);
            if (!known.isEmpty() && !known.contains(info.packageName) && AppPrefs.isAppProtected(this)
                    && VirusDatabase.isVirus(FileHasher.computeMd5(info.applicationInfo.sourceDir))) {
                startActivity(new Intent(this, UninstallActivity.class).putExtra("name", info.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        if (!known.isEmpty() && !known.containsAll(installed)) {
            PrefsHelper.putBoolean(this, "problem_need_scan", true);
        }
        StringSetStore.putStringSet(this, "installed_packages", installed);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
