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
import unnamed.PrefsHelper;

/**
 * CPU cooling screen: shows the temperature while the animation plays, stores the cooling time
 * ("cpu_booster_time", CpuCoolerActivity skips cooling for 5 minutes after it), then the CPU
 * result (CompleteActivity type 4).
 */
public class CpuCoolerAnimActivity extends BaseActivity {
    private LottieAnimationView animView;

    public static void launch(Activity activity, int temperature) {
        Intent intent = new Intent(activity, CpuCoolerAnimActivity.class);
        intent.putExtra("temperature", temperature);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_anim);
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.clean_anim_text)).setText(getString(R.string.cpu_cooling) + " " + getIntent().getIntExtra("temperature", 0) + "°C");
        PrefsHelper.putLong(AppContextHolder2.getContext(), "cpu_booster_time", System.currentTimeMillis());
        animView = findViewById(R.id.clean_anim_view);
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                AnalyticsReporter.getInstance().reportBaseEvent(AppContextHolder2.getContext(), pageName, "AD_RESULT_CREATE_FROM_CPU");
                CompleteActivity.start(CpuCoolerAnimActivity.this, 4, getString(R.string.safe_head_cpu_temp), "");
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
