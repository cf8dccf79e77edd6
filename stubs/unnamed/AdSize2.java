// Stand-in for Tencent GDT's express ad size (com.qq.e.ads.nativ.ADSize), named AdSize2 in this
// project: a width and height in dp, -1 for full width and -2 for automatic height.
package unnamed;

public class AdSize2 {
    final int width;
    final int height;

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
