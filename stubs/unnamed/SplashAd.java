// Stand-in for TikTok/Pangle's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd), named SplashAd
// in this project.
package unnamed;

import android.view.View;

/** Holds the interaction listener the app sets; the app never asks for its view, so nothing shows. */
public class SplashAd {
    public interface SplashInteractionListener {
        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeout();
    }

    private SplashInteractionListener listener;

    public void setInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }
}
