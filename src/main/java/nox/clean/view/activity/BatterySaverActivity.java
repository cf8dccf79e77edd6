/*
 * Runs a staged battery scan screen. After the first resume, a ball and a description grow and
 * fade in; then a looping scan animation and a scan through the shared process manager start
 * together. A timer ticks every half second to cycle dots in a label and, if the scan has not
 * reported back by the thirtieth tick, moves on to the completion screen. When the manager
 * delivers its app list, the timer stops and the screen opens either the app list or, if a saving
 * ran within the last five minutes, the completion screen directly. onDestroy stops the timer, the
 * animation and the scan.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdViewCache;
import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;
import unnamed.AppItem;
import unnamed.MemoryUtil;
import unnamed.PrefsHelper;
import unnamed.ProcessListener;
import unnamed.ProcessManager;

public class BatterySaverActivity extends BaseActivity implements ProcessListener {
    private RelativeLayout           ballLayout;
    private ImageView                scanImage;
    private ImageView                bgImage;
    private LinearLayout             descLayout;
    private TextView                 residueText;
    private ProcessManager batteryManager;
    private int                      animDuration = 1000;
    private int                      scanDuration = 800;
    /**
     * Makes the entrance animation play only on the first onResume, not each time the screen comes
     * back from the background.
     */
    private boolean                  firstResume  = true;
    /**
     * Incremented on the timer thread before each message is sent, so the first tick carries 1;
     * tick 30 is the cut-off that ends the wait.
     */
    private int tickCount = 0;
    private RelativeLayout           topLayout;
    private Toolbar               toolbar;
    private ValueAnimator            scanAnimator;
    private Timer                    timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        setupToolbar();
        initViews();
        initPlaceholder();
        initManager();
        firstResume = true;
        loadAd();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(BatterySaverActivity.this, pageName, "BATTERY_BACK_BUTTON");
                if (getMyApp().getActivityCount() > 1) BatterySaverActivity.this.finish();
                else {
                    MainCoreActivity.startMainActivity(BatterySaverActivity.this);
                    BatterySaverActivity.this.finish();
                }
            }
        });
    }

    public void initViews() {
        scanImage = findViewById(R.id.image_scan);
        bgImage = findViewById(R.id.image_bg);
        descLayout = findViewById(R.id.boost_desc);
        ballLayout = findViewById(R.id.layout_ball);
        residueText = findViewById(R.id.tv_residue);
        topLayout = findViewById(R.id.layout_top);
    }

    private void initManager() {
        batteryManager = ProcessManager.getInstance(AppContextHolder2.getContext());
    }

    private void loadAd() {
        AdViewCache.getInstance(this).preloadAd("30001", 340, 260);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            playEntranceAnimation();
            firstResume = false;
        }
    }

    public void playEntranceAnimation() {
        AnimatorSet animSet = new AnimatorSet();
        // The ball and the description scale from zero to full size and fade in together over
        // animDuration (1000 ms), after a 100 ms start delay.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ballLayout, "scaleX", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ballLayout, "scaleY", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ballLayout, "alpha", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleXAnimDesc = ObjectAnimator.ofFloat(descLayout, "scaleX", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleYAnimDesc = ObjectAnimator.ofFloat(descLayout, "scaleY", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator alphaAnimDesc = ObjectAnimator.ofFloat(descLayout, "alpha", 0.0f, 1.0f).setDuration(animDuration);
        animSet.setStartDelay(100L);
        animSet.playTogether(new Animator[]{scaleXAnim, scaleYAnim, alphaAnim, scaleXAnimDesc, scaleYAnimDesc, alphaAnimDesc});
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A screen already destroyed starts no scan, since nothing would cancel it.
                if (isDestroyed()) {
                    return;
                }
                startScanning();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * The animation and the scan start together; the scan reports back through this activity's
     * ProcessListener callbacks.
     */
    public void startScanning() {
        startScanAnimation();
        batteryManager.startScan(this);
    }

    public void startScanAnimation() {
        scanImage.setVisibility(View.VISIBLE);
        // Runs an integer from 0 to 10000 as a fixed-point fraction, so the position calculation
        // below stays in whole numbers.
        scanAnimator = ValueAnimator.ofInt(new int[]{0, 10000});
        scanAnimator.setDuration(scanDuration);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Integer) animation.getAnimatedValue()).intValue();
                int imageWidth = MemoryUtil.dpToPx(AppContextHolder2.getContext(), 100.0f);
                // Moves the scan image up by value/10000 of 100 dp. For example, with 100 dp at
                // 300 px and a value of 5000, translationY is -150. The background alpha falls
                // from 1.0 at value 0 to 0.2 at value 10000.
                scanImage.setTranslationY((float) (-((imageWidth * value) / 10000)));
                bgImage.setAlpha(1.0f - ((float) (((double) value) * 0.8d)) / 10000.0f);
            }
        });
        // The scan bounces until it is cancelled.
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.start();
        timer = new Timer();
        // Runs on the timer's own thread, first at once and then every 500 ms, so tick 30 arrives
        // about 14.5 seconds in. The label change is sent through the ticker handler rather than
        // touching the view from this thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                tickCount++;
                Message msg = new Message();
                msg.what = 101;
                msg.arg1 = tickCount;
                ticker.sendMessage(msg);
                // If no app list has arrived by the thirtieth tick, the screen stops waiting and
                // opens the completion screen with type 2, which CompleteActivity maps to its
                // battery layout; the isFinishing check keeps this from running after the screen
                // has been left.
                if (tickCount == 30 && !BatterySaverActivity.this.isFinishing()) {
                    AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(),pageName,
                            "AD_RESULT_CREATE_FROM_BATTERY");
                    CompleteActivity.start(BatterySaverActivity.this, 2, getString(R.string.safe_state_safe_full), "");
                    BatterySaverActivity.this.finish();
                }
            };
        }, 0L, 500L);
    }

    private void initPlaceholder() {

    }

    /**
     * Turns each tick into one to three dots: arg1 % 3 of 1 gives ".", 2 gives ".." and 0 gives
     * "...", so ticks 1, 2 and 3 show growing dots and the cycle repeats.
     */
    private Handler ticker = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                int arg = msg.arg1 % 3;
                if (arg == 0) {
                    residueText.setText("...");
                } else if (arg == 1) {
                    residueText.setText(".");
                } else if (arg == 2) {
                    residueText.setText("..");
                }
            }
        };
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "BATTERY_BACK_BUTTON");
        if (getMyApp().getActivityCount() > 1) BatterySaverActivity.this.finish();
        else {
            MainCoreActivity.startMainActivity(BatterySaverActivity.this);
            BatterySaverActivity.this.finish();
        }
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onAppReleased() {

    }

    @Override
    public void onMemoryFreed(long memoryReleased) {
    }

    @Override
    public void onAppsLoaded(final List<AppItem> list) {
        // Stops the tick timer so its thirtieth-tick fallback cannot open a second completion
        // screen after this result.
        if (timer != null) {
            timer.cancel();
        }
        if (!isFinishing()) {
            // Milliseconds since the last saving, which BatterySaverCompleteActivity stores when
            // its button is pressed. Over 300000 (five minutes) the app list is shown; otherwise
            // battery is reported as already saved. For example, a saving two minutes ago gives
            // 120000, so the completion screen opens.
            long leftT = System.currentTimeMillis() - PrefsHelper.getLong(AppContextHolder2.getContext(), "battery_saver_time");
            if (leftT > 300000L) {
                // BatterySaverCompleteActivity.start finishes this activity itself, so no finish
                // call follows here.
                BatterySaverCompleteActivity.start(this,list,batteryManager);
            } else {
                AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(),pageName,
                        "AD_RESULT_CREATE_FROM_BATTERY");
                CompleteActivity.start(BatterySaverActivity.this, 2, getString(R.string.safe_state_safe_full), "");
                BatterySaverActivity.this.finish();
            }
        }
    }

    @Override
    public void onScanFinished() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of these may still be unset if the screen is destroyed before the entrance
        // animation ends, hence the null checks.
        if (timer != null) {
            timer.cancel();
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (batteryManager != null) {
            batteryManager.stopScan();
        }
    }
}
