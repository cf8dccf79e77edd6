/*
 * Plays the boost result screen: the shown usage counts down from the peak reached on the scan
 * screen to its starting value while the top area fades from the danger color to the base one,
 * then CompleteActivity opens. launch passes the step count and the starting percent in the
 * Intent, and the freed-size text in a static field. onCreate reads them and shows the peak value.
 * onResume starts the countdown timer, the color change and the Lottie result animation once, and
 * the end of that animation opens the completion screen and finishes.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Timer;
import java.util.TimerTask;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;

public class PhoneBoosterAnimActivity extends BaseActivity{
    int tickCount = 0;
    Timer percentTimer;
    /**
     * Written by launch before the activity starts and read when the result animation ends; being
     * static, it is shared by every instance.
     */
    private static String summaryPrefix;
    private int shortDuration = 500;
    private int mediumDuration = 1000;
    private int longDuration = 2000;
    private Toolbar toolbar;
    private RelativeLayout ballLayout;
    private TextView percentText;
    private RelativeLayout topLayout;
    private LottieAnimationView resultAnimView;
    /**
     * randomOffset is how many percent the display counts down, and boostPercent is where it
     * stops.
     */
    private int randomOffset, boostPercent;

    // Flag to track if animations should be executed
    private boolean animationPending = true;

    /**
     * Finishes the calling activity right after starting this one, so the scan screen does not
     * stay beneath it.
     */
    public static void launch(Activity sourceActivty, int random, int percent, String size) {
        summaryPrefix = size;
        Intent intent = new Intent(sourceActivty, PhoneBoosterAnimActivity.class);
        intent.putExtra("random", random);
        intent.putExtra("percent", percent);
        sourceActivty.startActivity(intent);
        sourceActivty.finish();
    }

    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0; a zero offset shows boostPercent at once and leaves the
            // countdown with nothing to change.
            randomOffset = intent.getIntExtra("random", 0);
            boostPercent = intent.getIntExtra("percent", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_booster_transition);
        initToolbar();
        readIntent();
        findViews();
        initUnused();
        showInitialPercent();
        animationPending = true;
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().reportBaseEvent(PhoneBoosterAnimActivity.this, pageName,
                        "PHONEBOOSTER_TRANSITION_BACK_BUTTON");
                if (getMyApp().getActivityCount() > 1) {
                    finish();
                } else {
                    MainCoreActivity.startMainActivity(PhoneBoosterAnimActivity.this);
                    PhoneBoosterAnimActivity.this.finish();
                }
            }
        });
    }

    public void findViews() {
        ballLayout = findViewById(R.id.layout_ball);
        percentText = findViewById(R.id.tv_residue);
        topLayout = findViewById(R.id.layout_top);
        resultAnimView = findViewById(R.id.boost_result_anim_view);
    }

    private void initUnused() {

    }

    private void showInitialPercent() {
        // Starts at the peak: a percent of 80 and an offset of 10 shows 90.
        updatePercent(boostPercent + randomOffset);
    }

    public void updatePercent(int percent) {
        percentText.setText(percent + "%");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationPending) {
            startResultAnimation();
            animationPending = false;
        }
    }

    /**
     * The end of the result animation chooses the next screen: while still active it reports an
     * event and opens CompleteActivity, with the final percent after the title text and the freed
     * size before the description.
     */
    private void startResultAnimation() {
        startPercentTimer();
        resultAnimView.playAnimation();
        resultAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A screen that is already finishing opens nothing more.
                if (PhoneBoosterAnimActivity.this.isFinishing()) {
                    return;
                } else {
                    AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(),
                            pageName, "AD_RESULT_CREATE_FROM_BOOST");
                    CompleteActivity.start(PhoneBoosterAnimActivity.this, 3,
                            getString(R.string.safe_head_booster_title) + boostPercent + "%",
                            (summaryPrefix + " " + getString(R.string.safe_head_booster_desc)));
                }
                finish();
            }
        });
    }

    private void startPercentTimer() {
        percentTimer = new Timer();
        // Waits 1 s, then ticks every 150 ms. The timer runs until onDestroy cancels it.
        percentTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int tmp = tickCount;
                int maxValue = randomOffset;
                tickCount++;
                Message msg = new Message();
                msg.what = 102;
                msg.arg1 = tickCount;
                handler.sendMessage(msg);
            }
        }, 1000, 150);
        animateTopBackground();
    }

    /**
     * Same blend as on the scan screen but reversed, from the danger color back to the base color,
     * ending on the base gradient drawable.
     */
    private void animateTopBackground() {
        AnimatorSet animSet = new AnimatorSet();
        int danger_bg = getResources().getColor(R.color.main_danger_base_bg);
        int base_bg = getResources().getColor(R.color.main_safe_base_bg);
        ObjectAnimator itv_bg_ani = ObjectAnimator.ofInt(topLayout, "backgroundColor",
                danger_bg, base_bg);
        itv_bg_ani.setDuration(3000);
        itv_bg_ani.setEvaluator(new ArgbEvaluator());
        animSet.playTogether(itv_bg_ani);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topLayout.setBackground(getResources().getDrawable(R.drawable.shape_base_vertical_bg));
            }
        });
    }

    /**
     * Message 102 shows boostPercent + randomOffset − tick, so with 80 and 10 the text falls 89,
     * 88 and on to 80 over ten ticks of 150 ms; later ticks are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 102:
                    if (msg.arg1 <= randomOffset) {
                        updatePercent(boostPercent + randomOffset - msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Stops the Lottie animation whenever the screen leaves the foreground.
        resultAnimView.cancelAnimation();
    }

    @Override
    public void onDestroy() {
        // The timer thread keeps posting ticks until it is cancelled here.
        super.onDestroy();
        if (percentTimer != null) {
            percentTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports the back event, then leaves the same way as the toolbar's back button.
        AnalyticsReporter.getInstance().reportBaseEvent(PhoneBoosterAnimActivity.this, pageName,
                "PHONEBOOSTER_TRANSITION_BACK_BUTTON");
        if (getMyApp().getActivityCount() > 1) {
            finish();
        } else {
            MainCoreActivity.startMainActivity(PhoneBoosterAnimActivity.this);
            PhoneBoosterAnimActivity.this.finish();
        }
    }
}
