/*
 * Runs a CPU cooling scan screen. onCreate decides from a stored timestamp whether cooling is
 * needed, reads the CPU temperature once, and preloads ad slot "30001" into AdViewCache. The first
 * onResume plays an entrance animation, and when it ends a looping scan animation starts along
 * with ProcessManager's scan, which reports back through the ProcessListener methods. While the
 * scan runs, a Timer ticks every 500 ms and posts to a main-thread Handler that cycles the dots.
 * The screen moves on when either the scan delivers its app list in onAppsLoaded or the thirtieth
 * tick arrives, whichever comes first. onDestroy cancels the timer, the scan animator and the
 * scan.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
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
import unnamed.CpuUtil;
import unnamed.MemoryUtil;
import unnamed.PrefsHelper;
import unnamed.ProcessListener;
import unnamed.ProcessManager;

public class CpuCoolerActivity extends BaseActivity implements ProcessListener {

    private ImageView scanImage;
    private RelativeLayout ballLayout;
    private LinearLayout descLayout;
    private ValueAnimator scanAnimator;
    private ImageView bgImage;
    private Toolbar toolbar;
    private TextView residueText;

    /**
     * Length of the entrance scale and fade in milliseconds; scanDuration below is the length of
     * one upward or downward sweep of the scan image.
     */
    private int animDuration = 1000;
    private ProcessManager coolerHelper;
    private Timer timer;
    private int scanDuration = 800;
    /**
     * Set in onCreate and cleared on the first onResume, so later resumes do not replay the
     * entrance.
     */
    private boolean animPending = true;
    private RelativeLayout topLayout;

    /**
     * Read once in initCooler. It chooses the background color (40 and 50 are the thresholds) and
     * is passed on to the result screen.
     */
    private int temperature;

    /**
     * Set only by checkCooldown. When false, background changes are skipped and onAppsLoaded goes
     * straight to the plain result page.
     */
    private boolean needsCooling = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        // checkCooldown runs first so that needsCooling is settled before any scan or routing
        // logic reads it.
        checkCooldown();
        initToolbar();
        initViews();
        initPlaceholder();
        initCooler();
        animPending = true;
        loadBannerAd();
    }

    /**
     * 检测是否需要进行优化
     */
    public void checkCooldown() {
        long cpu_booster_time = PrefsHelper.getLong(AppContextHolder2.getContext(), "cpu_booster_time");
        // 300 * 1000 ms is five minutes. For example, if the stored time is 120 s old, cooling is
        // not needed; if it is 400 s old, it is.
        if (System.currentTimeMillis() - cpu_booster_time > 300 * 1000) {
            needsCooling = true;
        } else {
            needsCooling = false;
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(CpuCoolerActivity.this, pageName, "CPU_BACK_BUTTON");
                // With only this activity in the app's count, the main screen is started before
                // finishing, so back never leaves the app empty.
                if (getMyApp().getActivityCount() > 1) {
                    CpuCoolerActivity.this.finish();
                } else {
                    MainCoreActivity.startMainActivity(CpuCoolerActivity.this);
                    CpuCoolerActivity.this.finish();
                }
            }
        });

    }

    public void initViews() {
        scanImage = (ImageView) findViewById(R.id.image_scan);
        bgImage = (ImageView) findViewById(R.id.image_bg);
        descLayout = (LinearLayout) findViewById(R.id.boost_desc);
        ballLayout = (RelativeLayout) findViewById(R.id.layout_ball);
        residueText = (TextView) findViewById(R.id.tv_residue);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);

    }

    private void initPlaceholder() {

    }

    private void initCooler() {
        coolerHelper = ProcessManager.getInstance(AppContextHolder2.getContext());
        temperature = readTemperature();
    }

    private int readTemperature() {
        return CpuUtil.getCpuTemperature();
    }

    /**
     * 加载图文广告
     */
    private void loadBannerAd() {
        // Stores a 340 by 260 ad for slot "30001", the same slot that CompleteAdActivity takes
        // from AdViewCache.
        AdViewCache.getInstance(this).preloadAd("30001", 340, 260);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animPending) {
            playEntranceAnimation();
            animPending = false;
        }
    }

    public void playEntranceAnimation() {
        AnimatorSet animationSet = new AnimatorSet();

        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(ballLayout, "scaleX", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(ballLayout, "scaleY", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(ballLayout, "alpha", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(descLayout, "scaleX", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(descLayout, "scaleY", 0.0f, 1.0f).setDuration(animDuration);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(descLayout, "alpha", 0.0f, 1.0f).setDuration(animDuration);
        // After a 100 ms delay, the ball and the description grow from zero scale and zero alpha
        // to full size together over animDuration.
        animationSet.setStartDelay(100);
        animationSet.playTogether(scaleX1, alpha1, scaleY1, scaleX2, scaleY2, alpha2);
        animationSet.start();

        animationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A screen already destroyed starts no scan, since nothing would cancel it.
                if (isDestroyed()) {
                    return;
                }
                // The scan image is revealed only after the entrance finishes, then the scan
                // starts.
                scanImage.setVisibility(View.VISIBLE);
                startScan();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void startScan() {
        startScanAnimation();
        // Passing this as the listener routes the scan's app list to onAppsLoaded.
        coolerHelper.startScan(this);
    }

    public void startScanAnimation() {
        scanImage.setVisibility(View.VISIBLE);
        // The 0 to 10000 range gives fine steps for the integer progress used in the update math
        // below.
        scanAnimator = ValueAnimator.ofInt(0, 10000);
        scanAnimator.setDuration(scanDuration);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                int translationY = MemoryUtil.dpToPx(AppContextHolder2.getContext(), 100);
                // The image rises by up to 100 dp and the background fades to alpha 0.2. At
                // progress 5000 the image sits 50 dp up and alpha is 1 - 0.8 * 0.5 = 0.6; at 10000
                // alpha is 0.2.
                scanImage.setTranslationY(-(translationY * progress / 10000));
                bgImage.setAlpha(1 - (float) (0.8 * progress) / 10000);
            }

        });
        // REVERSE with INFINITE makes the image sweep up and back down until onDestroy cancels the
        // animator.
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.start();

        if (needsCooling) {
            // At 50 degrees or above the top area shifts to the danger color, from 40 up to 49 to
            // the risk color, and below 40 it keeps the safe color.
            if (temperature >= 50) {
                animateBackground(R.color.main_safe_base_bg, R.color.main_danger_base_bg);
            } else if (temperature >= 40) {
                animateBackground(R.color.main_safe_base_bg, R.color.main_risk_base_bg);
            }
        }
        // 每500毫秒更新一次提示点，第30次时直接进入结果页
        timer = new Timer();
        // The task runs on the Timer's own thread, so UI work is sent through uiHandler. With no
        // initial delay the first tick is immediate, so tick 30 comes about 29 * 500 = 14500 ms
        // after the scan starts.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                Message message = new Message();
                message.what = 101;
                message.arg1 = tickCount;
                uiHandler.sendMessage(message);
                // The isFinishing check keeps a screen that is already closing from opening
                // another result page.
                if (tickCount == 30 && !isFinishing()) {
                    AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), pageName, "AD_RESULT_CREATE_FROM_CPU");
                    CompleteActivity.start(CpuCoolerActivity.this, 4, getString(R.string.safe_head_cpu_temp),"");
                    CpuCoolerActivity.this.finish();

                }
            }
        }, 0, 500);
    }


    /**
     * Incremented only on the timer thread; each value is copied into the message's arg1 rather
     * than read by the handler.
     */
    private int tickCount = 0;
    /**
     * Constructed while the activity is being built on the main thread, so the no-argument Handler
     * posts to the main looper, where the TextView may be touched.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                // Ticks 1, 2, 3 show ".", "..", "...", then the cycle repeats, since 4 % 3 is 1.
                int value = msg.arg1 % 3;
                if (value == 0) {
                    residueText.setText("...");
                } else if (value == 1) {
                    residueText.setText(".");
                } else if (value == 2) {
                    residueText.setText("..");
                }
            }
        }
    };

    private void animateBackground(int colorSrcId, int colorDstId) {
        AnimatorSet animatorSet = new AnimatorSet();
        int colorA = getResources().getColor(colorSrcId);
        int colorB = getResources().getColor(colorDstId);
        ObjectAnimator animator = ObjectAnimator.ofInt(topLayout, "backgroundColor", colorA, colorB);
        animator.setDuration(1000);
        // ArgbEvaluator blends each color channel separately; plain int interpolation of packed
        // colors would pass through unrelated hues.
        animator.setEvaluator(new ArgbEvaluator());
        animatorSet.playTogether(animator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the fade ends, the solid color is replaced with a gradient drawable chosen
                // by the same 50 and 40 thresholds.
                if (temperature >= 50) {
                    topLayout.setBackground(getResources().getDrawable(R.drawable.shape_danger_vertical_bg));
                } else if (temperature >= 40) {
                    topLayout.setBackground(getResources().getDrawable(R.drawable.shape_risk_vertical_bg));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsReporter.getInstance().reportBaseEvent(this, pageName, "CPU_BACK_BUTTON");
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();
        }

    }

    @Override
    public void onScanStarted() {

    }


    @Override
    public void onScanFinished() {

    }

    @Override
    public void onMemoryFreed(long releaseMemory) {
    }

    @Override
    public void onAppsLoaded(List<AppItem> result) {

        // Stopping the timer first keeps tick 30 from opening a second result page after this one
        // has routed.
        if (timer != null) {
            timer.cancel();
        }

        if (!isFinishing()) {
            if (needsCooling) {
                // Only a non-empty list leads to the app list screen; an empty list, or a recent
                // cooldown, goes to the plain result page with type 4.
                if (result.size() > 0) {
                    // CpuCoolerCompleteActivity.start also finishes this activity, so no finish
                    // call is needed here.
                    CpuCoolerCompleteActivity.start(CpuCoolerActivity.this, result, coolerHelper, temperature);
                } else {
                    AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), pageName, "AD_RESULT_CREATE_FROM_CPU");
                    CompleteActivity.start(this, 4, getString(R.string.safe_head_cpu_temp), "");
                    CpuCoolerActivity.this.finish();
                }
            } else {
                AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), pageName, "AD_RESULT_CREATE_FROM_CPU");
                CompleteActivity.start(this, 4, getString(R.string.safe_head_cpu_temp), "");
                CpuCoolerActivity.this.finish();

            }
        }
    }


    @Override
    public void onAppReleased() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is guarded because onDestroy can run before the scan, and with it the
        // timer and animator, ever started.
        if (timer != null) {
            timer.cancel();
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (coolerHelper != null) {
            coolerHelper.stopScan();
        }

    }
}
