package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.aio.activity.BaseActivity;

import nox.adcore.ad.internal.ad.bean.Flow;
import nox.clean.R;

/**
 * The screen-off defender's page: the slot's preloaded ad, full screen, with a close button when
 * the config shows one. A click on the ad, or no ad to show, closes the screen.
 */
public class AdSplashFragment extends Fragment {
    String slotId;
    AppConfig configInfo;

    public static Fragment newInstance(Bundle args) {
        AdSplashFragment fragment = new AdSplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slotId = ArgsReader.getSlotId(getArguments());
        configInfo = ArgsReader.getConfigInfo(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chargersdk_fragment_ad_splash, container, false);
        View close = view.findViewById(R.id.chargersdk_btn_close);
        close.setVisibility(ArgsReader.DefenderRules.isCloseVisible(configInfo) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.dismiss(getActivity());
            }
        });
        showAd((ViewGroup) view.findViewById(R.id.chargersdk_layout_ad));
        return view;
    }

    private void showAd(final ViewGroup adLayout) {
        Context appContext = adLayout.getContext().getApplicationContext();
        AdLoader2 loader = new AdLoader2.Builder(appContext, slotId).setContainer(adLayout).build();
        AdManager3.getInstance().loadAd(appContext, loader, new AdLoadListener() {
            @Override
            public void onNativeAdLoaded(NativeAd3 ad) {
                BaseActivity.notifyAdLoaded(getActivity(), slotId, ad, adLayout);
                ad.setOnAdClickListener(new AdClickListener() {
                    @Override
                    public void onAdClick(String slot, String ad) {
                        AdMonitor.reportAdClick(slot, ad);
                        BaseActivity.notifyAdClicked(getActivity());
                        BaseActivity.dismiss(getActivity());
                    }
                });
            }

            @Override
            public void onAdError(NamedValue error) {
                AdLog.info(AdLog.defaultTag, "AdSplashFragment no ad slotId:" + slotId + " " + error);
                BaseActivity.dismiss(getActivity());
            }

            @Override
            public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                ad.show();
            }

            @Override
            public void onFlow(Flow flow) {
                AdMonitor.reportFlow(flow);
            }
        });
    }
}
