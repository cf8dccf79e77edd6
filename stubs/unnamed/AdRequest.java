// Stand-in for Tencent GDT's video options (com.qq.e.ads.cfg.VideoOption and its Builder), named
// AdRequest in this project.
package unnamed;

public class AdRequest {
    public final int policy;
    public final boolean muted;

    private AdRequest(int policy, boolean muted) {
        this.policy = policy;
        this.muted = muted;
    }

    public static class AdRequestBuilder {
        private int policy;
        private boolean muted;

        public AdRequestBuilder setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public AdRequestBuilder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(policy, muted);
        }
    }
}
