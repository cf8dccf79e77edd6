/*
 * Interstitial controller on BaseAdController. It requests a 320 by 480 slot and shows a loaded ad
 * through AdHelper.showInterstitial, passing an InterstitialEventListener that turns screen events
 * into reporting and listener calls. The impressed flag, cleared by onLoad and set by the first
 * onImpression, makes isReady false after one display and keeps impression URLs from being
 * reported twice. show checks only the base readiness, so an ad can be shown again after its
 * impression without a second impression being reported.
 */
package com.mineto.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.mineto.AdListener;
import com.mineto.internal.ad.BaseAdController;
import com.mineto.ad.request.AdSlot;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.core.ReportManager;

/**
 * 插屏广告实现类，继承总处理控制器 {@link BaseAdController}.
 */
public class InterstitialAdImpl extends BaseAdController {

    private InterstitialAdListener listener;

    private boolean impressed;

    InterstitialAdImpl(Context context, String placementID) {
        super(context, placementID);
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener getAdListener() {
        return listener;
    }

    @Override
    public AdSlot createAdSlot(String placementID) {
        return new AdSlot(placementID, 320, 480);
    }

    @Override
    public boolean isReady() {
        return super.isReady() && !impressed;
    }

    /**
     * 调用此方法来显示广告
     */
    public void show() {
        // The base check is used here rather than this class's isReady, so an already impressed ad
        // can still be shown.
        if(super.isReady()) {

            AdHelper.getInstance().showInterstitial(getAd(),
                        getConfig(), getAdInfo(), new InterstitialEventListener() {
                            @Override
                            public void onImpression() {
                                // Only the first impression after a load reports URLs and notifies
                                // the listener.
                                if (!impressed) {
                                    impressed = true;
                                    AdHelper.getInstance().reportImpressions(getAd().getImpressionUrls());
                                    if(listener != null) listener.adImpression();
                                }
                            }

                            @Override
                            public void onClose() {
                                // The close is passed to the listener with no other cleanup here.
                                if (listener != null) listener.adClosed();
                            }

                            @Override
                            public void onClick(String url) {

                                // A click is dropped when the ad or config is no longer held.
                                if (getAd() == null || getConfig() == null) {
                                    return;
                                }

                                // A non-empty redirect URL replaces the URL the page opened, as in
                                // the banner.
                                if(!TextUtils.isEmpty(getAd().getRedirectUrl())) {
                                    url = getAd().getRedirectUrl();
                                }

                                ReportManager.getInstance().reportBatch(getAd().getClickTracking());
                                AdHelper.getInstance().handleClick(url, getConfig().getLinkType(), getAd().getPackageName());
                                if(listener != null) {
                                    listener.adClicked();
                                }
                            }
                        });
        }
    }

    @Override
    public void onLoad() {
        // Clearing the flag makes a freshly loaded ad ready and able to report its impression.
        impressed = false;
    }


}
