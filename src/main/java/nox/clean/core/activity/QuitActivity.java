/*
 * Shows an exit dialog over the calling screen, with an ad slot and quit and cancel controls.
 * launch keeps the caller in a static field so that quitting, by button or by back, can finish
 * both this dialog and the caller. Cancel, or a tap on the dialog layout, closes only the dialog.
 * On creation the views are bound first, then the ad slot fills adContainer from a view held in
 * AdViewCache or through a fresh AdManager3 request, and only then are the click listeners
 * attached.
 */
package nox.clean.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.clean.R;

import unnamed.AdClickListener;
import unnamed.AdLoadListener;
import unnamed.AdLoader2;
import unnamed.AdLog;
import unnamed.AdManager3;
import unnamed.AdMonitor;
import unnamed.AdViewCache;
import unnamed.Logger;
import unnamed.InterstitialAd2;
import unnamed.NamedValue;
import unnamed.NativeAd3;

public class QuitActivity  extends Activity {
    private TextView cancelButton;
    private TextView quitButton;
    private RelativeLayout adContainer;
    private static Activity sourceActivity;
    private LinearLayout adBackground;
    private RelativeLayout dialogLayout;

    /**
     * The caller is remembered so the quit paths can finish it later. NEW_TASK is set because the
     * intent is built on the application context, and the dialog is kept out of the recents list.
     */
    public static void launch(Activity activity) {
        sourceActivity = activity;
        Intent intent = new Intent(activity.getApplicationContext(), QuitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_exit_dialog_activity);
        // bindViews must run before loadAdSlot, since showAd adds views to adContainer.
        bindViews();
        loadAdSlot();
        bindListeners();
    }
    private void loadAdSlot() {
        final String adId = "30002";
        showAd(adId);
    }
    private void showAd(final String adId) {
        Logger.log("havehave-----------------"+AdManager3.getInstance().isAdCached(adId)+"***"+AdViewCache.getInstance(this).hasAd(adId));
        // A cached view is used only when AdManager3 reports no cached ad for the slot and
        // AdViewCache holds one. For example, isAdCached true sends the slot to requestAd even if
        // a view is cached.
        if (!AdManager3.getInstance().isAdCached(adId) && AdViewCache.getInstance(this).hasAd(adId)) {
            NativeAd3 nativeAd = AdViewCache.getInstance(this).pollAd(adId);
            View view = nativeAd.getView();
            if (view != null) {
                Logger.log("havehave-----------------");
                adContainer.addView(view);
                nativeAd.destroy();
            }
        } else {
            requestAd(adId);
            Logger.log("nono-----------------");
        }
    }
    private void requestAd(final String adId) {
        // The ad is requested at 340 by 260 into adContainer, with cache-first off and a
        // transparent background.
        AdLoader2 adLoader = new AdLoader2.Builder(this, adId)
                .setWidth(340).setHeight(260)
                .setContainer(adContainer)
                .setCacheFirst(false)
                .setTransparent(true)
                .build();
        AdManager3.getInstance().loadAd(this, adLoader, new AdLoadListener() {

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 interstitialAd) {
                // An interstitial result is shown as soon as it loads.
                interstitialAd.show();
            }

            @Override
            public void onNativeAdLoaded(NativeAd3 nativeAd) {
                // Each native ad gets a click listener that logs the click and reports it with its
                // type and source.
                nativeAd.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String adType, String adSource) {
                        AdLog.info(AdLog.defaultTag,"addAd--OnAdClickListener");
                        AdMonitor.reportAdClick(adType, adSource);
                    }
                });
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }

            // Load errors are not handled here.
            @Override
            public void onAdError(NamedValue entry) {
            }

        });
    }
    private void bindViews() {
        adContainer = (RelativeLayout) findViewById(R.id.exit_ad_container_layout);
        quitButton = (TextView) findViewById(R.id.exit_quit_button);
        cancelButton = (TextView) findViewById(R.id.exit_cancel_button);
        adBackground = (LinearLayout) findViewById(R.id.ll_exit_ad_bg);
        dialogLayout = (RelativeLayout) findViewById(R.id.exit_dialog_layout);
    }
    private void bindListeners() {
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (sourceActivity != null) {
                    sourceActivity.finish();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // The empty listener makes the ad background clickable, so taps on it are consumed there
        // and do nothing.
        adBackground.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // A tap on the dialog layout, outside views that consume the touch, closes only this
        // dialog, the same as cancel.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
        if (sourceActivity != null) {
            sourceActivity.finish();
        }
    }
}
