/*
 * Loads an ad for one configured slot. The constructor looks up the slot's AdNode and creates an
 * AdFetcher, and the nested Builder fills in the container, the listener and the node settings.
 * load() then gates the request by a random request chance and a frequency limit before choosing a
 * path. A node marked use_self_ad shows a weighted-random self ad, either inflated into the
 * container or handed to the listener as an interstitial; other nodes go to the fetcher, either
 * directly or only when the cache has no entry for the node. Builder setters must run before
 * load(), since load reads the fields they set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import nox.adcore.ad.internal.ad.bean.AdLimitAdInfo;
import nox.adcore.ad.internal.ad.bean.AdNode;
import nox.adcore.ad.internal.ad.bean.AdPlacementConfig;
import nox.adcore.ad.internal.ad.bean.SelfAdNode;
import nox.adcore.ad.internal.ad.bean.SelfFlow;
import nox.clean.R;

public class AdLoader2 {
    /**
     * Kept as given to the constructor, even when no node is found for it.
     */
    public  String slotId;

    /**
     * Null when the config has no node for the id; load() then does nothing, and the Builder's
     * node setters skip their writes.
     */
    private AdNode adNode;
    private AdFetcher adFetcher;
    /**
     * Parent view for a self ad, also passed to the fetcher; stays null unless the Builder sets
     * it, and while null showSelfFlow adds nothing.
     */
    private ViewGroup container;
    // 是否先检查缓存
    private boolean cacheFirst;
    private Context appContext;
    /**
     * Receives the self interstitial from showSelfAd; Builder.setListener sets it together with
     * the fetcher's listener.
     */
    private AdLoadListener adListener;

    public AdLoader2(Context context, String nodeId) {
        // Holds the application context rather than the one passed in, so a loader that outlives
        // an activity does not keep that activity.
        this.appContext = context.getApplicationContext();
        this.slotId = nodeId;
        adNode = AdConfigLoader.getInstance(appContext).getAdNode(nodeId);
        adFetcher = new AdFetcher(appContext);
        if (adNode != null){
            AdLog.debug(AdLog.defaultTag, "logic -->      初始化广告的数据" + "node-id:" + adNode.slot_id + "   hashCode:" + adFetcher.hashCode());
        }

    }



    public void load() {
        if (adNode != null) {
            AdLog.debug(AdLog.defaultTag, "getAdNodeByAdId:" + adNode.slot_id);
            AdLog.debug(AdLog.defaultTag, "logic -->      广告配置不为空，请求广告:nodeId:" + adNode.slot_id + "slotName:" + adNode.slot_name);
            // Both gates must pass, and the random chance is drawn first; a false from either ends
            // load() without any call to the listener.
            if (!checkRequestChance()) {
                return;
            }
            if (!checkFrequencyLimit(appContext,adNode)){
                return;
            }


            // selfAd
            if (adNode.use_self_ad ) {
                AdLog.debug(AdLog.defaultTag, "ad_准备出selfad:" + adNode.use_self_ad);
                showSelfAd();
            } else if (cacheFirst) { // 缓存中没有时才请求广告
                // Only this path passes flow.size() as the count, so it needs a non-null flow;
                // when the cache already holds an ad for the node, nothing is requested.
                boolean isCached = AdCacheHelper.getInstance().isCached(adNode);
                if (!isCached) {
                    adFetcher.loadAds(adNode, adNode.flow.size(),false,container);
                }
            } else { // 不使用缓存
                // Without cacheFirst every call fetches, whether or not a cached ad exists.
                adFetcher.loadAd(adNode,container);
            }
        }

    }



    /* 请求概率判定 */
    private boolean checkRequestChance() {
        // Looks the node up again by slot_id instead of using the field, so the chance comes from
        // whatever AdConfigLoader returns at this moment.
        AdNode node = AdConfigLoader.getInstance(appContext).getAdNode(adNode.slot_id);
        if (null == node) {
            AdLog.debug(AdLog.defaultTag, "init params Context is NULL");
            return false;
        } else {
            int requestChance = node.request_chance;
            AdLog.debug(AdLog.defaultTag, "request_chance is:" + requestChance);
            // 0 means no sampling, so the request always goes ahead. 1 to 100 is a percentage
            // compared against randomPercent; e.g. with chance 30, a draw of 25 requests and 31
            // does not. Negative or above-100 values fall through to false.
            if (requestChance == 0) {
                return true;
            } else if (requestChance > 0 && requestChance <= 100) {
                int myNum = AdPrefsUtils.randomPercent();
                AdLog.debug(AdLog.defaultTag, "random number is " + myNum);
                if (myNum <= requestChance) {
                    AdLog.debug(AdLog.defaultTag, "myNum < chance -- request");
                    return true;
                }
            }
            return false;
        }
    }

    /* 整体限流计算 */
    public static boolean checkFrequencyLimit(Context context,AdNode adNode) {
        // Returns true when the request may go ahead. The limit only applies when both frequency
        // and daily_times are above zero; e.g. frequency 0 with daily_times 5 skips AdLimitAdInfo
        // entirely and returns true. Otherwise the result is AdLimitAdInfo's verdict for the slot.
        float frequency = adNode.frequency;
        float dailyTimes = adNode.daily_times;
        boolean isFrequencyLimit = true;
        if (frequency > 0.0F && dailyTimes > 0.0F && !isFrequencyLimit(context, adNode.slot_id, frequency, dailyTimes)) {
            isFrequencyLimit = false;
        }
        if (isFrequencyLimit) {
            AdLog.debug(AdLog.defaultTag, "logic -->      " + "满足limit的请求条件。");
        } else {
            AdLog.debugTagged(AdLog.defaultTag, "logic -->      " + "不满足limit的请求条件，展示次数过多。");
        }
        return isFrequencyLimit;
    }

    /**
     * A new AdLimitAdInfo is built and initialised for each check, so this side holds nothing
     * between calls; getAdSuccessedByLimit gives the answer.
     */
    private static boolean isFrequencyLimit(final Context context, String slotId, float frequency, float dailyTimes) {
        AdLimitAdInfo mLimitAd = new AdLimitAdInfo();
        mLimitAd.init(context, frequency, dailyTimes, slotId);
        return mLimitAd.getAdSuccessedByLimit();
    }
    public void showSelfAd() {
        SelfAdNode selfAdNode = AdConfigLoader.getInstance(appContext).getSelfAdNode(adNode.slot_id);
        // a full-screen slot's self ad comes from the self interstitial flow
        AdPlacementConfig.SelfAdConfig selfAdConfig = AdConfigLoader.getInstance(appContext).getSelfAdConfig();
        // A slot counts as interstitial when its first flow entry has type "fullscreen". If the
        // placement config also has a self ad section, its selfInterFlow then replaces the slot's
        // own self ad node.
        boolean inter = adNode.flow != null && !adNode.flow.isEmpty() && "fullscreen".equals(adNode.flow.get(0).type);
        if (inter && selfAdConfig != null) {
            selfAdNode = new SelfAdNode();
            selfAdNode.flow = selfAdConfig.selfInterFlow;
        }
        if (selfAdNode != null) {
            AdLog.debug(AdLog.defaultTag, "ad_准备出selfad");
            // selfAdNode is non-null here, which pickWeightedFlow needs because it reads flow
            // without first checking the node for null.
            SelfFlow self = pickWeightedFlow(selfAdNode);
            if (null == self) {
                return;
            }
            // A self ad whose package_name is already installed is dropped silently: nothing is
            // shown and the listener is not called.
            boolean isAppInstalled = PackageUtils.isPackageInstalled(appContext, self.package_name);
            if (!isAppInstalled) {
                if (!inter) {
                    showSelfFlow(self, container);
                } else if (adListener != null) {
                    // Interstitial self ads are not attached to the container; the listener gets
                    // an InterstitialAd2 to show, and without a listener the pick is discarded.
                    adListener.onInterstitialAdLoaded(new InterstitialAd2(appContext, self, adNode));
                }
            }
        } else {
            AdLog.debug(AdLog.defaultTag, "ad_selfad为空");
        }
    }


    /**
     * 显示selfAd
     *
     * @param selfFlow 要展示的selfad
     * @param adHolder 父布局
     */
    public void showSelfFlow(SelfFlow selfFlow, ViewGroup adHolder) {
        AdLog.debug(AdLog.defaultTag, "准备出selfad:getSelfAdView");
        SelfAdViewHolder selfAdViewHolder = new SelfAdViewHolder();
        View adView = selfAdViewHolder.getSelfAdView(this.appContext, R.layout.native_self_ad, selfFlow, adHolder);
        AdLog.debug(AdLog.defaultTag, "准备出selfad:adView");
        /* 放入父布局 */
        if (adHolder != null && adView != null) {
            AdLog.debug(AdLog.defaultTag, "准备出selfad:mParentView.addView");
            // Clears the holder first, so repeated loads into the same container show one self ad
            // rather than a stack of them.
            adHolder.removeAllViews();
            adHolder.addView(adView);
        }
    }

    /**
     * 按照权重随机获取selfad
     *
     * @param selfAdNode selfad配置
     * @return 选中的selfad，没有时为null
     */
    public SelfFlow pickWeightedFlow(SelfAdNode selfAdNode) {

        // 如果selfAd为空，返回空
        if (selfAdNode.flow != null && selfAdNode.flow.size() == 0) {
            AdLog.debug(AdLog.defaultTag, "ad_selfad为空");
            return null;
        }
        ArrayList<SelfFlow> flow = selfAdNode.flow;
        if (null == flow) {
            return null;
        }
        if (flow.size() == 0) {
            return null;
        }
        int adSize = flow.size();
        int allWeight = 0;
        for (int i = 0; i < adSize; i++) {
            allWeight += flow.get(i).weight;
        }
        // When every weight is 0, each entry is given weight 10, which makes the pick uniform. The
        // 10 is written into the SelfFlow objects themselves, so later picks from the same list
        // see it.
        if (allWeight == 0) {
            for (int i = 0; i < adSize; i++) {
                flow.get(i).weight = 10;
                allWeight += flow.get(i).weight;
            }
        }
        AdLog.debug(AdLog.defaultTag, "random   maxRandomNum:" + allWeight);
        int randomNum = AdPrefsUtils.randomUpTo(allWeight);
        AdLog.debug(AdLog.defaultTag, "random   randomNum:" + randomNum);
        // Walks the cumulative weights until they cover the draw. E.g. weights 20, 30 and 50 total
        // 100; a draw of 45 passes 20, then is covered by 50 at the second entry, which is
        // returned. A draw above the total returns null.
        int tempWeight = 0;
        for (int i = 0; i < adSize; i++) {
            tempWeight += flow.get(i).weight;
            if (randomNum <= tempWeight) {
                SelfFlow selfAd = flow.get(i);
                AdLog.debug(AdLog.defaultTag, "random   权重选择了selfad: " + selfAd.name);
                return selfAd;
            }
        }
        return null;
    }

    /**
     * Configures a loader. The second constructor wraps an existing loader so the setters change
     * that instance, which is how AdManager3.loadAd attaches a listener.
     */
    public static class Builder {
        private final Context appContext;
        private AdLoader2 loader;

        public Builder(Context context, String nodeId) {
            this.appContext = context.getApplicationContext();
            this.loader = new AdLoader2(appContext, nodeId);
        }

        public Builder(Context context, AdLoader2 loader) {
            this.appContext = context.getApplicationContext();
            this.loader = loader;
        }

        public Builder setContainer(ViewGroup container) {
            loader.container = container;
            return this;
        }

        /**
         * Width, height, transparency and the not-cache flag are written onto the AdNode object
         * itself, so any other holder of that object sees them; with no node they are ignored.
         */
        public Builder setWidth(int width) {
            if (loader != null && loader.adNode != null) {
                loader.adNode.width = width;
            }
            return this;
        }

        /**
         * The constructor always creates adFetcher, so this check passes whenever loader is set.
         */
        public Builder setCacheFirst(boolean status) {
            if (loader != null && loader.adFetcher != null) {
                loader.cacheFirst = status;
            }
            return this;
        }
        public Builder setNotCache(boolean isNotCache) {
            if (loader != null && loader.adNode != null) {
                loader.adNode.isNotCache = isNotCache;
            }
            return this;
        }
        public Builder setHeight(int height) {
            if (loader != null && loader.adNode != null) {
                loader.adNode.height = height;
            }
            return this;
        }

        public Builder setTransparent(boolean transparent) {
            if (loader != null && loader.adNode != null) {
                loader.adNode.transparent = transparent;
            }
            return this;
        }

        /**
         * The fetcher gets the listener for network ads, and the loader keeps it for the self
         * interstitial path; unlike most other setters, this one does not check for a null loader.
         */
        public Builder setListener(AdLoadListener listener) {
            loader.adFetcher.setAdListener(listener);
            loader.adListener = listener;
            return this;
        }

        public AdLoader2 build() {
            return loader;
        }
    }

}
