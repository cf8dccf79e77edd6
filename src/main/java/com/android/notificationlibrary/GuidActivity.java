/*
 * Guides the user to the system screen for granting notification-listener access and leaves once
 * access is granted. The guide text opens that settings screen. When the user returns, onResume
 * checks the secure setting, and if this package is listed there it opens NotificationActivity and
 * finishes. onCreate registers this activity as the AppListManager callback, but onAppsLoaded
 * ignores the list it receives.
 */
package com.android.notificationlibrary;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.AppInfo2;
import unnamed.AppListManager;

/**
 * 引导界面。提示用户开启通知读取权限。
 * 用户必须开启权限才可以获取当前通知栏里的内容。
 */
public class GuidActivity extends AppCompatActivity implements AppListManager.AppListCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnmn_activity_guide);

        TextView guideButton = (TextView) findViewById(R.id.guide_text);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                turnOnNotification();
            }
        });

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.guide_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        showGuideAd();
    }

    private void showGuideAd() {
        AppListManager.getInstance().setCallback(this);

    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo2> appList) {
    }

    private void turnOnNotification() {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, including the first, so a user who already granted
        // access goes straight on to NotificationActivity.
        if (isNotificationListenerEnabled()) {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 是否有通知读取权限
     *
     * @return true 或 false
     */
    private boolean isNotificationListenerEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        // An empty or missing setting means no listener is enabled, so the result is false.
        if (!TextUtils.isEmpty(flat)) {
            // The setting holds flattened component names joined by colons, such as
            // com.example.app/com.example.app.Listener. Each entry is unflattened, and only its
            // package part is compared.
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                // Malformed entries make unflattenFromString return null and are skipped.
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
