// Stand-in for the ad source of the outside "adfactory" ad SDK, which no registry serves: hands
// out one ready ad per call, shown as a text view reading "Ad".
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.communicator.solo.adfactory.application.ad.IAd;

public class AdProvider {
    private final Context context;

    private AdProvider(Context context) {
        this.context = context;
    }

    public static AdProvider getInstance(Context context) {
        return new AdProvider(context);
    }

    public IAd getAd() {
        return new IAd() {
            @Override
            public View getAdView() {
                TextView view = new TextView(context);
                view.setText("Ad");
                return view;
            }
        };
    }
}
