/*
 * Shows a result page after an operation. It reads a type, a title and a subtitle from the
 * launching intent's extras, inflates a content layout chosen by the type into contentLayout, and
 * plays an 800 ms shared-element animation. The ad area adLayout is filled for slot "30001" in one
 * of two ways: with a view held in AdViewCache when AdManager3 reports nothing cached for that
 * slot, or otherwise with a fresh load through AdManager3. Slot "30004" is preloaded into
 * NativeAdCache on entry and polled on exit, but it is shown only when the app's activity count is
 * above one; otherwise the main screen is started instead. onDestroy releases whichever native ad
 * was placed and empties both layouts.
 */
package nox.clean.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.clean.R;
import nox.clean.core.activity.BaseActivity;
import nox.clean.view.activity.core.MainCoreActivity;

import unnamed.AdClickListener;
import unnamed.AdCancelListener;
import unnamed.AdLoadListener;
import unnamed.AdLoader2;
import unnamed.AdLog;
import unnamed.AdManager3;
import unnamed.AdMonitor;
import unnamed.AdViewCache;
import unnamed.AnalyticsReporter;
import unnamed.Logger;
import unnamed.InterstitialAd2;
import unnamed.NamedValue;
import unnamed.NativeAd3;
import unnamed.NativeAdCache;
import unnamed.SharedElementAnimator;

/**
 * 结果页，显示结果内容和广告
 */
