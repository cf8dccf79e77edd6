// Stand-in for Tencent GDT's native ad loader (com.qq.e.ads.nativ.NativeUnifiedAD), named
// TencentNativeAd in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * loadAd answers on the main looper: an empty app or placement id fails with no ad; otherwise
 * the listener gets the requested number of ads made from the placement id.
 */
public class TencentNativeAd {
    private final String appId;
    private final String posId;
    private final TencentNativeAdListener listener;

    public TencentNativeAd(Context context, String appId, String posId, TencentNativeAdListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId) || count <= 0) {
                    listener.onError(new AdResult(AdResult.NO_AD, "no ad"));
                    return;
                }
                List<TencentAdContainer> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new TencentAdContainer(posId));
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
