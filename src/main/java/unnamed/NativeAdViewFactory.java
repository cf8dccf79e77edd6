/*
 * Maps a view type to one of five layouts and an ad's type to the renderer for its ad object.
 * renderView looks up the layout, picks a renderer by adContent.getAdType() and casts getAdObject
 * to that renderer's ad class. Last, it swaps the CTA background for AdManager3's placeholder
 * drawable when one is set. initLayouts fills the shared static map and must run before any
 * rendering.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.mopub.nativeads.NativeAd;

import java.util.HashMap;

import nox.clean.R;

public class NativeAdViewFactory {
    /**
     * Holds keys 0 to 4 once initLayouts has run; the map is static and shared by all callers.
     */
    private static HashMap<Integer, Integer> layoutIds = new HashMap<Integer, Integer>();

    public static void initLayouts() {
        AdLog.debug(AdLog.defaultTag, "初始化布局");
        layoutIds.put(0, R.layout.layout_ad_view_unified_one);
        layoutIds.put(1, R.layout.layout_ad_view_unified_two);
        layoutIds.put(2, R.layout.layout_ad_view_unified_three);
        layoutIds.put(3, R.layout.layout_ad_view_unified_four);


        layoutIds.put(4, R.layout.layout_ad_view_unified_five);

    }

    public static DefaultNativeRenderer createDefaultRenderer() {
        return new DefaultNativeRenderer();
    }

    public static View renderView(Context context, DefaultNativeRenderer renderer, int viewType, AdContent adContent, ViewGroup container) {
        if (adContent == null) {
            AdLog.debugTagged(AdLog.defaultTag, "native data is null");
            return null;
        }

        Integer layoutId = getLayoutId(viewType);

        if (layoutId == null) {
            return null;
        }

        View result = null;
        // The ad type must match the class inside getAdObject, or the cast fails. Types 3 and 4
        // expect AdData, 5 a MoPub NativeAd, 10 an AppLovinNativeAd, and 12 and 13 the Appnext and
        // Mineto ads.
        switch (adContent.getAdType()) {
            case 3:
            case 4: {
                AdmobNativeAdRenderer admobNativeAdRenderer = new AdmobNativeAdRenderer();
                result = admobNativeAdRenderer.renderView(context, layoutId.intValue(), adContent, (AdData) adContent.getAdObject(), container);
                NativeAdViewFactory.onViewCreated(context, result, adContent);
            }
            break;
            case 5: {
                MopubNativeRenderer mopubNativeRenderer = new MopubNativeRenderer();
                result = mopubNativeRenderer.renderView(context, layoutId, (NativeAd) adContent.getAdObject(), container);
            }
            break;

            case 10:
                result = new AppLovinNativeAdRenderer().renderView(context, layoutId.intValue(), adContent, (AppLovinNativeAd) adContent.getAdObject(), container);
                break;
            case 12:
                result = new AppnextNativeRenderer().renderView(context, layoutId.intValue(), adContent, (com.appnext.nativeads.NativeAd) adContent.getAdObject(), container);
                break;
            case 13:
                result = new MinetoNativeRenderer().renderView(context, layoutId.intValue(), adContent, (com.mineto.nativead.NativeAd) adContent.getAdObject(), container);
                break;
            // Type 6 ignores the resolved layout and the container and inflates a fixed layout
            // with no parent.
            case 6:
                result = LayoutInflater.from(context).inflate(R.layout.layout_ad_view_model_thirtyone, null);
                break;
            default:
                // Any other type uses the given renderer, or a new default one when none is
                // passed.
                if (renderer == null) {
                    renderer = createDefaultRenderer();
                }
                result = renderer.renderView(context, layoutId.intValue(), adContent, container);
                break;
        }

        // Runs after the renderer, so a placeholder drawable overrides any CTA background the
        // renderer set, such as the ad node's ctaBackground.
        if (result != null) {
            View ctaView = result.findViewById(R.id.calltoaction_text);
            Drawable placeholder = AdManager3.getInstance().placeholder;
            if (ctaView != null && placeholder != null) {
                ctaView.setBackgroundDrawable(placeholder);
            }
        }

        return result;
    }

    public static void onViewCreated(Context context, View result, AdContent adContent) {

    }

    // Unknown view types fall back to the first layout
    public static int getLayoutId(int viewType) {
        // For example, viewType 2 yields layout_ad_view_unified_three, and viewType 9 yields
        // layout_ad_view_unified_one.
        return (layoutIds.get(viewType) != null) ? layoutIds.get(viewType) : layoutIds.get(0);
    }

}
