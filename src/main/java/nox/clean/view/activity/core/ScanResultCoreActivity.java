package nox.clean.view.activity.core;

import android.content.Intent;
import android.os.Bundle;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;

import unnamed.AdViewCache;
import unnamed.PrefsHelper;
import unnamed.ToastHelper;

public class ScanResultCoreActivity extends BaseActivity {


    /**
     * 是否从后台进行扫描
     */
    protected boolean background = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);

        readBackgroundExtra();
        setupViews();
        showScanBanner();
        showFirstScanTip();
    }

    /**
     * 读取是否从后台进行扫描的信息
     */
    public void readBackgroundExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            background = intent.getBooleanExtra("background", true);
        } else {
            background = true;
        }
    }

    protected void setupViews() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示扫描小窗口
     */
    private void showScanBanner() {
        //广告缓存到AdViewCache中
        AdViewCache.getInstance(ScanResultCoreActivity.this).preloadAd("30001", 340, 260);
    }

    /**
     * 第一次扫描时显示提示信息
     */
    public void showFirstScanTip() {
        if (PrefsHelper.getBoolean(this, "is_first_scan", true)) {
            PrefsHelper.putBoolean(this, "is_first_scan", false);
            ToastHelper.showToast(getResources().getString(R.string.scanactivity_first_scan));
        }
    }

}
