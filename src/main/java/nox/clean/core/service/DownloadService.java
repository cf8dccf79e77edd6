package nox.clean.core.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import nox.clean.core.broadcast.DownLoadCompleteReceiver;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

import android.app.AlertDialog;
import androidx.core.content.FileProvider;
import com.google.gson.GsonBuilder;
import unnamed.AppContextHolder2;
import unnamed.PrefsHelper;

public class DownloadService extends Service {

    DownLoadCompleteReceiver completeReceiver;
    private static String apkName = "SuperFastBooster.apk";
    private DownloadManager downloadManager;
    private long downloadId;

    static String getApkName() {
        return apkName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        completeReceiver = new DownLoadCompleteReceiver();
        registerReceiver(completeReceiver, createDownloadFilter());
    }

    private IntentFilter createDownloadFilter() {
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        return downloadFilter;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String upGradeStr = PrefsHelper.getString(AppContextHolder2.getContext(), "config_upgrade");
                if (!TextUtils.isEmpty(upGradeStr)) {
                    UpgradeDTO dto = new GsonBuilder().create().fromJson(upGradeStr, UpgradeDTO.class);

                    //API 18 及以下自行下载，否则交给 DownloadManager
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        File apkFile = downloadApk(dto.download_url);
                        installApk(apkFile);
                    } else {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(dto.download_url));
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.setTitle(dto.title.getText());
                        String replace = dto.message.getText().replace("###", "...");
                        request.setDescription(replace);
                        request.setAllowedOverRoaming(false);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, DownloadService.getApkName());
                        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        downloadId = downloadManager.enqueue(request);

                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                                if (cursor == null) {
                                    cancel();
                                } else {
                                    if (!cursor.moveToFirst()) {
                                        if (!cursor.isClosed()) {
                                            cursor.close();
                                        }
                                        cancel();
                                        return;
                                    }

                                    long currentBytes = cursor.getLong(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                    long totalBytes = cursor.getLong(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                    if (totalBytes > 0) {
                                        Intent intent = new Intent();
                                        intent.putExtra("progress", currentBytes);
                                        intent.putExtra("all", totalBytes);
                                        intent.setAction("com.google.activity.gocle.progress");
                                        sendBroadcast(intent);
                                    }
                                    if (totalBytes >= 0 && totalBytes <= currentBytes) {
                                        File downloadApk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + DownloadService.getApkName());
                                        installApk(downloadApk);
                                        cancel();
                                    }
                                    if (!cursor.isClosed()) {
                                        cursor.close();
                                    }
                                }
                            }
                        }, 1000, 300);

                    }
                }
            }
        }).start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(completeReceiver);
    }

    //下载APK
    protected File downloadApk(String path) {
        File dir = new File("/sdcard/update");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File("/sdcard/update/" + apkName);
        try {
            URL url = new URL(path);
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[256];
                int len = 0;
                conn.connect();
                int responseCode = conn.getResponseCode();
                if (responseCode < 400) {
                    while (is != null && (len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                } else {
                    Toast.makeText(DownloadService.this, "连接超时", Toast.LENGTH_SHORT).show();
                }
                conn.disconnect();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return file;
    }

    //安装apk文件
    private void installApk(File apkFile) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installWithPermissionCheck(apkFile);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //安卓版本不低于N
                installWithFileUri(apkFile);
            } else {
                //小于N
                installLegacy(apkFile);
            }
        }
    }

    private void installLegacy(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsoluteFile()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void installWithFileUri(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.duplicatefiles.allfileremover", apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void installWithPermissionCheck(final File apkFile) {
        boolean b = getPackageManager().canRequestPackageInstalls();
        if (!b) {
            final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The prompt is a system overlay, since a service has no window of its own; without
            // "display over other apps" the setting opens directly.
            if (!Settings.canDrawOverlays(this)) {
                startActivity(intent);
                return;
            }
            // Called on the Timer thread: the prompt is built on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder log = new AlertDialog.Builder(DownloadService.this).setCancelable(false).setMessage("安装应用需要打开未知来源权限，请去设置中开启权限");
                    AlertDialog dialog = log.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(intent);
                        }
                    }).create();
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    dialog.show();
                }
            });
        } else {
            installWithFileUri(apkFile);
        }
    }

}
