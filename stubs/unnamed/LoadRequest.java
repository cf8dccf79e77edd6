// Stand-in for TikTok/Pangle's ad request (com.bytedance.sdk.openadsdk.AdSlot and its Builder),
// named LoadRequest in this project.
package unnamed;

public class LoadRequest {
    final String placementId;
    final int imageWidth;
    final int imageHeight;
    final boolean supportDeepLink;
    final int orientation;
    final int adCount;
    final float expressWidth;
    final float expressHeight;

    private LoadRequest(Builder builder) {
        placementId = builder.placementId;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        supportDeepLink = builder.supportDeepLink;
        orientation = builder.orientation;
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static class Builder {
        private String placementId;
        private int imageWidth;
        private int imageHeight;
        private boolean supportDeepLink;
        private int orientation;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setImageSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public LoadRequest build() {
            return new LoadRequest(this);
        }
    }
}
