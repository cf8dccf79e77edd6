/*
 * Presents one ad inside ad_layout after an entry transition finishes. onCreate binds the views,
 * then starts an 800 ms SharedElementTransition. Only when that animation ends does showAd fetch
 * an ad from AdProvider and attach its view. The settings icon reports a click to
 * NotificationController, opens NotificationActivity and closes this screen, while the back area
 * only closes it. closeActivity empties ad_layout before finish.
 */
package com.android.notificationlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.communicator.solo.adfactory.application.ad.IAd;

import unnamed.AdProvider;
import unnamed.SharedElementTransition;
import unnamed.NotificationController;

/**
 * 广告activity.
 */
public class AdActivity extends Activity {

    private ImageView settingButton;
    private RelativeLayout backButton;
    private RelativeLayout adLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Views must be bound before the animation starts, since its end callback uses adLayout.
        initViews();
        showOpenAnimation();
    }

    private void initViews() {
        settingButton = (ImageView) findViewById(R.id.notification_setting);
        backButton = (RelativeLayout) findViewById(R.id.notification_back);
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationController.getInstance().relayTertiary("Click_Notification_Setting", null, null);
                Intent intent = new Intent(AdActivity.this, NotificationActivity.class);
                startActivity(intent);
                closeActivity();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void showAd() {
        // The layout is cleared first, so a repeated call never stacks a second ad view.
        adLayout.removeAllViews();
        IAd ad = AdProvider.getInstance(this).getAd();
        // When no ad is available, the layout stays empty.
        if (ad == null) {
            return;
        }

        View adView = ad.getAdView();
        // A view can have only one parent, so the ad view is detached from any earlier container
        // first; otherwise addView would throw IllegalStateException.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adLayout.addView(adView);
    }

    private void showOpenAnimation() {
        SharedElementTransition.animateEnter(this, 800L, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showAd();
            }
        });

    }

    private void closeActivity() {
        adLayout.removeAllViews();
        finish();
    }
}
