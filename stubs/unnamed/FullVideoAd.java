// Stand-in for TikTok/Pangle's full-screen video ad
// (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd), named FullVideoAd in this project.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** show() plays the video through: shown, then complete and closed. */
public class FullVideoAd extends TikTokInterstitialAd {
    public interface FullVideoInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoSkip();
    }

    private FullVideoInteractionListener listener;

    public void setInteractionListener(FullVideoInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            }
        });
    }
}
