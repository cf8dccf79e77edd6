/*
 * Places ads into a container view. A display request first clears the container. If AdManager3
 * reports no cached ad for the unit and AdViewCache holds one, it shows that ready view. Otherwise
 * it builds an AdLoader2 and asks AdManager3 to load, handling the native, interstitial, error and
 * flow callbacks. The default size is taken from the screen width in density-independent pixels.
 * Two more helpers trigger native preloading and show a cached interstitial for a slot.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.mineto.banner.AdSize;

import nox.adcore.ad.internal.ad.bean.Flow;

public class AdViewHelper {

    public static void showAd(Context context, final ViewGroup container, final String unitId) {
        // The width comes from the screen in dp, and the height is whatever AdSize.forWidth picks
        // for that width.
        AdSize size = getAdSize(context);
        showAdSized(context, container, unitId, size.getWidth(), size.getHeight());
    }

    public static void showAdSized(Context context, final ViewGroup container, final String unitId,
            int width, int height) {
        // Cleared first, so an earlier ad never stays beside the new one, and a failed path leaves
        // the container empty.
        container.removeAllViews();

        // The view cache is used only when the manager has no cached ad and the view cache has
        // one. Every other case issues a fresh load.
        if (!AdManager3.getInstance().isAdCached(unitId) && AdViewCache.getInstance(context)
                .hasAd(unitId)) {
            NativeAd3 adItem = AdViewCache.getInstance(context).pollAd(unitId);
            View v = adItem.getView();
            if (null != v) {

                container.setVisibility(View.VISIBLE);
                container.addView(v);
                // destroy runs only after a view was attached. A null view leaves the container
                // empty and the item is not destroyed.
                adItem.destroy();
            }

        } else {
            if (AdManager3.getInstance().isAdCached(unitId)) {
                // A cached ad does not stop the request. It is only logged, and a new load is
                // issued anyway.
                Logger.log("有缓存——再次请求");

            }

            // The container is handed to the loader. The native callback below only makes the
            // container visible and attaches listeners; it never adds a view itself.
            AdLoader2 adLoader2 = new AdLoader2.Builder(context, unitId)
                    .setWidth(width)
                    .setHeight(height)
                    .setContainer(container)
                    .setCacheFirst(false)
                    .setTransparent(true)
                    .build();

            AdManager3.getInstance().loadAd(context, adLoader2, new AdLoadListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd3 cachedAd) {
                    container.setVisibility(View.VISIBLE);

                    cachedAd.setOnAdClickListener(new AdClickListener() {
                        @Override
                        public void onAdClick(String adType, String adKey) {
                            AdLog.info(AdLog.defaultTag, "addAd--OnAdClickListener");
                            AdMonitor.reportAdClick(adType, adKey);

                        }
                    });

                    cachedAd.setOnCancelAdListener(new AdCancelListener() {
                        @Override
                        public void onCancel() {
                            AdLog.info(AdLog.defaultTag, "addAd--setOnCancelAdListener");
                        }
                    });

                    cachedAd.setOnPrivacyIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdLog.info(AdLog.defaultTag, "addAd--setOnPrivacyIconClickListener");
                        }
                    });

                }

                @Override
                public void onAdError(NamedValue v) {
                    AdLog.info(AdLog.defaultTag, "adError:  " + v.toString());
                    container.removeAllViews();
                }

                @Override
                public void onInterstitialAdLoaded(InterstitialAd2 ad) {
                    // An interstitial result empties the banner container and shows the ad at
                    // once.
                    container.removeAllViews();

                    AdLog.info(AdLog.defaultTag, "addAd--onLoadInterstitialAd");
                    ad.show();
                }

                @Override
                public void onFlow(Flow ad) {
                    AdMonitor.reportFlow(ad);
                }
            });
        }

    }

    private static AdSize getAdSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // The pixel width is divided by density and truncated, so 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (displayMetrics.widthPixels / density);

        return AdSize.forWidth(context, adWidth);
    }

    public static void releaseAd(Context context, String placement) {
        // Asks the native cache to preload for the placement, using the application context.
        NativeAdCache.getInstance(context.getApplicationContext()).preloadNativeAd(placement);
    }

    /**
     * 插页式广告
     */
    public static void showInterstitial(Context context, String slotId) {

        InterstitialAd2 adItem =
                NativeAdCache.getInstance(context).pollNativeAd(slotId);
        if (null != adItem) {
            adItem.show();
        }
    }

}
