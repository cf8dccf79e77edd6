/*
 * Handles package-added broadcasts by checking the new package name against the shared list
 * NotificationController.appNames. A listed package cancels notification 1111 and resets
 * NotificationMonitor's cached notifications, setting selectedIndex to -1. For any other package,
 * its label is appended to a comma-separated string under the key appname in the notificationapp
 * preferences.
 */
package com.android.notificationlibrary;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import unnamed.NotificationController;
import unnamed.Logger;

/**
 * 应用安装广播监听。
 * 安装的应用若在列表中则取消通知，否则把应用名记录到本地。
 */
public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("AppInstallReceiver----intent:" + intent.getAction());
        PackageManager pm = context.getPackageManager();
        // The package name is the scheme-specific part of the data URI, so package:com.example.app
        // gives com.example.app.
        String packageName = intent.getData().getSchemeSpecificPart();
        ArrayList<String> nameList = NotificationController.appNames;
        Logger.log("app list : " + nameList.toArray().toString());
        // Other actions fall through: the data and the list are read and logged, but nothing
        // changes.
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            Logger.log("AppInstallReceiver----intent:" + nameList.toString());
            Logger.log("AppInstallReceiver----intent:" + packageName);
            try {
                if (nameList.contains(packageName)) {
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel(1111);
                    NotificationMonitor.cachedNotifications.clear();
                    NotificationMonitor.selectedIndex = -1;
                } else {
                    // getApplicationInfo throws NameNotFoundException if the package cannot be
                    // found. That case is only printed, and nothing is saved.
                    ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                    String appName = (String) ai.loadLabel(pm);
                    saveAppName(context, appName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveAppName(Context context, String appName) {
        SharedPreferences sp = context.getSharedPreferences("notificationapp", Context.MODE_PRIVATE);
        // With nothing stored yet, the default aa,aa is the starting value, so the first save of
        // Notes yields aa,aa,Notes.
        String name = sp.getString("appname", "aa,aa");
        Logger.log("name list : " + name);
        Logger.log("name list add: " + appName);
        name += ("," + appName);
        // commit writes synchronously on the receiver's thread.
        sp.edit().putString("appname", name).commit();
    }
}
