// Stand-in for Tencent GDT's native ad event listener (com.qq.e.ads.nativ.NativeADEventListener),
// named TencentEmptyListener in this project.
package unnamed;

/** Each callback does nothing unless overridden. */
public abstract class TencentEmptyListener {
    public void onADExposed() {
    }

    public void onADClicked() {
    }
}
