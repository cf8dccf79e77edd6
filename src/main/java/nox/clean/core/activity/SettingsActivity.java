/*
 * A settings screen with switches for the clean, protection and lock-screen options, and links to
 * the language, about and notification-guide screens. Each switch click reads the stored flag from
 * AppPrefs or ChargingSettings and writes its negation back. For protection and lock, the door
 * icon is then redrawn from that new value through updateDoorIcon. The toolbar back button closes
 * the screen, opening the main activity first when no other activity of the app remains.
 */
package nox.clean.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import nox.clean.R;
import nox.clean.view.activity.AboutUsActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AppPrefs;
import unnamed.ChargingSettings;
import unnamed.NotificationToolHelper;
import unnamed.ShowFlagHolder;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout cleanDoorItem;
    private ImageView protectionDoor;
    private ImageView lockDoor;
    private RelativeLayout languageItem;
    private RelativeLayout aboutItem;
    private RelativeLayout notifyDoorItem;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Views are bound before the toolbar and listeners are set up, since both use the bound
        // fields.
        bindViews();
        initToolbar();
        initListeners();
    }

    private void bindViews() {
        cleanDoorItem = (RelativeLayout) findViewById(R.id.setting_clean_door);
        protectionDoor = (ImageView) findViewById(R.id.setting_protection_door);
        lockDoor = (ImageView) findViewById(R.id.setting_lock_door);
        languageItem = (RelativeLayout) findViewById(R.id.setting_language);
        aboutItem = (RelativeLayout) findViewById(R.id.setting_about);
        notifyDoorItem = (RelativeLayout)findViewById(R.id.setting_notify_door);
    }

    private void initToolbar()
    {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.setting_title);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With more than one activity counted by the app, finishing returns to the screen
                // below. Otherwise the main activity is started first, so the user lands on the
                // main screen.
                if (getMyApp().getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(SettingsActivity.this);
                    finish();
                }
            }
        });
    }

    private void initListeners() {
        // The protection and lock toggles get their icons set from stored values at start.
        updateDoorIcon(protectionDoor, AppPrefs.isAppProtected(SettingsActivity.this));
        updateDoorIcon(lockDoor, ChargingSettings.isLockScreenEnabled());
        // All six rows share this activity's onClick, which tells them apart by view id.
        cleanDoorItem.setOnClickListener(this);
        protectionDoor.setOnClickListener(this);
        lockDoor.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        notifyDoorItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.setting_clean_door: {
                // The clean switch flips its stored flag and then refreshes ShowFlagHolder; no
                // icon is redrawn for this row here.
                boolean switchStatus = AppPrefs.isAppClean(SettingsActivity.this);
                AppPrefs.setAppClean(SettingsActivity.this, !switchStatus);
                ShowFlagHolder.refresh(SettingsActivity.this);
                break;
            }
            case R.id.setting_lock_door:
                // The lock icon is drawn from the negated value just written, so the icon matches
                // the stored setting without reading it again.
                boolean status = ChargingSettings.isLockScreenEnabled();
                ChargingSettings.setLockScreenEnabled(!status);
                updateDoorIcon(lockDoor, !status);
                break;
            case R.id.setting_protection_door:
                // The same toggle pattern as the lock switch, applied to the app-protection flag
                // in AppPrefs.
                boolean switchStatus = AppPrefs.isAppProtected(SettingsActivity.this);
                AppPrefs.setAppProtected(SettingsActivity.this, !switchStatus);
                updateDoorIcon(protectionDoor, !switchStatus);
                break;
            case R.id.setting_language:
                //点击语言更换
                Intent intent = new Intent(SettingsActivity.this, LanguageSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_about:
                //点击进入关于我们
                Intent intent_about = new Intent(SettingsActivity.this, AboutUsActivity.class);
                startActivity(intent_about);
                break;
            case R.id.setting_notify_door:
                // The notification row hands off to the NotificationToolHelper singleton, which
                // opens its guide screen from this activity.
                NotificationToolHelper.getInstance().openGuideActivity(this);
                break;
        }
    }

    private void updateDoorIcon(ImageView imageView, boolean status) {
        // true shows the "on" drawable and false shows the "off" drawable.
        if (status) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.setting_door_on));
        }else{
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.setting_door_off));
        }
    }

}
