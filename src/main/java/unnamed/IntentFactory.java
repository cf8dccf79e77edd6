package unnamed;

import android.content.Context;
import android.content.Intent;

import nox.clean.core.service.DownloadService;

public class IntentFactory {

    /**
     * 打开应用桌面入口
     */
    public static Intent createLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * 下载并安装新版本的服务，地址由服务从config_upgrade读取
     */
    public static Intent createUpgradeServiceIntent(Context context) {
        return new Intent(context, DownloadService.class);
    }
}
