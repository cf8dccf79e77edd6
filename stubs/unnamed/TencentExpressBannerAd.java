// Stand-in for Tencent GDT's express ad loader (com.qq.e.ads.nativ.NativeExpressAD), named
// TencentExpressBannerAd in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAd answers on the main looper: an empty app or placement id fails with no ad; otherwise
 * the listener gets the requested number of express views showing the placement id once rendered.
 */
public class TencentExpressBannerAd {
    /** onADLoaded does nothing unless overridden. */
    public abstract static class BannerAdListener2 {
        public abstract void onError(AdResult result);

        public void onADLoaded(List<NativeExpressADView> views) {
        }
    }

    private final Context context;
    private final AdSize2 size;
    private final String appId;
    private final String posId;
    private final BannerAdListener2 listener;
    private AdRequest request;

    public TencentExpressBannerAd(Context context, AdSize2 size, String appId, String posId, BannerAdListener2 listener) {
        this.context = context;
        this.size = size;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void setRequest(AdRequest request) {
        this.request = request;
    }

    public void loadAd(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId) || count <= 0) {
                    listener.onError(new AdResult(AdResult.NO_AD, "no ad"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    NativeExpressADView view = new NativeExpressADView(context, posId);
                    view.setLayoutParams(new FrameLayout.LayoutParams(pixels(size.width), pixels(size.height)));
                    views.add(view);
                }
                listener.onADLoaded(views);
            }
        });
    }

    private int pixels(int dp) {
        if (dp == -1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (dp < 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
