// Stand-in for TikTok/Pangle's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd), named SplashAd
// in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Its splash view shows the placement id; the interaction listener hears the view's show (once it
 * is on screen) and a click on it.
 */
public class SplashAd {
    public interface SplashInteractionListener {
        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeout();
    }

    private final TextView splashView;
    private SplashInteractionListener listener;

    SplashAd(Context context, String placementId) {
        splashView = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // the app sets its listener after it has put the view on screen
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(splashView, ExpressAd.INTERACTION_TYPE_BROWSER);
                        }
                    }
                });
            }
        };
        splashView.setText(placementId);
        splashView.setGravity(Gravity.CENTER);
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClick(splashView, ExpressAd.INTERACTION_TYPE_BROWSER);
                }
            }
        });
    }

    public void setInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }
}
