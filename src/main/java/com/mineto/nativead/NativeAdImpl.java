/*
 * Holds the state of one native ad: it fetches or accepts the ad, exposes its creative fields,
 * turns clicks on registered views into click handling and reports, and reports the first
 * impression through an ImpressionTracker. loadAd or bindData fills displayInfo, adInfo and
 * adData. registerView then installs this object as click listener and tracker listener, and the
 * tracker calls checkImpressions, which reports once and tears the tracker down. isLoaded gates
 * both outside use and impression reporting by combining load-time freshness with the impression
 * and destroyed flags.
 */
package com.mineto.nativead;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mineto.MinetoAdError;
import com.mineto.MinetoSDK;
import com.mineto.ad.request.AdRequest;
import com.mineto.ad.request.AdSlot;
import com.mineto.nativead.bean.AdInfo;
import com.mineto.nativead.bean.Image;
import com.mineto.nativead.bean.NativeAdData;
import com.mineto.sdk.ad.AdObject;
import com.mineto.sdk.ad.ImpressionTracker;
import com.mineto.sdk.ad.model.AdItem;
import com.mineto.sdk.ad.model.AdData;
import com.mineto.sdk.ad.model.DisplayInfo;
import com.mineto.sdk.ad.model.SizeInfo;
import com.mineto.sdk.url.UrlBuilder;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.core.ReportManager;
import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.util.AppFilter;
import com.mineto.sdk.util.ParamEncoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One object serves as the click listener for registered views, the AdObject handed out by
 * NativeAd, and the listener that receives visibility updates from the tracker.
 */
public class NativeAdImpl implements View.OnClickListener, AdObject, ImpressionTracker.Listener<NativeAdData> {

    private Context context;
    private String placementId;
    private NativeAdData adData;
    private AdInfo adInfo;
    private NativeAdListener adListener;
    private DisplayInfo displayInfo;
    private SizeInfo sizeInfo;
    /**
     * Set when an impression is reported. Only a successful loadAd resets it, so an ad bound
     * through bindData stays unloaded after its impression.
     */
    private boolean impressionReported;
    /**
     * Tracks visibility of the registered view for impressions; it is destroyed and set to null
     * after the first reported impression or on destroy.
     */
    private ImpressionTracker clickHandler;
    /**
     * Impression keys this instance has already handled, so a creative is processed at most once
     * even when the tracker reports it visible repeatedly.
     */
    private List<String> impressionKeys = new ArrayList<>();
    /**
     * Milliseconds since the epoch when the ad was loaded or bound, checked against the ad's cache
     * type in isLoaded.
     */
    private long loadTime;
    private NativeAd owner;
    private boolean destroyed;

