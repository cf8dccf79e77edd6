/*
 * Fetches a batch of native ads for one placement, keeps the items that pass AppFilter, and hands
 * them out one at a time as NativeAd objects. Each handed-out ad is bound to the shared display
 * info, size info and load time. loadAds must succeed before nextNativeAd returns anything, and
 * each later call advances index until either the filtered list or adLimit runs out.
 */
package com.mineto.nativead;

import android.content.Context;

import com.mineto.MinetoAdError;
import com.mineto.MinetoSDK;
import com.mineto.ad.request.AdRequest;
import com.mineto.ad.request.AdSlot;
import com.mineto.nativead.bean.AdInfo;
import com.mineto.nativead.bean.NativeAdData;
import com.mineto.sdk.ad.model.AdData;
import com.mineto.sdk.ad.model.AdItem;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.ad.model.SizeInfo;
import com.mineto.sdk.util.AppFilter;
import com.mineto.sdk.util.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告
 * */
public class NativeAds {

    private final String placementId;
    /**
     * Used both as the number of ads requested and as a cap on how many ads nextNativeAd hands
     * out.
     */
    private final int adLimit;
    private final Context context;
    private List<AdItem> ads;
    private DisplayInfo displayInfo;
    private SizeInfo sizeInfo;
    private long loadTime;
    private NativeAdsListener listener;
    private int index;
    private List<NativeAd> issuedAds;

    public NativeAds(Context context, String placementId, int limit) {
        this.context = context;
        this.placementId = placementId;
        this.adLimit = limit;
    }

    /**
     * 设置监听
     * */
    public void setNativeAdsListener(NativeAdsListener listener) {
        this.listener = listener;
    }

    public NativeAd nextNativeAd() {
        if (!isLoaded()) {
            return null;
        }
        // Stops at whichever bound comes first. Example: with 5 allowed items and adLimit 3, calls
        // return ads for indices 0, 1 and 2 and then null, although isLoaded still returns true.
        if (!(index < ads.size() && index < adLimit)) {
            return null;
        }
        NativeAd ad = new NativeAd(context, placementId);
        AdItem adItem = ads.get(index);
        // All ads from one batch share the same loadTime, so their freshness is measured from when
        // the batch loaded.
        ad.bindAd(displayInfo, sizeInfo, adItem, loadTime);
        index++;
        if (issuedAds == null) {
            issuedAds = new ArrayList<>();
        }
        issuedAds.add(ad);
        return ad;
    }

    /**
     * 拉取广告
     * */
    public void loadAds() {
        // Uses the same precondition order and error codes as single-ad loading: network 2006, app
        // key 2001, request rate 2003.
        if (!ParamEncoder.isNetworkConnected(context)) {
            if (listener != null)
                listener.onError(new MinetoAdError(2006, "Connection Error"));
            return;
        }
        if (!MinetoSDK.getInstance().hasAppKey()) {
            if (listener != null)
                listener.onError(new MinetoAdError(2001, "App key is null"));
            return;
        }
        if (!MinetoSDK.getInstance().isRequestAllowed(context)) {
            if (listener != null)
                listener.onError(new MinetoAdError(2003, "Request frequently"));
            return;
        }
        new AdRequest<>(NativeAdData.class, AdInfo.class, new AdRequest.Callback() {
            @Override
            public void onSuccess(AdData adData) {
                if (adData != null) {
                    displayInfo = adData.getDisplayInfo();
                    sizeInfo = adData.getSizeInfo();

                    if (adData.getItems() != null && adData.getItems().size() > 0) {
                        // A new list replaces the previous batch only when the response has items.
                        // An empty or null item list leaves the old batch and index untouched and
                        // reports 2002.
                        ads = new ArrayList<>();
                        index = 0;

                        for (AdItem adItem : adData.getItems()) {
                            if (isAdAllowed(adItem)) {
                                ads.add(adItem);
                            }
                        }
                        // If every item was filtered out, the list stays empty, isLoaded becomes
                        // false and error 2002 is reported.
                        if (ads.size() > 0) {

                            loadTime = System.currentTimeMillis();

                            if (listener != null) {
                                listener.onAdsLoaded();
                            }
                            return;
                        }
                    }
                }
                if (listener != null) {
                    listener.onError(new MinetoAdError(2002, "No Ads"));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(new MinetoAdError(code, msg));
                }
            }
        }, new AdSlot(placementId, adLimit));

    }

    /**
     * 是否加载完成
     * */
    public boolean isLoaded() {
        // True while filtered items remain that have not been handed out, regardless of adLimit or
        // the age of the batch.
        return ads != null && ads.size() > index;
    }

    /**
     * 广告数量
     * */
    public int getNativeAdsCount() {
        if (ads != null) {
            return ads.size();
        }
        return 0;
    }

    private boolean isAdAllowed(AdItem adItem) {
        // Rejects null items, items whose data is not NativeAdData, and apps that AppFilter blocks
        // on this device.
        if (adItem != null && adItem.getData() != null && adItem.getData() instanceof NativeAdData) {
            NativeAdData adData = (NativeAdData) adItem.getData();
            return AppFilter.isBlocked(context, adData.getPackageName()) ? false : true;
        }
        return false;
    }

    /**
     * 所有广告的销毁
     * */
    public void destroys() {
        // Destroys every ad handed out so far. The list and the fetched batch are kept, so items
        // not yet handed out can still be retrieved.
        if (issuedAds != null) {
            for (NativeAd ad : issuedAds) {
                ad.destroy();
            }
        }
    }


}
