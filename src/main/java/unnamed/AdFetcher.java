package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.Flow;

/**
 * The waterfall of one slot: the flows are tried in their order, each through the adapter of its
 * platform, until one fills. loadAd shows the fill (or a pooled ad at once); loadAds puts it into
 * the slot's pool.
 */
public class AdFetcher {
    private final Context context;
    private AdLoadListener adListener;

    public AdFetcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdListener(AdLoadListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Serves the slot's best pooled ad when there is one, else loads one and puts it into the
     * container.
     */
    public void loadAd(AdNode node, ViewGroup container) {
        Object pooled = AdCacheHelper.getInstance().poll(node);
        if (pooled != null) {
            AdLog.debug(AdLog.defaultTag, "logic -->      cached ad served: " + node.slot_id);
            deliver(pooled, container);
            return;
        }
        fetch(node, 0, node.flow.size(), false, container, null);
    }

    /**
     * Loads into the slot's pool, trying only the flows above the given level; force loads even
     * when the pool is full of ads of the best level.
     */
    public void loadAds(AdNode node, int level, boolean force, ViewGroup container) {
        AdCacheHelper cache = AdCacheHelper.getInstance();
        if (!force && cache.isFull(node) && cache.isAllAtLevel(node, 0)) {
            AdLog.debug(AdLog.defaultTag, "cache -->      full: " + node.slot_id);
            return;
        }
        fetch(node, 0, Math.min(level, node.flow.size()), true, container, null);
    }

    private void fetch(AdNode node, int index, int end, boolean toCache, ViewGroup container, NamedValue lastError) {
        if (index >= end) {
            if (adListener != null) {
                adListener.onAdError(lastError != null ? lastError : new NamedValue(node.slot_id, "NO_FILL"));
            }
            return;
        }
        Flow flow = node.flow.get(index);
        AdAdapter adapter = createAdapter(node, flow);
        if (adapter == null) {
            AdLog.debug(AdLog.defaultTag, "logic -->      flow skipped: " + flow.platform);
            fetch(node, index + 1, end, toCache, container, lastError);
            return;
        }
        AdLog.debug(AdLog.defaultTag, "logic -->      request flow " + index + ": " + flow.platform + " " + flow.type);
        adapter.setAdListener(new FlowListener(node, index, end, toCache, container));
        adapter.requestAd(index, flow);
    }

    private AdAdapter createAdapter(AdNode node, Flow flow) {
        String platform = flow.platform;
        if (!AdConfigLoader.getInstance(context).isPlatformEnabled(platform)
                || !AdManager3.isNetworkEnabled(platform)) {
            return null;
        }
        if ("facebook".equals(platform)) {
            return new FacebookAdAdapter(context, node);
        } else if ("admob".equals(platform)) {
            return new AdmobAdAdapter(context, node);
        } else if ("applovin".equals(platform)) {
            return new ApplovinNativeAdapter(context, node);
        } else if ("appnext".equals(platform)) {
            return new AppnextAdapter(context, node);
        } else if ("mineto".equals(platform)) {
            return new MinetoAdapter(context, node);
        } else if ("tiktok".equals(platform)) {
            return new SplashAdController(context, node);
        } else if ("tengxun".equals(platform)) {
            return new TencentAdAdapter(context, node);
        }
        return null;
    }

    /**
     * Hands a loaded ad to the listener: a full-screen ad as it is, any other ad rendered and
     * placed into the container.
     */
    private void deliver(Object ad, ViewGroup container) {
        if (ad instanceof InterstitialAd2) {
            if (adListener != null) {
                adListener.onInterstitialAdLoaded((InterstitialAd2) ad);
            }
            return;
        }
        AdAdapter adapter = (AdAdapter) ad;
        View view = adapter.getView();
        if (view == null && adapter.getNativeAd() != null) {
            Context renderContext = container != null ? container.getContext() : context;
            int style = adapter.getFlow() != null ? adapter.getFlow().native_style : 0;
            if (adapter.getNativeAd() instanceof AdContainer) {
                // the TikTok, GDT and Facebook wrappers number their ad types apart from the factory's
                view = new DefaultNativeRenderer().renderView(renderContext, NativeAdViewFactory.getLayoutId(style),
                        adapter.getNativeAd(), container);
            } else {
                view = NativeAdViewFactory.renderView(renderContext, null, style, adapter.getNativeAd(), container);
            }
        }
        if (container != null && view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
        if (adListener != null) {
            adListener.onNativeAdLoaded(new LoadedAd(adapter, view));
        }
    }

    /**
     * Follows one flow's request: the first fill or failure decides, later reports are only
     * logged.
     */
    private class FlowListener implements AdListener2 {
        private final AdNode node;
        private final int index;
        private final int end;
        private final boolean toCache;
        private final ViewGroup container;
        private boolean done;

        FlowListener(AdNode node, int index, int end, boolean toCache, ViewGroup container) {
            this.node = node;
            this.index = index;
            this.end = end;
            this.toCache = toCache;
            this.container = container;
        }

        private void filled(Object ad) {
            if (done) {
                return;
            }
            done = true;
            Flow flow = node.flow.get(index);
            if (adListener != null) {
                adListener.onFlow(flow);
            }
            if (toCache) {
                AdCacheHelper.getInstance().put(node, index, ad);
                if (adListener != null) {
                    if (ad instanceof InterstitialAd2) {
                        adListener.onInterstitialAdLoaded((InterstitialAd2) ad);
                    } else {
                        adListener.onNativeAdLoaded((AdAdapter) ad);
                    }
                }
            } else {
                deliver(ad, container);
            }
        }

        private void failed(NamedValue error) {
            if (done) {
                return;
            }
            done = true;
            AdLog.debug(AdLog.defaultTag, "logic -->      flow " + index + " failed: " + error);
            fetch(node, index + 1, end, toCache, container, error);
        }

        @Override
        public void onAdLoaded(AdAdapter adapter) {
            filled(adapter);
        }

        @Override
        public void onInterstitialLoaded(InterstitialAd2 ad) {
            filled(ad);
        }

        @Override
        public void onRewardedVideoLoaded(RewardedVideoWrapper ad) {
            filled(ad);
        }

        @Override
        public void onAdError(NamedValue error) {
            failed(error);
        }

        @Override
        public void onAdError(int code) {
            failed(new NamedValue(node.slot_id, String.valueOf(code)));
        }

        @Override
        public void onLoadFailed(AdSource error) {
            NamedValue value = new NamedValue(error.key, error.label);
            value.extra = error.extraInfo;
            failed(value);
        }

        @Override
        public void onRequestFailed(Flow flow) {
            failed(new NamedValue(node.slot_id, "REQUEST_FAILED"));
        }

        @Override
        public void onAdImpression(Flow flow) {
            AdLog.debug(AdLog.defaultTag, "impression: " + node.slot_id);
        }

        @Override
        public void onAdClick() {
            AdLog.debug(AdLog.defaultTag, "click: " + node.slot_id);
        }

        @Override
        public void onAdOpened() {
            AdLog.debug(AdLog.defaultTag, "opened: " + node.slot_id);
        }

        @Override
        public void onAdClosed() {
            AdLog.debug(AdLog.defaultTag, "closed: " + node.slot_id);
        }

        @Override
        public void onVideoEnded() {
            AdLog.debug(AdLog.defaultTag, "video ended: " + node.slot_id);
        }
    }

    /**
     * A delivered ad: the adapter that loaded it with the view rendered for it.
     */
    private static class LoadedAd implements NativeAd3 {
        private final AdAdapter adapter;
        private final View view;

        LoadedAd(AdAdapter adapter, View view) {
            this.adapter = adapter;
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void attachTo(ViewGroup viewGroup) {
            adapter.attachTo(viewGroup);
        }

        @Override
        public Flow getFlow() {
            return adapter.getFlow();
        }

        @Override
        public String getPlacementId() {
            return adapter.getPlacementId();
        }

        @Override
        public void setOnAdTouchListener(View.OnTouchListener listener) {
            adapter.setOnAdTouchListener(listener);
        }

        @Override
        public void setOnCancelAdListener(AdCancelListener listener) {
            adapter.setOnCancelAdListener(listener);
        }

        @Override
        public void setOnAdClickListener(AdClickListener listener) {
            adapter.setOnAdClickListener(listener);
            if (adapter.getNativeAd() != null) {
                adapter.getNativeAd().setAdClickListener(listener);
            }
        }

        @Override
        public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
            adapter.setOnPrivacyIconClickListener(listener);
        }

        @Override
        public AdContent getRenderer() {
            return adapter.getRenderer();
        }

        @Override
        public void destroy() {
            adapter.destroy();
        }

        @Override
        public NamedValue getError() {
            return adapter.getError();
        }
    }
}
