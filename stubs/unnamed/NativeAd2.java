// Stand-in for TikTok/Pangle's native ad (com.bytedance.sdk.openadsdk.TTNativeAd), named NativeAd2
// in this project.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A video ad made from its placement id: every text is that id, its video view shows it, its
 * images have no URL. Once registered, a click on a click view or a creative view and the show
 * report to the interaction listener.
 */
public class NativeAd2 {
    public static final int IMAGE_MODE_VIDEO = 5;

    public interface AdInteractionListener {
        void onAdClicked(View view, NativeAd2 ad);

        void onAdCreativeClick(View view, NativeAd2 ad);

        void onAdShow(NativeAd2 ad);
    }

    private final String placementId;
    private final TextView adView;
    private final TiktokImage image = new TiktokImage("");

    public NativeAd2(Context context, String placementId) {
        this.placementId = placementId;
        adView = new TextView(context);
        adView.setText(placementId);
    }

    public String getTitle() {
        return placementId;
    }

    public String getDescription() {
        return placementId;
    }

    public String getButtonText() {
        return placementId;
    }

    public TiktokImage getIcon() {
        return image;
    }

    public List<TiktokImage> getImageList() {
        return Collections.singletonList(image);
    }

    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    public View getAdView() {
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, NativeAd2.this);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, NativeAd2.this);
                    }
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(NativeAd2.this);
            }
        });
    }
}