    NativeAdImpl(Context context, String placementId, NativeAd owner) {
        this.context = context;
        this.placementId = placementId;
        this.owner = owner;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Copies the shared batch fields and the item's payloads. An item whose data or info has the
     * wrong type leaves the previous value in place, so a fresh instance then stays unloaded.
     */
    public void bindData(DisplayInfo displayInfo, SizeInfo sizeInfo, AdItem adItem, long loadTime) {
        this.displayInfo = displayInfo;
        this.sizeInfo = sizeInfo;
        if (adItem != null && adItem.getData() instanceof NativeAdData) {
            this.adData = (NativeAdData) adItem.getData();
        }
        if (adItem != null && adItem.getInfo() instanceof AdInfo) {
            this.adInfo = (AdInfo) adItem.getInfo();
        }
        this.loadTime = loadTime;
    }

    public void loadAd() {
        // Preconditions are checked in order: network, then app key, then request rate. Only the
        // first failing one is reported, with code 2006, 2001 or 2003 respectively.
        boolean networkConnected = ParamEncoder.isNetworkConnected(this.context);
        if(!networkConnected) {
            if(this.adListener != null) {
                this.adListener.onError(this.owner, new MinetoAdError(2006, "Connection Error"));
            }

        } else if(!MinetoSDK.getInstance().hasAppKey()) {
            if(this.adListener != null) {
                this.adListener.onError(this.owner, new MinetoAdError(2001, "App key is null"));
            }

        } else if(!MinetoSDK.getInstance().isRequestAllowed(this.context)) {
            if(this.adListener != null) {
                this.adListener.onError(this.owner, new MinetoAdError(2003, "Request frequently"));
            }

        } else {
            // Requests a single ad for this placement; the callback either fills the fields and
            // reports onAdLoaded, or reports onError.
            new AdRequest<>(NativeAdData.class, AdInfo.class, new AdRequest.Callback() {
                @Override
                public void onSuccess(AdData response) {
                    if(response != null) {
                        NativeAdImpl.this.displayInfo = response.getDisplayInfo();
                        NativeAdImpl.this.sizeInfo = response.getSizeInfo();
                        if(response.getItems() != null && response.getItems().size() > 0) {
                            // Only the first item is used, even if the response carries more.
                            AdItem adItem = response.getItems().get(0);
                            if(adItem != null && adItem.getData() instanceof NativeAdData) {
                                NativeAdImpl.this.adData = (NativeAdData)adItem.getData();
                            }

                            if(adItem != null && adItem.getInfo() instanceof AdInfo) {
                                NativeAdImpl.this.adInfo = (AdInfo)adItem.getInfo();
                            }

                            // The ad counts as loaded only when display info, info and data are
                            // all present and AppFilter does not block the package on this device.
                            // Any other outcome, including an empty item list, falls through to
                            // error 2002.
                            if(NativeAdImpl.this.displayInfo != null && NativeAdImpl.this.adInfo != null && NativeAdImpl.this.adData != null
                                    && !AppFilter.isBlocked(NativeAdImpl.this.context, NativeAdImpl.this.adData.getPackageName())) {
                                // Restarts the freshness window and re-enables impression
                                // reporting for the new ad, then starts fetching its image before
                                // the listener is told.
                                NativeAdImpl.this.loadTime = System.currentTimeMillis();
                                NativeAdImpl.this.impressionReported = false;
                                AdHelper.getInstance().loadImage(NativeAdImpl.this.adData.getImageUrl());
                                if(NativeAdImpl.this.adListener != null) {
                                    NativeAdImpl.this.adListener.onAdLoaded(NativeAdImpl.this.owner);
                                }

                                return;
                            }
                        }
                    }

                    if(NativeAdImpl.this.adListener != null) {
                        NativeAdImpl.this.adListener.onError(NativeAdImpl.this.owner, new MinetoAdError(2002, "No Ads"));
                    }

                }

                @Override
                public void onError(int code, String error) {
                    if(NativeAdImpl.this.adListener != null) {
                        // Request failures pass on the code and message from the request layer
                        // unchanged.
                        NativeAdImpl.this.adListener.onError(NativeAdImpl.this.owner, new MinetoAdError(code, error));
                    }

                }
            }, new AdSlot(this.placementId, 1));
        }
    }

    public boolean isLoaded() {
        // Example: after a successful load, with no impression yet and no destroy, the result
        // depends only on AdHelper judging loadTime still fresh for the cache type. Once an
        // impression is reported, the result is false regardless of age.
        return !this.impressionReported && this.adData != null && this.adInfo != null && !this.destroyed && AdHelper.getInstance().isFresh(this.adInfo.getCacheType(), this.loadTime);
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public void registerView(View parentView, MediaView mediaView, List<View> clickableViews) {
        // The thread check comes before any view is touched or given a listener.
        RequestManager.assertMainThread();
        // Registration needs at least one of the two containers and a non-empty clickableViews
        // list. Both failures report error 2007 and register nothing; null entries in the list are
        // skipped.
        if(parentView == null && mediaView == null) {
            if(this.adListener != null) {
                this.adListener.onError(this.owner, new MinetoAdError(2007, "parentView and mediaView are null"));
            }
        } else if(clickableViews == null || clickableViews.size() == 0) {
            if(this.adListener != null) {
                this.adListener.onError(this.owner, new MinetoAdError(2007, "clickableViews is null"));
            }
        } else {
            for (View view : clickableViews) {
                if(view != null) {
                    view.setOnClickListener(this);
                }
            }

            // An existing tracker is reused across repeated registrations unless it was destroyed,
            // for example after an impression.
            if(this.clickHandler == null || this.clickHandler.isDestroyed()) {
                this.clickHandler = new ImpressionTracker(this.context);
            }

            this.clickHandler.start();
            this.clickHandler.setListener(this);
            // With a media view, that view is tracked, made clickable and given the creative.
            // Without one, the parent view is tracked instead.
            if(mediaView == null) {
                this.clickHandler.track(parentView, this.adData);
            } else {
                mediaView.setOnClickListener(this);
                mediaView.setNativeCreative(this.adData);
                this.clickHandler.track(mediaView, this.adData);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing after destroy, because destroy clears adData and adInfo. Otherwise the
        // click URL is handled with the ad type and package name, the click report URLs are sent
        // in one batch and the listener is notified.
        if(this.adData != null && this.adInfo != null) {
            AdHelper.getInstance().handleClick(this.adData.getClickUrl(), this.adInfo.getAdType(), this.adData.getPackageName());
            ReportManager.getInstance().reportBatch(this.adData.getClickReportUrls());
            if(this.adListener != null) {
                this.adListener.adClicked(this.owner);
            }
        }
    }

    @Override
    public void setCallback(ImpressionTracker.Callback<Object> callback) {
    }

    @Override
    public void checkImpressions(Map<View, NativeAdData> visibleViews, Map<View, NativeAdData> hiddenViews) {
        // Impressions are processed only while the ad is loaded and not yet reported, and only for
        // views the tracker currently reports as visible.
        if(this.isLoaded() && !this.impressionReported && visibleViews != null && visibleViews.size() > 0) {
            for (View view : visibleViews.keySet()) {
                this.trackImpression(view, visibleViews.get(view));
            }
        }

    }

    private void trackImpression(View view, NativeAdData data) {
        // A null creative or an impression key already recorded by this instance is skipped.
        if(data != null && !this.impressionKeys.contains(data.getImpressionKey())) {
            this.impressionKeys.add(data.getImpressionKey());
            // 只处理由本实例注册的视图
            int trackingId = this.clickHandler.getTrackingId(view);
            if(trackingId != System.identityHashCode(this)) {
                return;
            }

            // Sends the creative's impression URLs and notifies the listener, then stops tracking
            // the view and destroys the tracker so no further impressions follow.
            AdHelper.getInstance().reportImpressions(data.getImpressionUrls());
            if(this.adListener != null) {
                this.impressionReported = true;
                this.adListener.adImpression(this.owner);
            }

            if(this.clickHandler != null) {
                this.clickHandler.removeView(view);
                this.clickHandler.destroy();
                this.clickHandler = null;
            }
        }

    }

    @Override
    public void reportExposure() {
        // Sends the display-level impression URLs, which are separate from the per-creative URLs
        // sent by trackImpression.
        if(this.displayInfo != null) {
            AdHelper.getInstance().reportImpressions(this.displayInfo.getImpressionUrls());
        }

    }

    @Override
    public int getWidth() {
        // Width, height and ad type come from the display info and fall back to 0 or an empty
        // string before a load or after destroy.
        return this.displayInfo != null ? this.displayInfo.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return this.displayInfo != null ? this.displayInfo.getHeight() : 0;
    }

    @Override
    public String getAdType() {
        return this.displayInfo != null ? this.displayInfo.getAdType() : "";
    }

    public Image getMediaViewImage() {
        // Builds a new Image from the media URL and size on each call.
        return this.adData == null ? null : new Image(this.adData.getMediaUrl(), this.adData.getMediaSize());
    }

    public Image getAdChoiceIcon() {
        // Built only from the display width and height, with no URL.
        return this.displayInfo == null ? null : new Image(this.displayInfo.getWidth(), this.displayInfo.getHeight());
    }

    public String getAdIconURL() {
        return this.adData != null ? this.adData.getIconUrl() : null;
    }

    public String getAdTitle() {
        return this.adData != null ? this.adData.getTitle() : null;
    }

    public String getAdDescription() {
        return this.adData != null ? this.adData.getDescription() : null;
    }

    public String getCTAText() {
        return this.adData != null ? this.adData.getCtaText() : null;
    }

    public float getStoreRating() {
        return this.adData != null ? this.adData.getStoreRating() : 0.0F;
    }

    public String getAppSize() {
        return this.adData != null ? this.adData.getAppSize() : null;
    }

    public String getAppPackageName() {
        return this.adData != null ? this.adData.getPackageName() : null;
    }

    public String getRecommend() {
        return this.adData != null ? this.adData.getRecommend() : null;
    }

    public void downloadAndDisplayImage(ImageView imageView, String imageUrl) {
        // Does not depend on the ad state: the URL goes through UrlBuilder and the shared
        // ImageLoader loads it into the view, even after destroy.
        ImageLoader.getInstance(this.context).load(UrlBuilder.build(imageUrl)).into(imageView);
    }

    public String getStoreInstallations() {
        return this.adData != null ? this.adData.getStoreInstallations() : null;
    }

    public void destroy() {
        // Sets destroyed first so isLoaded returns false. Clearing the data makes the getters
        // return null or 0 and makes clicks do nothing. The tracker is destroyed and its
        // reference dropped.
        this.destroyed = true;
        this.adListener = null;
        this.adData = null;
        this.adInfo = null;
        this.displayInfo = null;
        this.sizeInfo = null;
        if(this.clickHandler != null) {
            this.clickHandler.destroy();
        }
        this.clickHandler = null;
        if(this.impressionKeys != null) {
            this.impressionKeys.clear();
        }

    }

    public AdObject asAdObject() {
        // Returns this same instance; no separate object is created.
        return this;
    }
}
