/*
 * Settings screen for notification handling: a switch stored as the "notification_toggle"
 * preference and a list of apps the user can mark or unmark. Each resume sends the user to
 * GuidActivity when this app's notification listener is disabled, reloads the app list through
 * AppListManager, and syncs the switch visuals. Marking appends the app name to the "appname"
 * preference string, and unmarking removes it and sends a "notification.delete" broadcast with
 * position -2 and the package name. While NotificationMonitor.selectedIndex is not -1, the switch
 * also cancels or posts ongoing notification 1111, which opens HistoryActivity.
 */
package com.android.notificationlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import unnamed.AppInfo2;
import unnamed.AppListManager;
import unnamed.Logger;
import unnamed.NotificationController;
import unnamed.NotificationHelper2;

public class NotificationActivity extends AppCompatActivity implements AppListManager.AppListCallback

 {

    private ListView listView;
    private AppAdapter adapter;
    /**
     * Replaced as a whole by onAppsLoaded; row clicks flip each AppInfo2's selected flag in place.
     */
    ArrayList<AppInfo2> appList = new ArrayList<AppInfo2>();
    /**
     * The "notificationapp" preferences hold "notification_toggle" (default true) and the
     * "appname" string of stopped app names.
     */
    private SharedPreferences prefs;

    private NotificationManager notificationManager;
     private ProgressBar progressBar;
     private View coverView;
     private ImageView toggleImage;

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_notification);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        initViews();
    }

    /**
     * This activity is set as the callback before the loads start, so onAppsLoaded reaches it; the
     * progress bar stays visible until that callback hides it.
     */
    private void registerListeners(){
        progressBar.setVisibility(View.VISIBLE);
        AppListManager.getInstance().setCallback(this);
        AppListManager.getInstance().loadInstalledAppNames(this);
        AppListManager.getInstance().loadAppList(this);
    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, so the spinner shows and the list reloads each time the screen
        // returns.
        registerListeners();

        // Without listener access the screen hands over to GuidActivity; the code below still runs
        // on the finishing instance.
        if (!isListenerEnabled()) {
            Intent intent = new Intent(NotificationActivity.this, GuidActivity.class);
            startActivity(intent);
            finish();
        }


        // A missing preference counts as on; on hides the cover view and shows the open icon.
        boolean flag = prefs.getBoolean("notification_toggle",true);
        if (flag){
            coverView.setVisibility(View.GONE);
            toggleImage.setBackgroundResource(R.drawable.mnmn_notification_open);
        }else {
            coverView.setVisibility(View.VISIBLE);
            toggleImage.setBackgroundResource(R.drawable.mnmn_notification_stopn);
        }
    }

    private void initViews(){

        prefs = getSharedPreferences("notificationapp",MODE_PRIVATE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.notification_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.mnmn_notification_back);
        listView = (ListView) findViewById(R.id.notification_listview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

         toggleImage = (ImageView) findViewById(R.id.notification_toggle);
        RelativeLayout toggle = (RelativeLayout) findViewById(R.id.toggle);

        coverView = findViewById(R.id.cover_view);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Flips the "notification_toggle" preference. The ongoing notification 1111 is cancelled
        // or shown, and the event reported, only when NotificationMonitor.selectedIndex is not -1.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = prefs.getBoolean("notification_toggle",true);


                if (NotificationMonitor.selectedIndex == -1){
                    if (flag){
                        // commit writes synchronously, so onResume and later clicks read the new
                        // value at once.
                        prefs.edit().putBoolean("notification_toggle",false).commit();
                        coverView.setVisibility(View.VISIBLE);
                        toggleImage.setBackgroundResource(R.drawable.mnmn_notification_stopn);
                    }else {
                        prefs.edit().putBoolean("notification_toggle",true).commit();

                        // INVISIBLE here versus GONE in onResume: both hide the cover, but
                        // INVISIBLE keeps its layout space until the next resume.
                        coverView.setVisibility(View.INVISIBLE);
                        toggleImage.setBackgroundResource(R.drawable.mnmn_notification_open);
                    }
                }else {
                    if (flag){
                        NotificationController.getInstance().relayQuaternary("Muting_Notificationn_Close",null,null);
                        prefs.edit().putBoolean("notification_toggle",false).commit();
                        coverView.setVisibility(View.VISIBLE);
                        toggleImage.setBackgroundResource(R.drawable.mnmn_notification_stopn);
                        notificationManager.cancel(1111);
                    }else {
                        NotificationController.getInstance().relayQuinary("Muting_Notificationn_Open",null,null);
                        prefs.edit().putBoolean("notification_toggle",true).commit();

                        coverView.setVisibility(View.INVISIBLE);
                        toggleImage.setBackgroundResource(R.drawable.mnmn_notification_open);

                        showRemoteNotification();
                    }
                }

            }
        });

        // Having a click listener makes the cover clickable, so taps on it are consumed instead of
        // reaching the views beneath it while notifications are off.
        coverView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Logger.log("=====");
            }
        });
    }
     /**
      * Posts the ongoing notification under id 1111, the same id the switch cancels, so posting
      * again replaces it rather than adding a second one.
      */
     public void showRemoteNotification() {
         String hint = getResources().getString(R.string.mnmn_notification_remote_hint);

         android.app.Notification notification = NotificationHelper2.createServiceNotification(notificationManager, this);
         RemoteViews views = new RemoteViews(getPackageName(),R.layout.mnmn_remote_view);

         // The remote layout shows its hint view and hides its content view.
         views.setViewVisibility(R.id.notificition_hint,View.VISIBLE);
         views.setViewVisibility(R.id.notificition_have_content,View.GONE);

         Intent intent = new Intent(this,HistoryActivity.class);
         PendingIntent pendingIntent =
                 PendingIntent.getActivity(this, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
         notification.contentIntent = pendingIntent;

         notification.contentView = views;

         // FLAG_ONGOING_EVENT keeps the notification from being swiped away.
         notification.flags |=  Notification.FLAG_ONGOING_EVENT;
         notificationManager.notify(1111,notification);

     }

     /**
      * Same check as in HistoryActivity: true only if an enabled listener component belongs to
      * this package.
      */
     private boolean isListenerEnabled() {
         String pkgName = getPackageName();
         final String flat = Settings.Secure.getString(getContentResolver(),
                 "enabled_notification_listeners");
         if (!TextUtils.isEmpty(flat)) {
             final String[] names = flat.split(":");
             for (int i = 0; i < names.length; i++) {
                 final ComponentName cn = ComponentName
                         .unflattenFromString(names[i]);
                 if (cn != null) {
                     if (TextUtils.equals(pkgName, cn.getPackageName())) {
                         return true;
                     }
                 }
             }
         }
         return false;
     }



    // Adds the given app to, or removes it from, the comma-separated list of stopped apps.
    private void updateStoppedApps(boolean jiaru,String addPackage){

        // Appends with a leading comma: starting from the default "aa,aa", adding "Maps" gives
        // "aa,aa,Maps". Duplicates are not checked.
        if (jiaru){
            String apps = prefs.getString("appname","aa,aa");

            String newPackage = apps+ ","+addPackage;

            prefs.edit().putString("appname",newPackage).commit();
        }else {

            // Removal rebuilds the string from the kept entries, each with a comma in front, and
            // drops every case-insensitive match: "aa,aa,Maps" minus "maps" becomes ",aa,aa".
            String apps = prefs.getString("appname","aa,aa");

            String[] a = apps.split(",");
            String newpackage = "";
            for (int i=0;i<a.length;i++){
                String aString = a[i];
                if (!aString.equalsIgnoreCase(addPackage)){
                    newpackage = newpackage+","+aString;
                }
            }
            prefs.edit().putString("appname",newpackage).commit();
        }


    }

     @Override
     public void onAppsLoaded(final ArrayList<AppInfo2> apps) {
         // The view changes run on the UI thread, and each load sets a new adapter, so every row
         // is rebound.
         NotificationActivity.this.runOnUiThread(new Runnable() {
             public void run() {
                 progressBar.setVisibility(View.GONE);
                 appList.clear();
                 appList.addAll(apps);
                 adapter = new AppAdapter();
                 listView.setAdapter(adapter);
             }
         });
     }

     /**
      * Each row shows one AppInfo2; getItem and getItemId return placeholders.
      */
     class  AppAdapter extends BaseAdapter {

        public int getCount() {
            return appList.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        public View getView(int position, View childView, ViewGroup viewGroup) {
            appList.size();
            final AppInfo2 appInfo = appList.get(position);


            if (childView == null){
                childView = View.inflate(NotificationActivity.this, R.layout.mnmn_listview_item, null);

                ImageView icon = (ImageView) childView.findViewById(R.id.app_icon);
                ImageView isShieldImage = (ImageView) childView.findViewById(R.id.app_isShield);
                TextView name = (TextView) childView.findViewById(R.id.app_name);
                LinearLayout title = (LinearLayout) childView.findViewById(R.id.app_title);
                RelativeLayout button = (RelativeLayout) childView.findViewById(R.id.app_stop);

                AppItemHolder holder = new AppItemHolder();
                holder.iconView = icon;
                holder.stopView = isShieldImage;
                holder.nameView = name;
                holder.titleLayout = title;
                holder.stopLayout = button;
                childView.setTag(holder);
            }

            final AppItemHolder holder = (AppItemHolder) childView.getTag();
            holder.nameView.setText(appInfo.appName);
            holder.iconView.setBackgroundDrawable(appInfo.icon);
            // selected picks the icon: the stop icon for marked apps, the other icon for the rest.
            if (appInfo.selected){
                holder.stopView.setBackgroundResource(R.drawable.mnmn_stop_app);
            }else {
                holder.stopView.setBackgroundResource(R.drawable.mnmn_no_stop_app);
            }

            // Only the first row shows the title header; rows are recycled, so the else branch
            // hides the header again on reused views.
            if (position == 0){
                holder.titleLayout.setVisibility(View.VISIBLE);
            }else {
                holder.titleLayout.setVisibility(View.GONE);
            }

            // The listener is reattached on each bind with this row's appInfo and holder, so
            // recycled rows act on the app they now show.
            holder.stopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unmarking broadcasts position -2 with the package name, while the stored
                    // list uses the app name; marking sends no broadcast. The icon changes
                    // directly on the holder, without notifyDataSetChanged.
                    if (appInfo.selected){
                        holder.stopView.setBackgroundResource(R.drawable.mnmn_no_stop_app);

                        Intent intent = new Intent();
                        intent.setAction("notification.delete");
                        intent.setPackage(getPackageName());
                        intent.putExtra("position",-2);
                        intent.putExtra("packname",appInfo.packageName);
                        sendBroadcast(intent);

                        appInfo.selected = false;
                        updateStoppedApps(false,appInfo.appName);

                    }else {
                        holder.stopView.setBackgroundResource(R.drawable.mnmn_stop_app);
                        appInfo.selected = true;
                        updateStoppedApps(true,appInfo.appName);


                    }
                }
            });


            return childView;
        }
    }

    /**
     * Caches a row's child views in its tag for reuse by getView.
     */
    class AppItemHolder{
        public ImageView iconView;
        public ImageView stopView;
        public TextView nameView;
        public LinearLayout titleLayout;
        public RelativeLayout stopLayout;

    }



}
