package nox.clean.core.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import nox.clean.R;
import nox.clean.view.activity.CompleteActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AnalyticsReporter;
import unnamed.AppContextHolder2;

/**
 * Junk cleaning screen: shows the size being cleaned while the animation plays, then the junk
 * result (CompleteActivity type 5).
 */
public class JunkFilesAnimActivity extends BaseActivity {
    private LottieAnimationView animView;
    private String size;

    /**
     * The junk screen is finished, so back from the result does not return to the old list.
     */
    public static void startWithTitle(Activity activity, String size) {
        Intent intent = new Intent(activity, JunkFilesAnimActivity.class);
        intent.putExtra("size", size);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_anim);
        size = getIntent().getStringExtra("size");
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.clean_anim_text)).setText(getString(R.string.junk_cleaning) + " " + size);
        animView = findViewById(R.id.clean_anim_view);
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), pageName, "AD_RESULT_CREATE_FROM_JUNK");
                CompleteActivity.start(JunkFilesAnimActivity.this, 5, size, getString(R.string.safe_head_junk_desc));
                finish();
            }
        });
        animView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getMyApp().getActivityCount() <= 1) {
            MainCoreActivity.startMainActivity(this);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animView.cancelAnimation();
    }
}
