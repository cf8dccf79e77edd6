/*
 * Runs the timed quick-scan screen. onCreate wires the views and calls startScan, which starts a
 * worker thread in runProgress and, when a scan is due, a ScanTimer whose ScanDataListener
 * callbacks store the lists and counts. The worker thread drives everything visible by posting
 * message codes to messageHandler, which runs them on the main thread. Code 1 updates the
 * percentage, codes 6, 3, 4 and 5 step through the threat, privacy and junk stages and show their
 * counts, and code 2 opens ScanSaverCompleteActivity. The cancelled flag, set by exitPage, is
 * checked by both the worker loop and startScanTask.
 */
package nox.clean.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Random;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.FileSizeFormatter;
import unnamed.ClipboardHelper;
import unnamed.ScanDataListener;
import unnamed.AppPrefs;
import unnamed.ScanTimer;
import unnamed.PrefsHelper;

/**
 * 快速扫描的扫描页面
 */
public class ScanSaverActivity extends BaseActivity implements ScanDataListener {

    /**
     * Shown progress on a 0–200 scale; the runProgress worker thread writes it and handler message
     * 1 reads it on the main thread.
     */
    private int progress;
    private Random random;
    private RelativeLayout headLayout;
    private ProgressBar progressBar;

    private TextView animText;
    private TextView scanningText;

    private ImageView threatImg;
    private ImageView boostImg;
    private ImageView privacyImg;
    private ImageView threatLogoBg;
    private ImageView boostLogoBg;
    private ImageView privacyLogoBg;

    private TextView threatText;
    private TextView privacyText;
    private TextView boostText;

    /**
     * Set by exitPage. The runProgress loop checks it each tick and startScanTask checks it before
     * starting ScanTimer, so leaving the page stops the ticks and the final navigation message.
     */
    private boolean cancelled;
    private Toolbar toolbar;
    /**
     * Scan timer length used when AppPrefs reports a first (full) scan. startScan copies it into
     * timeoutMillis before startScanTask passes that on to ScanTimer.
     */
    private int fullScanTime = 30000;
    /**
     * Timer length handed to ScanTimer; it stays at 10 s for repeat scans and is replaced by
     * fullScanTime on a first scan.
     */
    private int timeoutMillis = 10000;
    /**
     * Milliseconds that must pass since the stored last scan time before isScanDue reports a scan
     * as due.
     */
    private int recentScanWindow = 18000;
    /**
     * Result of isScanDue. When false no ScanTimer runs, so the lists stay null and the counts
     * other than systemThreatCount and clipCount stay zero.
     */
    private boolean scanNeeded;
    private int dangerCount;
    private int browserCount;
    private int systemThreatCount;
    /**
     * Virus apps plus the system threat; set only in message 3 when the virus list is non-empty,
     * and read by getCategoryCount.
     */
    private int threatCount;
    private int clipCount;
    private int memorySize;
    private List<String> dangerAppList;
    private List<String> virusAppList;

