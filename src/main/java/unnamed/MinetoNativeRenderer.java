package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mineto.nativead.NativeAd;
import com.mineto.sdk.url.UrlBuilder;

import java.util.List;

/**
 * Renders a Mineto native ad; its views are registered with the ad, which tracks the
 * impression and handles the clicks.
 */
public class MinetoNativeRenderer {

    public View renderView(Context c, int layout, AdContent adContent, NativeAd nativeAd, ViewGroup container) {
        View view = LayoutInflater.from(c).inflate(layout, container, false);
        String imageUrl = nativeAd.getMediaViewImage() != null ? UrlBuilder.buildImageUrl(nativeAd.getMediaViewImage().getUrl()) : "";
        List<View> clickViews = DefaultNativeRenderer.bindViews(c, view, adContent, nativeAd.getAdTitle(),
                nativeAd.getAdDescription(), nativeAd.getCTAText(), imageUrl, UrlBuilder.buildImageUrl(nativeAd.getAdIconURL()));
        nativeAd.registerView(view, null, clickViews);
        return view;
    }
}
