package nox.clean.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nox.clean.core.service.DownloadService;

/**
 * 下载完成：DownloadService的工作结束，停止服务（安装由服务的进度轮询发起）
 */
public class DownLoadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, DownloadService.class));
    }
}
