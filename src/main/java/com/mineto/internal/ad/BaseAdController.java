package com.mineto.internal.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mineto.AdListener;
import com.mineto.MinetoAdError;
import com.mineto.MinetoSDK;
import com.mineto.ad.request.AdRequest;
import com.mineto.ad.request.AdSlot;
import com.mineto.ad.webview.WebViewCache;
import com.mineto.internal.ad.model.AdConfig;
import com.mineto.internal.ad.model.AdCreative;
import com.mineto.sdk.ad.model.AdData;
import com.mineto.sdk.ad.model.AdItem;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.util.ParamEncoder;

/**
 * Loads one HTML ad (banner or interstitial) for a placement: the same checks as a native load,
 * then the request; the creative is preloaded into a web view kept under its id. The listener is
 * always answered on the main thread after load() has returned.
 */
public abstract class BaseAdController {
    private final Context context;
    private final String placementId;
    private AdCreative ad;
    private AdConfig creative;
    private DisplayInfo adInfo;

    public BaseAdController(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public abstract AdListener getAdListener();

    public abstract AdSlot createAdSlot(String placementId);

    public abstract void onLoad();

    public void load() {
        if (!ParamEncoder.isNetworkConnected(context)) {
            postError(2006);
        } else if (!MinetoSDK.getInstance().hasAppKey()) {
            postError(2001);
        } else if (!MinetoSDK.getInstance().isRequestAllowed(context)) {
            postError(2003);
        } else {
            new AdRequest<>(AdCreative.class, AdConfig.class, new AdRequest.Callback() {
                @Override
                public void onSuccess(AdData response) {
                    AdItem item = response != null && !response.getItems().isEmpty() ? response.getItems().get(0) : null;
                    if (item == null || !(item.getData() instanceof AdCreative) || !(item.getInfo() instanceof AdConfig)) {
                        onError(2002, new MinetoAdError(2002).getErrorMsg());
                        return;
                    }
                    ad = (AdCreative) item.getData();
                    creative = (AdConfig) item.getInfo();
                    adInfo = response.getDisplayInfo();
                    AdHelper.getInstance().preloadAd(ad.getId(), ad.getHtml(), null);
                    if (getAdListener() != null) {
                        getAdListener().onAdLoaded(placementId);
                    }
                    onLoad();
                }

                @Override
                public void onError(int code, String message) {
                    if (getAdListener() != null) {
                        getAdListener().onError(new MinetoAdError(code, message));
                    }
                }
            }, createAdSlot(placementId));
        }
    }

    private void postError(final int code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getAdListener() != null) {
                    getAdListener().onError(new MinetoAdError(code));
                }
            }
        });
    }

    public boolean isReady() {
        return ad != null && creative != null;
    }

    public void destroy() {
        if (ad != null) {
            WebViewCache.getInstance().removeView(ad.getId());
        }
        ad = null;
        creative = null;
        adInfo = null;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdCreative getAd() {
        return ad;
    }

    public AdConfig getConfig() {
        return creative;
    }

    public DisplayInfo getAdInfo() {
        return adInfo;
    }
}
