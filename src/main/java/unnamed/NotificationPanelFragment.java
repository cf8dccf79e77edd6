/*
 * Fragment that shows a close button and a native ad inside the notification panel. onCreate
 * copies the launch arguments into fields through ArgsReader, and onViewCreated runs initViews.
 * initViews sets the close button's visibility, optionally inflates the ad sublayout, then calls
 * loadAd. loadAd hides the ad container and requests a native ad for the slot; addAdView shows the
 * container and wires the ad's listeners. The other lifecycle overrides only log.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import nox.adcore.ad.internal.ad.bean.Flow;
import com.google.android.aio.activity.BaseActivity;
import nox.clean.R;

public class NotificationPanelFragment extends Fragment {

    /**
     * These fields are filled once in onCreate and then read by initViews and loadAd.
     */
    private String chance;
    private String slotId;
    private LockerConfig config;
    private AppConfig configInfo;
    private ViewGroup adLayout;
    private String scene;

    /**
     * Keeping the bundle as the fragment's arguments lets onCreate read it again when the fragment
     * is recreated.
     */
    public static Fragment newInstance(Bundle args) {
        NotificationPanelFragment fragment = new NotificationPanelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chance = ArgsReader.getChance(getArguments());
        slotId = ArgsReader.getSlotId(getArguments());
        config = ArgsReader.getConfig(getArguments());
        configInfo = ArgsReader.getConfigInfo(getArguments());
        scene = ArgsReader.getScene(getArguments());
        AdLog.info(AdLog.defaultTag, "onCreate slotId:" + slotId
                + " config:" + ConfigFormatter.format(config)
                + " configInfo:" + ConfigFormatter.format(configInfo)
        );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLog.info(AdLog.defaultTag, "onDestroy");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AdLog.info(AdLog.defaultTag, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.chargersdk_fragment_notification_panel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdLog.info(AdLog.defaultTag, "onViewCreated");
        initViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdLog.info(AdLog.defaultTag, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        AdLog.info(AdLog.defaultTag, "onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdLog.info(AdLog.defaultTag, "onDestroyView");
    }

    private void initViews(View rootView) {
        Context context = rootView.getContext();

        // Whether the close button shows depends on configInfo; a click dismisses the host
        // activity.
        boolean visible = ArgsReader.closeRule.isCloseVisible(configInfo);
        View btnClose = rootView.findViewById(R.id.chargersdk_btn_close);
        btnClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.dismiss(getActivity());
            }
        });

        adLayout = (ViewGroup) rootView.findViewById(R.id.chargersdk_layout_ad);

        // The ad sublayout is inflated only when the arguments ask for it, but loadAd still runs
        // either way.
        if (ArgsReader.hasAdLayout(getArguments())) {
            adLayout.setVisibility(View.VISIBLE);
            LayoutInflater.from(context).inflate(R.layout.chargersdk_layout_notification_panel_ad,
                    adLayout, true);
        }

        loadAd();
    }

    private void loadAd() {
        if (adLayout == null) {
            AdLog.info(AdLog.defaultTag, "loadAd layoutAd is null");
            return;
        }

        // Copied into finals for use inside the callbacks below.
        final String slotId = this.slotId;
        final LockerConfig config = this.config;
        final AppConfig configInfo = this.configInfo;

        // With an empty slot, the container keeps whatever visibility initViews gave it.
        if (StringUtil.isEmpty(slotId)) {
            AdLog.info(AdLog.defaultTag, "loadAd slotId is empty");
            return;
        }
        final Context appContext = getContext().getApplicationContext();
        // INVISIBLE keeps the space reserved until addAdView makes it visible. On error, it stays
        // hidden.
        adLayout.setVisibility(View.INVISIBLE);

        BaseActivity.notifyAdReleased(getActivity(), slotId);

        // Start time for the load durations in milliseconds that the log lines below report.
        final long startTime = System.currentTimeMillis();

        AdLoader2 loader = new AdLoader2.Builder(appContext, slotId).setContainer(adLayout)
                .setNotCache(true)
                .setTransparent(false)
                .setCacheFirst(false)
                .build();
        AdLog.info(AdLog.defaultTag, "loadAd start slotId:" + slotId);
        AdManager3.getInstance().loadAd(appContext, loader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                AdLog.info(AdLog.defaultTag, "loadAd onLoad slotId:" + slotId
                        + " used:" + (System.currentTimeMillis() - startTime) + "ms"
                );
                // The activity is told before the view is bound. Note that addAdView sets its own
                // click listener after this one is set below, and the ad keeps only the last one.
                BaseActivity.notifyAdLoaded(getActivity(), slotId, ad, adLayout);
                ad.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String slot, String ad) {
                        AdLog.log(AdLog.defaultTag, "addAd--OnAdClickListener");
                        AdMonitor.reportAdClick(slot, ad);
                    }
                });
                addAdView(appContext, ad);
            }

            @Override
            public void onAdError(NamedValue e) {
                // A failed load only logs, and the container stays INVISIBLE.
                AdLog.info(AdLog.defaultTag, "loadAd onLoadFailed slotId:" + slotId
                        + " used:" + (System.currentTimeMillis() - startTime) + "ms"
                );
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                // An interstitial result is only logged and is not shown by this fragment.
                AdLog.info(AdLog.defaultTag, "loadAd onLoadInterstitialAd slotId:" + slotId
                        + " used:" + (System.currentTimeMillis() - startTime) + "ms"
                );
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }

    private void addAdView(Context context, NativeAd3 ad) {
        if (ad == null) {
            AdLog.info(AdLog.defaultTag, "onAddAdView ad:" + ad);
            return;
        }

        // The ad can arrive after the fragment has been removed. Returning here avoids touching a
        // detached fragment, whose getActivity would be null.
        if (!isAdded()) {
            AdLog.info(AdLog.defaultTag, "onAddAdView fragment not added ad:" + ad);
            return;
        }

        adLayout.setVisibility(View.VISIBLE);
        String slotId = this.slotId;
        LockerConfig config = this.config;
        AppConfig configInfo = this.configInfo;
        // A click reports the click, tells the host activity, then dismisses it, so the panel
        // closes on an ad click.
        ad.setOnAdClickListener(new AdClickListener() {
            @Override
            public void onAdClick(String slot, String ad) {
                AdLog.info(AdLog.defaultTag, "onAddAdView onAdClicked");
                AdMonitor.reportAdClick(slot, ad);
                BaseActivity.notifyAdClicked(getActivity());
                BaseActivity.dismiss(getActivity());
            }
        });
        ad.setOnCancelAdListener(new AdCancelListener() {
            @Override
            public void onCancel() {
                AdLog.info(AdLog.defaultTag, "onAddAdView cancelAd");
            }
        });
        ad.setOnPrivacyIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLog.info(AdLog.defaultTag, "onAddAdView onPrivacyIconClick");
            }
        });
    }
}
