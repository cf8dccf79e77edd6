package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

/**
 * Renders a MoPub native ad; MoPub's own tracking is prepared on the view.
 */
public class MopubNativeRenderer {

    public View renderView(Context c, int layout, NativeAd nativeAd, ViewGroup container) {
        View view = LayoutInflater.from(c).inflate(layout, container, false);
        if (nativeAd.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd ad = (StaticNativeAd) nativeAd.getBaseNativeAd();
            DefaultNativeRenderer.bindViews(c, view, null, ad.getTitle(), ad.getText(), ad.getCallToAction(),
                    ad.getMainImageUrl(), ad.getIconImageUrl());
        }
        nativeAd.prepare(view);
        return view;
    }
}
