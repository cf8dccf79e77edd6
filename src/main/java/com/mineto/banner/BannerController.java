/*
 * Drives a banner placement on top of BaseAdController. After a load it gives the banner view and
 * the current ad to an ImpressionTracker. When the tracker reports the view visible, it records
 * one impression for that load: it attaches the ad's web view and an optional AdChoice icon to the
 * banner, reports the impression URLs and notifies the listener. Clicks in the web view go through
 * the redirect URL, click tracking and AdHelper. The impressionLogged flag, reset in onLoad, links
 * isReady, checkImpressions and recordImpression, and shownIds stops one creative from being
 * recorded twice.
 */
package com.mineto.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mineto.AdListener;
import com.mineto.internal.ad.AdChoiceCallBack;
import com.mineto.internal.ad.AdChoiceIconView;
import com.mineto.internal.ad.BaseAdController;
import com.mineto.internal.ad.model.AdCreative;
import com.mineto.ad.request.AdSlot;
import com.mineto.ad.webview.AdWebView;
import com.mineto.ad.webview.WebHostAdapter;
import com.mineto.ad.webview.WebViewCache;
import com.mineto.sdk.core.AdHelper;
import com.mineto.sdk.core.ReportManager;
import com.mineto.sdk.ad.ImpressionTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drives one banner placement: requests a 320x50 slot, watches visibility and logs at most one
 * impression per load.
 */
public class BannerController extends BaseAdController
        implements AdChoiceCallBack, ImpressionTracker.Listener<AdCreative> {

    private Context context;
    private BannerView bannerView;
    private BannerAdListener adListener;
    /**
     * Ids of creatives already recorded. The list is never cleared, so once an id is recorded it
     * is skipped on every later load of this controller.
     */
    private List<String> shownIds = new ArrayList<>();
    /**
     * Watches the banner's visibility for the current load. It is recreated in onLoad and
     * destroyed once an impression is recorded.
     */
    private ImpressionTracker adLoader;
    /**
     * Set by the first visible callback after a load and cleared by onLoad. Both isReady and
     * checkImpressions read it.
     */
    private boolean impressionLogged;

    public BannerController(Context context, BannerView bannerView, String placementID) {
        super(context, placementID);
        this.context = context;
        this.bannerView = bannerView;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    public AdSlot createAdSlot(String placementID) {
        // Banner slots are always requested as 320 by 50, the same dp size BannerContainer lays
        // out.
        return new AdSlot(placementID, 320, 50);
    }

    public void setAdListener(BannerAdListener listener) {
        this.adListener = listener;
    }


    @Override
    public boolean isReady() {
        // Once an impression is logged the banner no longer counts as ready until the next load,
        // even if an ad is still held.
        return !impressionLogged && super.isReady();
    }

    @Override
    public void onLoad() {
        // Cleared first so that the newly loaded ad can log its own impression.
        impressionLogged = false;

        // Runs whenever a banner view is held, or when no tracker exists yet. The earlier tracker
        // reference is replaced by one that watches this view for the newly loaded ad.
        if (adLoader == null || bannerView != null) {
            adLoader = new ImpressionTracker<>(context);
            adLoader.setListener(this);
            adLoader.track(bannerView, getAd());
        }
    }

    @Override
    public void destroy() {
        // Also releases the tracker, so a banner destroyed before its impression is not watched.
        if(adLoader != null) {
            adLoader.destroy();
        }
        super.destroy();
    }

    @Override
    public void checkImpressions(Map<View, AdCreative> visibleAdsMap, Map<View, AdCreative> invisibleAdsMap) {

        // Only the first visible callback after a load gets through, because isReady already turns
        // false once impressionLogged is set. Every view in the visible map is passed on, and
        // recordImpression filters out repeats.
        if(isReady() && !impressionLogged && visibleAdsMap != null && visibleAdsMap.size() > 0) {
            for(View view : visibleAdsMap.keySet()) {
                impressionLogged = true;
                recordImpression(view, visibleAdsMap.get(view));
            }
        }
    }

    private void recordImpression(View view, AdCreative creative) {

        // A null creative, or one whose id is already in shownIds, stops here. The id is added
        // before the tracking-id check, so a mismatched check still uses up the creative.
        if(creative == null || shownIds.contains(creative.getId())) return;

        shownIds.add(creative.getId());

        // Goes on only when the tracker's id for this view equals this controller's identity hash.
        // Otherwise nothing is attached or reported.
        if(adLoader.getTrackingId(view) != System.identityHashCode(this)) return;

        // The web view is added before the AdChoice icon, because FrameLayout draws later children
        // on top.
        attachWebView();
        addAdChoice();

        AdHelper.getInstance().reportImpressions(getAd().getImpressionUrls());
        if(getAdListener() != null) {
            getAdListener().adImpression();
        }

        // The view leaves tracking and the tracker is destroyed, since a load records only one
        // impression.
        if(adLoader != null) {
            adLoader.removeView(view);
            adLoader.destroy();
        }

    }

    private void addAdChoice() {
        // The icon is added only when the config asks for it. It is laid out over the whole banner
        // with END gravity.
        if(getConfig().hasAdChoice()) {
            AdChoiceIconView adChoiceView = new AdChoiceIconView(context);
            adChoiceView.setAdChoiceCallBack(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.END;
            bannerView.addView(adChoiceView, layoutParams);
        }
    }

    private void attachWebView() {

        // A web view cached under the ad id is reused unless it is missing or reports an error. In
        // that case a new one loads the ad's HTML.
        AdWebView webView = WebViewCache.getInstance().getView(getAd().getId());

        if(webView== null || webView.hasError()) {
            webView = new AdWebView(context);
            webView.loadHtml(getAd().getHtml());

        }

        // A cached view may still belong to another parent, and adding a view that has a parent
        // throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if(parent != null) parent.removeView(webView);

        bannerView.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Every URL the page opens counts as a click and is consumed. A non-empty redirect URL
        // replaces it before click tracking is batched and AdHelper handles the click with the
        // config's link type and the ad's package name.
        webView.setWebViewHost(new WebHostAdapter() {
            @Override
            public boolean handleUrl(String url) {
                if(getAd() != null && !TextUtils.isEmpty(getAd().getRedirectUrl())) {
                    url = getAd().getRedirectUrl();
                }

                if(getAd() != null && getConfig() != null) {
                    ReportManager.getInstance().reportBatch(getAd().getClickTracking());
                    AdHelper.getInstance().handleClick(url, getConfig().getLinkType(), getAd().getPackageName());
                    if(getAdListener() != null) getAdListener().adClicked();
                }

                return true;
            }
        });
    }


    @Override
    public int getWidth() {
        // Width, height and landing URL come from the ad info, and fall back to 0 or an empty
        // string while none is held.
        return getAdInfo() != null ? getAdInfo().getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return getAdInfo() != null ? getAdInfo().getHeight() : 0;
    }

    @Override
    public String getLandingUrl() {
        return getAdInfo() != null ? getAdInfo().getLandingUrl() : "";
    }

    @Override
    public void reportImpressions() {
        // Reports the ad info's impression URLs, separately from recordImpression, which reports
        // the ad's own impression URLs.
        if(getAdInfo() != null) {
            AdHelper.getInstance().reportImpressions(getAdInfo().getImpressionUrls());
        }
    }

    /**
     * Banners take no action here; their impressions come from the tracker set up in onLoad.
     */
    @Override
    public void setCallback(ImpressionTracker.Callback<Object> state) {

    }
}
