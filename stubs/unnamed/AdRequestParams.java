// Stand-in for AdMob's ad request (play-services-ads com.google.android.gms.ads.AdRequest and its
// Builder), named AdRequestParams in this project.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequestParams {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public final List<String> testDevices;

    private AdRequestParams(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(testDevices);
    }

    public static class AdRequestBuilder {
        private final List<String> testDevices = new ArrayList<>();

        public AdRequestBuilder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(new ArrayList<>(testDevices));
        }
    }
}
