// Stand-in for TikTok/Pangle's ad image (com.bytedance.sdk.openadsdk.TTImage), named TiktokImage
// in this project.
package unnamed;

public class TiktokImage {
    private final String imageUrl;

    public TiktokImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
