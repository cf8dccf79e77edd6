// Stand-in for TikTok/Pangle's full-screen video ad
// (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd), named FullVideoAd in this project.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The app shows it in its own screen; its interaction listener hears the show and the clicks the
 * screen's listener hears.
 */
public class FullVideoAd extends TikTokInterstitialAd {
    public interface FullVideoInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoSkip();
    }

    private FullVideoInteractionListener listener;

    FullVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setInteractionListener(FullVideoInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener appListener) {
        super.registerViewForInteraction(container, clickViews, creativeViews, new AdInteractionListener() {
            @Override
            public void onAdClicked(View view, NativeAd2 ad) {
                appListener.onAdClicked(view, ad);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdCreativeClick(View view, NativeAd2 ad) {
                appListener.onAdCreativeClick(view, ad);
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow(NativeAd2 ad) {
                appListener.onAdShow(ad);
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
    }
}