public class CompleteAdActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;

    /**
     * Both strings are read from the extras in onCreate before showContent runs, because bindText
     * writes them into the freshly inflated content view.
     */
    private String title, subTitle;

    private RelativeLayout adLayout, contentLayout;
    private TextView titleText, subtitleText;
    private View contentView;

    private NativeAd3 adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_ad);

        Bundle bundle = getIntent().getExtras();
        int type = bundle.getInt("type");
        title = bundle.getString("title");
        subTitle = bundle.getString("subTitle");
        // The order matters: initViews must find contentLayout and adLayout before showContent and
        // trackEvent clear and fill them.
        initToolbar();
        initViews();
        showContent(type);
        startAnimation();
        trackEvent("30001");
        preloadAd();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        // Clearing the toolbar's children and blanking its title leaves only the back icon, whose
        // click runs the same exitPage path as the back key.
        toolbar.removeAllViews();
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
    public void onClick(View v) {
    }

    private void initViews() {

        adLayout = (RelativeLayout) findViewById(R.id.result_ad_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.result_content_layout);
    }

    /**
     * 根据不同的进入页面，显示不同布局
     */
    private void showContent(int type) {
        // Emptying the container first means a second call replaces the content view instead of
        // stacking a new one beside the old.
        contentLayout.removeAllViews();

        // Each type from 1 to 5 picks its own layout: 1 scan, 2 battery, 3 boost, 4 cpu, 5 junk.
        if (type == 1) {
            // The layout is inflated with a null parent, so contentLayout's addView supplies
            // default layout params rather than any the XML root declares.
            contentView = getLayoutInflater().inflate(R.layout.result_content_scan_ad, null);
        } else if (type == 3) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_boost_ad, null);
        } else if (type == 4) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_cpu_ad, null);
        } else if (type == 2) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_battery_ad, null);
        } else if (type == 5) {
            contentView = getLayoutInflater().inflate(R.layout.result_content_junk_ad, null);
        }

        // bindText looks up result_title and result_subtitle inside contentView, so each of the
        // five layouts must define both ids.
        bindText();

        contentLayout.addView(contentView);
    }

    private void bindText() {
        titleText = (TextView) contentView.findViewById(R.id.result_title);
        subtitleText = (TextView) contentView.findViewById(R.id.result_subtitle);
        titleText.setText(title);
        subtitleText.setText(subTitle);
    }

    private void startAnimation() {

        // The end listener is empty, so nothing waits for this animation; the ad and content are
        // set up whether or not it finishes.
        SharedElementAnimator.animateSharedElements(this, 800, new DecelerateInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

    }

    /**
     * 有预加载的广告且没有缓存时直接显示，否则重新请求
     */
    private void trackEvent(String slotId) {
        adLayout.removeAllViews();

        // The cached view is used only when both conditions hold: AdManager3 has no cached ad for
        // the slot, and AdViewCache has one. For example, if both have an ad for "30001", control
        // takes the else branch and a new request is made.
        if (!AdManager3.getInstance().isAdCached(slotId) && AdViewCache.getInstance(this).hasAd(slotId)) {
            NativeAd3 adView = AdViewCache.getInstance(this).pollAd(slotId);
            View view = adView.getView();
            // When the polled ad has no view, nothing is added and no request is made, so adLayout
            // stays empty.
            if (view != null) {
                adLayout.setVisibility(View.VISIBLE);
                // Stored in the field so that onDestroy destroys this ad together with the page.
                this.adView = adView;
                adLayout.addView(view);
            }
        } else {
            if (AdManager3.getInstance().isAdCached(slotId)) {
                // The log text notes that a cached ad exists and a new request is being made
                // anyway.
                Logger.log("有缓存——再次请求");
            }
            requestAd(slotId);
        }
    }

    private void preloadAd() {
        // The ad preloaded under this slot is the one showInterstitial polls when the page is
        // left.
        NativeAdCache.getInstance(this).preloadNativeAd("30004");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    private void exitPage() {
        contentLayout.removeAllViews();
        adLayout.removeAllViews();
        AnalyticsReporter.getInstance().reportBaseEvent(this, CompleteAdActivity.class.getName(), "AD_RESULT_BACK_IMAGE_CLICK");
        // A count above one means another screen lies beneath, so the interstitial is shown over
        // it; with a count of one the main screen is launched so the user does not drop out of the
        // app.
        if (getMyApp().getActivityCount() > 1) {
            showInterstitial();
            finish();
        } else {
            MainCoreActivity.startMainActivity(this);
            finish();

        }
        finish();
    }

    private void showInterstitial() {
        // When the poll returns null, no interstitial appears and the page still closes.
        InterstitialAd2 interstitialAd = NativeAdCache.getInstance(this).pollNativeAd("30004");
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }


    private void requestAd(String slotId) {

        // The request asks for a 340 by 260 ad bound to adLayout, with cache-first turned off and
        // a transparent background.
        AdLoader2 adLoader = new AdLoader2.Builder(this, slotId)
                .setWidth(340)
                .setHeight(260)
                .setContainer(adLayout)
                .setCacheFirst(false)
                .setTransparent(true)
                .build();
        AdManager3.getInstance().loadAd(this, adLoader, new AdLoadListener() {


            @Override
            public void onNativeAdLoaded(NativeAd3 adView) {
                // No view is added here; adLayout was handed to the builder through setContainer,
                // and this callback only reveals it and keeps the ad for onDestroy.
                adLayout.setVisibility(View.VISIBLE);
                CompleteAdActivity.this.adView = adView;


                adView.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String adNetworkId, String pidNetworkId) {
                        AdLog.info(AdLog.defaultTag, "addAd--OnAdClickListener");
                        // A click is forwarded to AdMonitor with the network and placement ids
                        // that the ad supplies.
                        AdMonitor.reportAdClick(adNetworkId, pidNetworkId);
                    }
                });
                adView.setOnCancelAdListener(new AdCancelListener() {
                    @Override
                    public void onCancel() {
                        AdLog.info(AdLog.defaultTag, "addAd--setOnCancelAdListener");
                    }
                });
                adView.setOnPrivacyIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdLog.info(AdLog.defaultTag, "addAd--setOnPrivacyIconClickListener");
                    }
                });

            }

            @Override
            public void onAdError(NamedValue error) {
                AdLog.info(AdLog.defaultTag, "adError:  " + error.toString());
                // On error the ad area is emptied, so no partial ad remains on the result page.
                adLayout.removeAllViews();
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 interstitialAd) {
                // If the load yields an interstitial instead of a native ad, the ad area is
                // cleared and the interstitial is shown at once.
                adLayout.removeAllViews();
                AdLog.info(AdLog.defaultTag, "addAd--onLoadInterstitialAd");
                interstitialAd.show();
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is set only after an ad has actually been shown, either from the cache or from
        // the loader callback, and is released with the page.
        if (null != adView) {
            adView.destroy();
        }
        // Both layouts are emptied after the ad is destroyed, so no view keeps a reference to the
        // finished activity's hierarchy.
        adLayout.removeAllViews();
        contentLayout.removeAllViews();
    }


}
