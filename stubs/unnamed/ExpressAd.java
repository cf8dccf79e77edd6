// Stand-in for TikTok/Pangle's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd), named
// ExpressAd in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Its express view shows the placement id at the requested size once rendered. The listener hears
 * the render, the view's show (when it is on screen) and a click on it.
 */
public class ExpressAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;

    public interface ExpressInteractionListener {
        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressInterstitialListener extends ExpressInteractionListener {
    }

    private final LoadRequest request;
    private final FrameLayout expressView;
    private ExpressInteractionListener listener;
    private boolean shown;

    ExpressAd(Context context, LoadRequest request) {
        this.request = request;
        expressView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                reportShow();
            }
        };
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setInterstitialListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return expressView;
    }

    public void render() {
        expressView.removeAllViews();
        TextView text = new TextView(expressView.getContext());
        text.setText(request.placementId);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClick(expressView, INTERACTION_TYPE_BROWSER);
                }
            }
        });
        expressView.addView(text, new FrameLayout.LayoutParams(pixels(request.expressWidth), pixels(request.expressHeight)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(expressView, request.expressWidth, request.expressHeight);
                }
                if (expressView.isAttachedToWindow()) {
                    reportShow();
                }
            }
        });
    }

    public void destroy() {
        expressView.removeAllViews();
        listener = null;
    }

    private void reportShow() {
        if (!shown && listener != null && expressView.getChildCount() > 0) {
            shown = true;
            listener.onAdShow(expressView, INTERACTION_TYPE_BROWSER);
        }
    }

    private int pixels(float dp) {
        if (dp <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                expressView.getResources().getDisplayMetrics());
    }
}