    /**
     * Created on the main thread with the no-argument constructor, so it runs on the main looper
     * and lets the worker thread change views through messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A progress of 150 shows "75"; the bar takes the raw value because its max is
                    // 200.
                    if (progress >= 0 && progress <= 200) {
                        animText.setText((progress) / 2 + "");
                        progressBar.setProgress(progress);
                    }
                    break;
                case 2:
                    // Both branches open the result screen with the same data.
                    if (scanNeeded) {
                        if (getCategoryCount() == 0) {
                            navigateToResult();
                        } else {
                            navigateToResultWithRisks();
                        }
                    } else {
                        navigateToResult();
                    }
                    break;
                case 3:
                    hideIconAnim(threatLogoBg, threatImg);
                    showIconAnim(privacyLogoBg, privacyImg);
                    scanningText.setText(getString(R.string.message_scanning_privacy));
                    // With no virus list the shown count is only systemThreatCount, 0 or 1, and
                    // threatCount is left unchanged.
                    if (virusAppList == null || virusAppList.size() == 0) {
                        threatText.setText(systemThreatCount + "");
                    } else {
                        headLayout.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                        // For example, 2 virus apps on an unprotected device give 3.
                        threatCount = virusAppList.size() + systemThreatCount;
                        threatText.setText((virusAppList.size() + systemThreatCount) + "");
                    }
                    break;
                case 4:
                    scanningText.setText(getString(R.string.message_scanning_junk));
                    hideIconAnim(privacyLogoBg, privacyImg);
                    showIconAnim(boostLogoBg, boostImg);
                    // Also sets dangerCount, so a non-empty danger list makes the privacy category
                    // count in getCategoryCount.
                    if (dangerAppList == null || dangerAppList.size() == 0) {
                        privacyText.setText("0");
                    } else {
                        headLayout.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                        privacyText.setText(dangerAppList.size() + "");
                        dangerCount = dangerAppList.size();
                    }
                    break;
                case 5:
                    boostImg.clearAnimation();
                    hideIconAnim(boostLogoBg, boostImg);
                    // Shows memorySize as received by onCountReady, formatted by
                    // FileSizeFormatter.
                    boostText.setText(FileSizeFormatter.formatSize(memorySize));
                    break;
                case 6:
                    // Message 6 arrives at tick 40 and turns the header to the danger background
                    // early when startScanTask counted a system threat.
                    if (systemThreatCount != 0) {
                        headLayout.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_saver);
        // A true "background" extra starts the header in the danger colour.
        boolean background = getIntent().getBooleanExtra("background", false);
        initToolbar();
        findViews();
        startScan(background);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle("");
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    /**
     * cancelled is set first so the worker thread stops posting messages. If this is the app's
     * only activity, the main screen is started before finishing.
     */
    private void exitPage() {
        cancelled = true;
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }
    }

    private void findViews() {
        headLayout = (RelativeLayout) findViewById(R.id.scan_main_head_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        animText = (TextView) findViewById(R.id.scan_main_anim_text);
        scanningText = (TextView) findViewById(R.id.scanning_main_text);
        threatImg = (ImageView) findViewById(R.id.scan_threat_img);
        threatLogoBg = (ImageView) findViewById(R.id.scan_threat_logo_bg);
        boostImg = (ImageView) findViewById(R.id.scan_boost_img);
        boostLogoBg = (ImageView) findViewById(R.id.scan_boost_logo_bg);
        privacyImg = (ImageView) findViewById(R.id.scan_privacy_img);
        privacyLogoBg = (ImageView) findViewById(R.id.scan_privacy_logo_bg);
        threatText = (TextView) findViewById(R.id.scan_threat_text);
        privacyText = (TextView) findViewById(R.id.scan_privacy_text);
        boostText = (TextView) findViewById(R.id.scan_boost_text);
    }

    /**
     * Order matters: the lengths of the ticks and the timer are chosen here before startScanTask
     * uses timeoutMillis.
     */
    private void startScan(boolean background) {
        if (background) {
            headLayout.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
        } else {
            headLayout.setBackgroundResource(R.drawable.shape_base_vertical_bg);
        }
        random = new Random();
        // This stores the start time under "scan_time_system". isScanDue reads
        // AppPrefs.getAppLastScanTime rather than this key.
        PrefsHelper.putLong("scan_time_system", System.currentTimeMillis());
        scanNeeded = isScanDue();
        scanningText.setText(getString(R.string.message_scanning_risks));
        // A max of 200 gives a finer bar; message 1 halves the value to show 0–100.
        progressBar.setMax(200);
        // threatLogoBg is made visible with the translation animation while threatImg gets the
        // scale animation.
        showIconAnim(threatLogoBg, threatImg);
        // A first scan ticks every 150 ms and gets the 30 s timer; a later scan ticks every 50 ms
        // with the 10 s timer. Over 219 ticks that is about 33 s or 11 s, plus 1.6 s of fixed
        // pauses.
        if (AppPrefs.isAppFirstScan(this)) {
            runProgress(150);
            timeoutMillis = fullScanTime;
        } else {
            runProgress(50);
        }
        startScanTask();
    }

    /**
     * Counts how many of five categories found something, not how many items: threatCount 2 and
     * memorySize 1024 with the rest zero give 2.
     */
    private int getCategoryCount() {
        int count = 0;
        if (threatCount != 0) {
            count += 1;
        }
        if (dangerCount != 0) {
            count += 1;
        }
        if (memorySize != 0) {
            count += 1;
        }
        if (clipCount != 0) {
            count += 1;
        }
        if (browserCount != 0) {
            count += 1;
        }
        return count;
    }

    /**
     * A scan is due if the app has never scanned, or if 18 s have passed since the last scan time
     * stored in AppPrefs.
     */
    private boolean isScanDue() {
        long scanTime = System.currentTimeMillis();
        long lastScanTime = AppPrefs.getAppLastScanTime(this);
        boolean neverScan = AppPrefs.isAppNeedScan(this);
        // For example, a last scan 10,000 ms ago with isAppNeedScan false gives false; 18,000 ms
        // or more gives true.
        return (neverScan) || ((scanTime - lastScanTime) >= recentScanWindow);
    }

    private void startScanTask() {
        // An unprotected device always counts one system threat, which messages 6 and 3 then show.
        if (scanNeeded) {
            if (!AppPrefs.isAppProtected(this)) {
                systemThreatCount = 1;
            }
            clipCount = ClipboardHelper.getClipboardContentType(this);
            if (cancelled) {
                return;
            }
            // The activity is passed twice along with timeoutMillis. The listener callbacks below
            // only store what they receive; the handler reads those values at later ticks.
            new ScanTimer(ScanSaverActivity.this, this, timeoutMillis).start();
        }
    }

    /**
     * logo is made visible and slides with a linear interpolator while logoBg runs the scale
     * animation.
     */
    private void showIconAnim(View logo, View logoBg) {
        logo.setVisibility(View.VISIBLE);
        Animation translationAnim = AnimationUtils.loadAnimation(this, R.anim.scan_translation_icon);
        translationAnim.setInterpolator(new LinearInterpolator());
        logo.startAnimation(translationAnim);
        Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scan_scale_icon);
        logoBg.startAnimation(scaleAnim);
    }

    /**
     * Only logo is hidden; logoBg just stops animating.
     */
    private void hideIconAnim(View logo, View logoBg) {
        logo.clearAnimation();
        logoBg.clearAnimation();
        logo.setVisibility(View.GONE);
    }

    @Override
    public void onListReady(List<String> virusAppList) {
        this.virusAppList = virusAppList;
        // Records in PrefsHelper that problems were found, separately from what the handler later
        // shows.
        if (virusAppList.size() > 0) {
            PrefsHelper.putBoolean("problem_need_scan", true);
        }
    }

    @Override
    public void onListWithCountReady(List<String> dangerAppList, int browserCount) {
        this.dangerAppList = dangerAppList;
        this.browserCount = browserCount;
    }

    @Override
    public void onCountReady(int memorySize) {
        this.memorySize = memorySize;
    }

    /**
     * timeout is the sleep per tick in milliseconds.
     */
    private void runProgress(final int timeout) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                int progress = 0;
                // The local counter runs 0 to 218, one tick each, and schedules the stage
                // messages. The field progress is the shown value, which climbs by one per tick to
                // 191 and then holds at 95%.
                while (progress <= 218 && !cancelled) {
                    if (ScanSaverActivity.this.progress <= 190) {
                        ScanSaverActivity.this.progress += 1;
                    } else if(ScanSaverActivity.this.progress == 192) {
                        ScanSaverActivity.this.progress += random.nextInt(6);
                    }
                    messageHandler.sendEmptyMessage(1);
                    SystemClock.sleep(timeout);
                    // Stage messages fire after their tick's sleep: 40 sets the header colour, 104
                    // starts privacy, 170 starts junk, 212 shows the junk result.
                    if (progress == 40) {
                        messageHandler.sendEmptyMessage(6);
                    } else if (progress == 104) {
                        messageHandler.sendEmptyMessage(3);
                    } else if (progress == 170) {
                        messageHandler.sendEmptyMessage(4);
                    } else if (progress == 206) {
                        // Near the end the shown value jumps from 191 to 198 (99%), and to 200
                        // (100%) at tick 216.
                        ScanSaverActivity.this.progress = 198;
                    } else if (progress == 212) {
                        messageHandler.sendEmptyMessage(5);
                    } else if (progress == 216) {
                        ScanSaverActivity.this.progress = 200;
                    } else if (progress == 218) {
                        // Holds 100% for one second before message 2 leaves the screen.
                        SystemClock.sleep(1000);
                        messageHandler.sendEmptyMessage(2);
                    }
                    progress += 1;
                }
            }
        }).start();
    }

    private void navigateToResultWithRisks() {
        ScanSaverCompleteActivity.launch(this, virusAppList, dangerAppList, clipCount, browserCount, memorySize);
        finish();
    }

    private void navigateToResult() {
        ScanSaverCompleteActivity.launch(this, virusAppList, dangerAppList, clipCount, browserCount, memorySize);
        finish();
    }

}
