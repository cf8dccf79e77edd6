// Stand-in for Tencent GDT's native load callbacks (com.qq.e.ads.nativ.NativeADUnifiedListener),
// named TencentNativeAdListener in this project.
package unnamed;

import java.util.List;

/** onADLoaded does nothing unless overridden. */
public abstract class TencentNativeAdListener {
    public abstract void onError(AdResult result);

    public void onADLoaded(List<TencentAdContainer> ads) {
    }
}
