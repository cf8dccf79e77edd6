/*
 * Runs the phone boost screen: it measures memory use, plays an intro animation, scans apps
 * through ProcessManager, asks it to free memory and then hands its figures to
 * PhoneBoosterAnimActivity. onCreate computes the starting percentage and step count, and onResume
 * plays the ball animation once; the end of that animation starts the percent counter, the
 * background color change and the scan. The scan reports back through the callbacks this class
 * implements, and onMemoryFreed stops both timers, records the boost time and launches the next
 * screen. Two Timer threads post messages to a Handler so views are changed only on the main
 * thread.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.model.manager.bean.AppInfo;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdViewCache;
import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;
import unnamed.AppItem;
import unnamed.InstalledAppsCallback;
import unnamed.MemoryUtil;
import unnamed.PrefsHelper;
import unnamed.ProcessListener;
import unnamed.ProcessManager;
import unnamed.FileSizeFormatter;

public class PhoneBoostActivity extends BaseActivity
        implements View.OnClickListener, ProcessListener, InstalledAppsCallback {
    private Toolbar toolbar;
    private RelativeLayout ballLayout;
    private ObjectAnimator ballAnimator;
    /**
     * Duration in milliseconds of the ball's scale and fade-in.
     */
    private int ballAnimDuration = 1000;
    private ProcessManager boostManager;
    private TextView percentText;
    /**
     * Both timers are cancelled in onMemoryFreed and in onDestroy, because a Timer thread keeps
     * running after the screen closes.
     */
    Timer iconTimer;
    Timer percentTimer;
    private ImageView bgImage;
    private LottieAnimationView scanAnimView;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ArrayList<ImageView> iconViews;
    /**
     * Positions in appInfos picked by pickRandomIcons, at most one per icon view.
     */
    private List<Integer> iconIndexes;
    private RelativeLayout topLayout;
    private int pauseDuration = 500;
    /**
     * Only appended to, so each call of onAppsLoaded(ArrayList) adds to the apps already held.
     */
    public ArrayList<AppInfo> appInfos = new ArrayList<>();
    private long totalMemory = 0;
    /**
     * boostPercent is the usage value the counter starts from, and boostSteps is how many whole
     * percent it climbs; both are passed on to PhoneBoosterAnimActivity.
     */
    private int boostPercent = 0;
    private int boostSteps = 0;
    /**
     * Lets onResume play the intro animation only on the first resume.
     */
    private boolean shouldAnimate = true;
    /**
     * Created with the activity on the main thread, so Timer tasks post messages here instead of
     * touching views from their own threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // arg1 carries the 1-based iconIndex, so subtracting one gives both the icon
                    // view and the entry in iconIndexes; ticks 1 to 3 fill views 0 to 2.
                    int i = msg.arg1 - 1;
                    if (i < iconIndexes.size()) {
                        iconViews.get(i).setImageDrawable(appInfos.get(iconIndexes.get(i)).getAppIcon());
                    }
                    break;
                case 102:
                    // Steps past boostSteps are ignored, so the number stops at boostPercent +
                    // boostSteps while the timer keeps ticking; 62 with 10 steps ends at 72.
                    if (msg.arg1 <= boostSteps) {
                        updatePercent(boostPercent + msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        initToolbar();
        findViews();
        initBoostUi();
        // Must follow findViews, since updatePercent writes to percentText.
        initBoostData();
        shouldAnimate = true;
        loadAd();
    }

    private void loadAd() {
        // Hands a slot string and a 340 by 260 size to the shared AdViewCache; this screen adds no
        // ad view of its own.
        AdViewCache.getInstance(this).preloadAd("30001", 340, 260);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the same back event as onBackPressed, then leaves the same way
                // MoreFunctionActivity does.
                AnalyticsReporter.getInstance().reportBaseEvent(PhoneBoostActivity.this,
                        pageName, "PHONEBOOSTER_BACK_BUTTON");
                if (getMyApp().getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(PhoneBoostActivity.this);
                    PhoneBoostActivity.this.finish();
                }
            }
        });
    }

    private void initBoostUi() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsReporter.getInstance().reportBaseEvent(this,
                pageName, "PHONEBOOSTER_BACK_BUTTON");
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            PhoneBoostActivity.this.finish();
        }
    }

    @Override
    public void onAppReleased() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Also fills iconViews in the order first, second, third, which is the order message 101 sets
     * their images.
     */
    public void findViews() {
        iconViews = new ArrayList<>();
        percentText = (TextView) findViewById(R.id.tv_residue);
        ballLayout = (RelativeLayout) findViewById(R.id.layout_ball);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        bgImage = (ImageView) findViewById(R.id.image_bg);
        scanAnimView = (LottieAnimationView) findViewById(R.id.boost_scan_anim_view);
        firstIcon = (ImageView) findViewById(R.id.iv_1);
        secondIcon = (ImageView) findViewById(R.id.iv_2);
        thirdIcon = (ImageView) findViewById(R.id.iv_3);
        iconViews.add(firstIcon);
        iconViews.add(secondIcon);
        iconViews.add(thirdIcon);
    }

    /**
     * Usage comes from total minus free memory, and the step count is 8 to 12 from nextInt(5) + 8.
     * Below 80 the counter starts at the real usage; at 80 or more it starts boostSteps lower so
     * the climb ends at the real value: usage 90 with 10 steps shows 80 and counts up to 90.
     */
    private void initBoostData() {
        boostManager = ProcessManager.getInstance(AppContextHolder2.getContext());
        totalMemory = MemoryUtil.getTotalMemory(PhoneBoostActivity.this);
        long freeMemory = MemoryUtil.getAvailableMemory(this);
        long usedMemory = totalMemory - freeMemory;
        boostPercent = MemoryUtil.getUsagePercent(usedMemory, totalMemory);
        Random r = new Random();
        if (boostPercent < 80) {
            boostSteps = r.nextInt(5) + 8;
            updatePercent(boostPercent);
        } else {
            boostSteps = r.nextInt(5) + 8;
            boostPercent = boostPercent - boostSteps;
            updatePercent(boostPercent);
        }
    }

    public void updatePercent(int percent) {
        percentText.setText(percent + "%");
    }

    /**
     * Memory release is only started while the activity is not finishing; its result arrives in
     * onMemoryFreed.
     */
    @Override
    public void onAppsLoaded(List<AppItem> list) {
        if (!isFinishing()) {
            boostManager.releaseMemory(this);
        }
    }

    @Override
    public void onMemoryFreed(long size) {
        if (iconTimer != null) {
            iconTimer.cancel();
        }
        if (percentTimer != null) {
            percentTimer.cancel();
        }
        PrefsHelper.putLong(AppContextHolder2.getContext(), "phone_booster_time", System.currentTimeMillis());
        if (!isFinishing()) {
            // Sizes under 100 are raised by 100 before formatting, so 40 becomes 140, while 100
            // stays 100.
            if (size < 100) {
                size = size + 100;
            }
            PhoneBoosterAnimActivity.launch(PhoneBoostActivity.this, boostSteps, boostPercent, FileSizeFormatter.formatSize(size));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ballAnimator != null) {
            ballAnimator.cancel();
        }
        if (scanAnimView != null) {
            scanAnimView.cancelAnimation();
        }
        if (iconTimer != null) {
            iconTimer.cancel();
        }
        if (percentTimer != null) {
            percentTimer.cancel();
        }
        if (boostManager != null) {
            boostManager.stopScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldAnimate) {
            playBallAnimation();
            shouldAnimate = false;
        }
    }

    /**
     * Grows and fades in the ball layout from nothing over ballAnimDuration, with all three
     * properties running together.
     */
    public void playBallAnimation() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator ball_sX = ObjectAnimator.ofFloat(ballLayout, "scaleX", 0.0F, 1.0F).setDuration(ballAnimDuration);
        ObjectAnimator ball_sY = ObjectAnimator.ofFloat(ballLayout, "scaleY", 0.0F, 1.0F).setDuration(ballAnimDuration);
        ObjectAnimator ball_ani = ObjectAnimator.ofFloat(ballLayout, "alpha", 0.0F, 1.0F).setDuration(ballAnimDuration);
        animSet.setStartDelay(0);
        animSet.playTogether(ball_sX, ball_ani, ball_sY);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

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

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Starts the percent counter before the scan, so the number moves while apps are gathered;
     * this activity is passed for both arguments, so the scan reports back through the callbacks
     * below.
     */
    public void startScanning() {
        startPercentAnimation();
        boostManager.scanWithAppList(this, this);
    }

    @Override
    public void onScanStarted() {
        // Starts at once and ticks every 200 ms; each tick advances iconIndex and posts message
        // 101 only while it does not exceed the number of chosen icons.
        iconTimer = new Timer();
        iconTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                iconIndex++;
                if (iconIndex <= iconIndexes.size()) {
                    Message msg = new Message();
                    msg.what = 101;
                    msg.arg1 = iconIndex;
                    handler.sendMessage(msg);
                }
            }
        }, 0, 200);
    }

    /**
     * Shifts the top area toward the danger color and plays the Lottie scan animation; after a 500
     * ms delay it posts message 102 every 200 ms with a rising step count.
     */
    public void startPercentAnimation() {
        animateTopBackground();
        if (!isFinishing() && scanAnimView != null) {
            scanAnimView.playAnimation();
            percentTimer = new Timer();
            percentTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    int tmp = percentStep;
                    int maxValue = boostSteps;
                    percentStep++;
                    Message msg = new Message();
                    msg.what = 102;
                    msg.arg1 = percentStep;
                    handler.sendMessage(msg);
                }
            }, 500, 200);
        }
    }

    /**
     * 1-based count of icon timer ticks, carried to the handler in message 101.
     */
    int iconIndex = 0;

    @Override
    public void onScanFinished() {

    }

    /**
     * ArgbEvaluator blends the two colors channel by channel over 3000 ms rather than
     * interpolating the raw ints; at the end the flat color is replaced by the vertical gradient
     * drawable.
     */
    private void animateTopBackground() {
        AnimatorSet animSet = new AnimatorSet();
        int base_bg = getResources().getColor(R.color.main_safe_base_bg);
        int danger_bg = getResources().getColor(R.color.main_danger_base_bg);
        ObjectAnimator itv_bg_ani = ObjectAnimator.ofInt(topLayout, "backgroundColor",
                base_bg, danger_bg);
        itv_bg_ani.setDuration(3000);
        itv_bg_ani.setEvaluator(new ArgbEvaluator());
        animSet.playTogether(itv_bg_ani);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topLayout.setBackground(getResources().getDrawable(R.drawable.shape_danger_vertical_bg));
            }
        });
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> list) {
        // Appends the loaded apps, then chooses which of them the icon views show.
        for (AppInfo info : list) {
            appInfos.add(info);
        }
        pickRandomIcons();
    }

    /**
     * With fewer apps than icon views every app is taken in order, so two apps give [0, 1] and the
     * third view keeps its layout image. Otherwise each view gets a distinct random app by
     * redrawing already-used positions; the loop ends because count is at least the number of
     * views.
     */
    public void pickRandomIcons() {
        iconIndexes = new ArrayList<>();
        if (iconViews.size() > appInfos.size()) {
            for (int i = 0; i < appInfos.size(); i++) {
                iconIndexes.add(i);
            }
        } else {
            // Pick distinct random apps, one for each icon view
            int count = appInfos.size();
            Random random = new Random();
            boolean[] _posmark = new boolean[count];
            for (int i = 0; i < iconViews.size(); i++) {
                int randPos = 0;
                do {
                    randPos = random.nextInt(count);
                } while (_posmark[randPos] == true);
                _posmark[randPos] = true;
                iconIndexes.add(randPos);
            }
        }
    }

    /**
     * Count of percent timer ticks, carried to the handler in message 102.
     */
    int percentStep = 0;
}
