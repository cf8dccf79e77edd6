package com.google.android.aio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nox.adcore.outside.aio.charge.Charger;

import java.io.File;
import java.lang.ref.WeakReference;

import mobi.android.adlibrary.R;

import unnamed.ActivityHelper;
import unnamed.AdLog;
import unnamed.AdSplashFragment;
import unnamed.AppConfig;
import unnamed.ArgsReader;
import unnamed.BitmapLoader;
import unnamed.ConfigFormatter;
import unnamed.DefenderController;
import unnamed.LockerConfig;

public class DefenderActivity extends BaseActivity {
    static WeakReference<DefenderActivity> instanceRef;

    String slotId;
    LockerConfig config;
    AppConfig configInfo;
    Handler handler = new Handler();
    String backgroundFilePath;
    String chance;

    public static void launch(Context appContext, String chance, String slotId,
            LockerConfig config, AppConfig configInfo) {
        launch(DefenderActivity.class, appContext, chance, slotId, config, configInfo);
    }

    public static DefenderActivity getInstance() {
        return instanceRef != null ? instanceRef.get() : null;
    }

    public static DefenderActivity getRunningInstance() {
        return instanceRef != null ? instanceRef.get() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            AdLog.info(AdLog.defaultTag, "onCreate intent:" + intent);
            return;
        }

        chance = ArgsReader.getChance(intent.getExtras());
        slotId = ArgsReader.getSlotId(intent.getExtras());
        config = ArgsReader.getConfig(intent.getExtras());
        configInfo = ArgsReader.getConfigInfo(intent.getExtras());
        File file = Charger.getCachedFile(this, ArgsReader.DefenderRules.getBackgroundKey(configInfo));
        // only handed to the fragment when the bitmap could be loaded
        String loadedBackgroundPath = null;
        backgroundFilePath = file != null ? file.getAbsolutePath() : null;
        AdLog.info(AdLog.defaultTag, "onCreate config:" + ConfigFormatter.format(config)
                + " configInfo:" + ConfigFormatter.format(configInfo));

        setContentView(R.layout.chargersdk_activity_defender);

        Bitmap bitmap = BitmapLoader.load(backgroundFilePath);
        if (bitmap != null) {
            loadedBackgroundPath = backgroundFilePath;
            findViewById(R.id.chargersdk_background).setBackgroundDrawable(new BitmapDrawable(bitmap));
            AdLog.info(AdLog.defaultTag, "setBackgroundDrawable backgroundFilePath:" + backgroundFilePath);
        }

        Bundle bundle = new Bundle();
        ArgsReader.putArgs(bundle, chance, slotId, config, configInfo, loadedBackgroundPath);
        if (ArgsReader.hasDelayFlag(getIntent())) {
            ArgsReader.markDelayed(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = AdSplashFragment.newInstance(bundle);
        transaction.replace(R.id.chargersdk_container, fragment);
        transaction.commit();

        DefenderController.recordShowDefender(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseAdSlot(ArgsReader.DefenderRules.getSlotToRelease(configInfo));
            }
        }, 1000);

        ActivityHelper.setupActivity(this);
        instanceRef = new WeakReference<DefenderActivity>(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String chance = ArgsReader.getChance(intent.getExtras());
        String slotId = ArgsReader.getSlotId(intent.getExtras());
        LockerConfig config = ArgsReader.getConfig(intent.getExtras());
        AppConfig configInfo = ArgsReader.getConfigInfo(intent.getExtras());
        AdLog.info(AdLog.defaultTag, "onNewIntent chance:" + chance + " slotId:" + slotId
                + " intent:" + getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instanceRef = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserPresent() {
        super.onUserPresent();
    }

    @Override
    protected void onScreenOn() {
        super.onScreenOn();
        finishAll();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
