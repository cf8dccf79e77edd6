package com.android.notificationlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppListManager;
import unnamed.HistoryDateComparator;
import unnamed.NotificationHelper2;

/**
 * Bound by the system once notification access is granted. While "notification_toggle" is on,
 * it cancels the notifications of stopped apps (labels in "appname"), keeps them newest first
 * for HistoryActivity and shows their count in the ongoing notification 1111.
 */
public class NotificationMonitor extends NotificationListenerService {

    public static ArrayList<HistoryBean> cachedNotifications = new ArrayList<HistoryBean>();
    /**
     * Index of the newest kept notification; -1 when none is kept and 1111 is not shown.
     */
    public static int selectedIndex = -1;

    private SharedPreferences prefs;
    private NotificationManager notificationManager;
    private final AppInstallReceiver installReceiver = new AppInstallReceiver();

    /**
     * "notification.delete" from HistoryActivity and NotificationActivity: position -1 drops all,
     * -2 drops those of the app in "packname", any other the one at that position.
     */
    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("position", -1);
            if (position == -1) {
                cachedNotifications.clear();
            } else if (position == -2) {
                String packname = intent.getStringExtra("packname");
                for (int i = cachedNotifications.size() - 1; i >= 0; i--) {
                    if (cachedNotifications.get(i).packname.equals(packname)) {
                        cachedNotifications.remove(i);
                    }
                }
            } else if (position < cachedNotifications.size()) {
                cachedNotifications.remove(position);
            }
            updateRemoteNotification();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("notificationapp", MODE_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        ContextCompat.registerReceiver(this, deleteReceiver, new IntentFilter("notification.delete"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // From API 26 PACKAGE_ADDED reaches no receiver declared in the manifest.
        IntentFilter installFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addDataScheme("package");
        ContextCompat.registerReceiver(this, installReceiver, installFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(deleteReceiver);
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packname = sbn.getPackageName();
        if (!prefs.getBoolean("notification_toggle", true) || packname.equals(getPackageName())
                || !sbn.isClearable()) {
            return;
        }
        PackageManager pm = getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String name = info.loadLabel(pm).toString();
        if (!AppListManager.readSavedAppNames(prefs).contains(name)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(packname, sbn.getTag(), sbn.getId());
        }

        Notification notification = sbn.getNotification();
        HistoryBean bean = new HistoryBean();
        bean.packname = packname;
        bean.id = sbn.getId();
        bean.name = name;
        bean.title = text(notification, Notification.EXTRA_TITLE);
        bean.content = text(notification, Notification.EXTRA_TEXT);
        bean.drawable = info.loadIcon(pm);
        bean.data = sbn.getPostTime();
        bean.pendingIntent = notification.contentIntent;
        cachedNotifications.add(bean);
        Collections.sort(cachedNotifications, new HistoryDateComparator());
        updateRemoteNotification();

        Intent intent = new Intent("notificition.come");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private static String text(Notification notification, String key) {
        CharSequence text = notification.extras.getCharSequence(key);
        return text == null ? null : text.toString();
    }

    /**
     * Shows the kept count in 1111 (a tap opens HistoryActivity), or cancels it when none is kept.
     */
    private void updateRemoteNotification() {
        if (cachedNotifications.isEmpty()) {
            selectedIndex = -1;
            notificationManager.cancel(1111);
            return;
        }
        selectedIndex = 0;
        if (!prefs.getBoolean("notification_toggle", true)) {
            return;
        }
        Notification notification = NotificationHelper2.createServiceNotification(notificationManager, this);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.mnmn_remote_view);
        views.setViewVisibility(R.id.notificition_hint, View.GONE);
        views.setViewVisibility(R.id.notificition_have_content, View.VISIBLE);
        views.setTextViewText(R.id.notificition_have_content,
                getString(R.string.mnmn_notification_have_content, cachedNotifications.size()));
        notification.contentView = views;
        notification.contentIntent = PendingIntent.getActivity(this, 200,
                new Intent(this, HistoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(1111, notification);
    }
}
