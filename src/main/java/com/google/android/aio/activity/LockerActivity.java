package com.google.android.aio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import nox.adcore.outside.aio.charge.Charger;
import com.google.android.aio.view.ChargerView.LockerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import mobi.android.adlibrary.R;

import unnamed.ActivityHelper;
import unnamed.Analytics;
import unnamed.AdLog;
import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.BitmapLoader;
import unnamed.ChargerLockerFragment;
import unnamed.ConfigFormatter;
import unnamed.LockerBlankFragment;
import unnamed.LockerConfig;
import unnamed.LockerController;
import unnamed.PrefsHelper;

public class LockerActivity extends BaseActivity {
    static LockerActivity instance;
    static WeakReference<LockerActivity> instanceRef;

    String slotId;
    LockerConfig config;
    AppConfig configInfo;
    ViewPager pager;
    LockerView lockerView;
    ImageView background;
    String backgroundFilePath;
    String chance;
    boolean isScreenOff;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
            }
        }
    };

    public static void launch(Context appContext, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        launch(LockerActivity.class, appContext, chance, slotId, config, configInfo);
    }

    public static void relaunch(Context appContext, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        LockerActivity activity = instanceRef != null ? instanceRef.get() : null;
        relaunchScreenOff(LockerActivity.class, activity, appContext, chance, slotId, config, configInfo, false);
    }

    public static LockerActivity getInstance() {
        return instanceRef != null ? instanceRef.get() : null;
    }

    public static LockerActivity getRunningInstance() {
        return instanceRef != null ? instanceRef.get() : null;
    }

    public static LockerActivity getCreatedInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdLog.info(AdLog.defaultTag, "locker onCreate");
        instance = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            AdLog.info(AdLog.defaultTag, "onCreate intent:" + intent);
            return;
        }
        isScreenOff = intent.getBooleanExtra("is_screen_off", true);
        if (!isScreenOff) {
            AdLog.info(AdLog.defaultTag, "-----screen on--create");
        } else {
            AdLog.info(AdLog.defaultTag, "-----screen off--create");
        }
        chance = ArgsReader.getChance(intent.getExtras());
        slotId = ArgsReader.getSlotId(intent.getExtras());
        config = ArgsReader.getConfig(intent.getExtras());
        configInfo = ArgsReader.getConfigInfo(intent.getExtras());
        // screen turned on within the configured number of hours after the first install: dismiss
        if ((System.currentTimeMillis() - PrefsHelper.getLong(this, "user_first_install_time",
                0L) < (configInfo.getLocker().getInterval() * 60 * 60 * 1000))
                & !isScreenOff) {
            AdLog.info(AdLog.defaultTag, "-----screen on--dismiss--" + configInfo.getLocker().getInterval());
            if (pager != null) {
                pager.setVisibility(View.INVISIBLE);
            }
            finishAll();
        } else {
            if (background != null) {
                background.setBackgroundResource(R.drawable.lock_bg);
            }
            if (pager != null) {
                pager.setVisibility(View.VISIBLE);
            }
        }
        AdLog.info(AdLog.defaultTag, "--time" + configInfo.getLocker().getInterval());
        File file = Charger.getCachedFile(this, ArgsReader.LockerRules.getBackgroundKey(configInfo));
        backgroundFilePath = file != null ? file.getAbsolutePath() : null;
        AdLog.info(AdLog.defaultTag, "onCreate config:" + ConfigFormatter.format(config)
                + " configInfo:" + ConfigFormatter.format(configInfo));

        ActivityHelper.setupActivity(this);
        instanceRef = new WeakReference<LockerActivity>(this);
        LockerController.recordShowLocker(this);
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessageAtTime(msg, 500);
        Analytics.sendPending();
    }

    public void initView() {
        Log.d("LockerActivity", "initV iew");
        setContentView(R.layout.chargersdk_activity_locker);

        pager = (ViewPager) findViewById(R.id.chargersdk_container);
        background = (ImageView) findViewById(R.id.chargersdk_background);
        if ((System.currentTimeMillis() - PrefsHelper.getLong(this, "user_first_install_time",
                0L) > (configInfo.getLocker().getInterval() * 60 * 60 * 1000))) {
            background.setAlpha(1f);
            pager.setAlpha(1f);
        }
        // only handed to the fragments when the bitmap could be loaded
        String loadedBackgroundPath = null;
        Bitmap bitmap = BitmapLoader.load(backgroundFilePath);
        if (bitmap != null) {
            loadedBackgroundPath = backgroundFilePath;
            pager.setBackgroundDrawable(new BitmapDrawable(bitmap));

            AdLog.info(AdLog.defaultTag, "setBackgroundDrawable backgroundFilePath:"
                    + backgroundFilePath);
        }

        final Bundle args = new Bundle();
        ArgsReader.putArgs(args, chance, slotId, config, configInfo, loadedBackgroundPath);
        args.putBoolean("show_ad", true);
        if (ArgsReader.hasDelayFlag(getIntent())) {
            ArgsReader.markDelayed(args);
        }
        final List<Fragment> fragments = Arrays.asList(
                LockerBlankFragment.newInstance(args),
                ChargerLockerFragment.newInstance(args)
                );
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                AdLog.info(AdLog.defaultTag, "onPageScrollStateChanged state:" + state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AdLog.info(AdLog.defaultTag, "onPageSelected position:" + position);
                if (position == 1) {
                    return;
                }

                finishAll();
            }
        });
    }

    void releaseLockerView() {
        if (lockerView != null) {
            lockerView.release();
            lockerView = null;
        }
    }

    @Override
    protected boolean isHomeBlocked() {
        return ArgsReader.LockerRules.isLockerEnabled(configInfo) && lockerView != null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.isScreenOff = intent.getBooleanExtra("is_screen_off", true);
        if (!isScreenOff) {
            AdLog.info(AdLog.defaultTag, "-----screen on--newintent");
        } else {
            AdLog.info(AdLog.defaultTag, "-----screen off--newintent");
        }
        String chance = ArgsReader.getChance(intent.getExtras());
        String slotId = ArgsReader.getSlotId(intent.getExtras());
        LockerConfig config = ArgsReader.getConfig(intent.getExtras());
        AppConfig configInfo = ArgsReader.getConfigInfo(intent.getExtras());
        AdLog.info(AdLog.defaultTag, "--time" + this.configInfo.getLocker().getInterval() + "---init_time--"
                + PrefsHelper.getLong(this, "user_first_install_time", 0L) + "---" + System.currentTimeMillis());
        if (!isScreenOff
                & ((System.currentTimeMillis() - PrefsHelper.getLong(this, "user_first_install_time",
                        0L) < (this.configInfo.getLocker().getInterval() * 60 * 60 * 1000)))) {
            AdLog.info(AdLog.defaultTag, "-----screen on--dismiss--" + this.configInfo.getLocker().getInterval());
            if (pager != null) {
                pager.setVisibility(View.INVISIBLE);
            }
            finishAll();
        } else {
            if (background != null) {
                background.setBackgroundResource(R.drawable.lock_bg);
            }
            if (pager != null) {
                pager.setVisibility(View.VISIBLE);
            }
        }
        AdLog.info(AdLog.defaultTag, "onNewIntent chance:" + chance + " slotId:" + slotId
                + " intent:" + getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instanceRef = null;
        instance = null;
        releaseLockerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    protected void onScreenOn() {
        super.onScreenOn();
        ActivityHelper.setupActivity(this);
    }

    @Override
    protected void onUserPresent() {
        super.onUserPresent();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
