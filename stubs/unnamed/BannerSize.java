// Stand-in for AdMob's banner size (play-services-ads com.google.android.gms.ads.AdSize), named
// BannerSize in this project.
package unnamed;

/** A banner size in dp. */
public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);

    private final int width;
    private final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
