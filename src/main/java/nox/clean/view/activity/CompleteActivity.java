/*
 * Shows the outcome of a task. The type, title and subtitle in the intent extras choose one of
 * five content layouts and fill its two text fields. Each resume plays the layout's Lottie
 * animation. When it ends, the animation view is hidden, the result image is shown, and the title
 * block scales and fades in over one second. After that, the same three extras are passed on to
 * CompleteAdActivity and this screen finishes. A native ad is preloaded during onCreate, and the
 * static start method builds the intent with the extras onCreate reads.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.NativeAdCache;

public class CompleteActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout            adLayout;
    /**
     * Holds this activity; openAdActivity starts the next screen through it.
     */
    Activity activity;
    private RelativeLayout            contentLayout;
    private LottieAnimationView animView;
    private ImageView                 resultImage;
    private LinearLayout              titleLayout;
    private Toolbar               toolbar;
    private View                      contentView;
    private int                       type;
    private String                    title;
    private String                    subTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_result);
        // The extras must be present; "type" picks the layout and is passed unchanged to the next
        // screen.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        subTitle = bundle.getString("subTitle");
        initViews();
        setupToolbar();
        inflateContent();
        bindContent();
        loadAd();
    }

    private void initViews() {
        adLayout = (RelativeLayout) findViewById(R.id.result_ad_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.result_content_layout);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle("");
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMyApp().getActivityCount() > 1) CompleteActivity.this.finish();
                else {
                    MainCoreActivity.startMainActivity(CompleteActivity.this);
                    CompleteActivity.this.finish();
                }
            }
        });
    }

    private void inflateContent() {
        // Types 1 to 5 pick the layouts named for scan, boost, battery, junk and CPU; these are
        // the only values given a layout here.
        if (type == 1) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_scan, null);
        } else if (type == 3) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_boost, null);
        } else if (type == 2) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_battery, null);
        } else if (type == 5) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_junk, null);
        }else if (type == 4) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_cpu, null);
        }
        // The inflated layout goes into the content container, so bindContent below finds its
        // views inside contentView.
        contentLayout.addView(contentView);
    }

    private void bindContent() {
        // The five layouts are expected to share these ids; animView is checked for null in both
        // playAnimation and showResult.
        resultImage = (ImageView) contentView.findViewById(R.id.result_img);
        animView = (LottieAnimationView) contentView.findViewById(R.id.result_anim);
        titleLayout = (LinearLayout) contentView.findViewById(R.id.result_title_layout);
        TextView textTitle = (TextView) contentView.findViewById(R.id.result_title);
        TextView textSubtitle = (TextView) contentView.findViewById(R.id.result_subtitle);
        // Concatenating with an empty string shows a null title or subtitle as the text "null".
        textTitle.setText("" + title);
        textSubtitle.setText("" + subTitle);
    }

    private void loadAd() {
        NativeAdCache.getInstance(this).preloadNativeAd("30004");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only types 1 to 5 play the animation; any other type leaves the screen unchanged.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                playAnimation();

                break;
        }
    }

    private void playAnimation() {
        // Without an animation view, nothing plays and showResult never runs, so the screen stays
        // until the user leaves.
        if (!isFinishing()) if (animView != null) {
            animView.addAnimatorListener(animListener);
            animView.playAnimation();
        }
    }

    private void showResult() {
        resultImage.setVisibility(View.VISIBLE);
        if (animView != null) {
            animView.cancelAnimation();
            animView.setVisibility(View.GONE);
        }
        titleLayout.setVisibility(View.VISIBLE);
        // The title block grows from zero and fades in over 1000 ms with no delay.
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(titleLayout, "scaleX", 0.0f, 1.0f).setDuration(1000);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(titleLayout, "scaleY", 0.0f, 1.0f).setDuration(1000);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(titleLayout, "alpha", 0.0f, 1.0f).setDuration(1000);
        animSet.setStartDelay(0);
        animSet.playTogether(scaleXAnim, alphaAnim, scaleYAnim);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The isFinishing check keeps the ad screen from opening after the user has
                // already left.
                if(!isFinishing()){
                    openAdActivity();
                }

            }
        });

    }

    /**
     * Shared listener for the Lottie animation: once it ends, the animation is cancelled and the
     * result shown, which then leads to the ad screen.
     */
    AnimatorListenerAdapter animListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            animation.cancel();
            showResult();
        }
    };

    /**
     * Forwards the same type, title and subtitle so the ad screen can show the matching result,
     * then finishes this screen so back does not return to it.
     */
    private void openAdActivity(){
        Intent intent = new Intent(CompleteActivity.this, CompleteAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        finish();
    }
    @Override
    public void onClick(View v){

    }

    private void prepareExit() {
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getMyApp().getActivityCount() > 1) {
            CompleteActivity.this.prepareExit();
            CompleteActivity.this.finish();
        } else {
            MainCoreActivity.startMainActivity(CompleteActivity.this);
            CompleteActivity.this.finish();
        }
    }

    /**
     * Packs the three extras that onCreate reads; the battery screens pass type 2 with an empty
     * subtitle.
     */
    public static void start(Context context, int type, String title, String subTitle) {
        Intent intent = new Intent(context, CompleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
