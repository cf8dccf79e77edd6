package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.nativeads.NativeAd;

import java.util.List;

/**
 * Renders an Appnext native ad; its views are handed to Appnext, which reports the clicks.
 */
public class AppnextNativeRenderer {

    public View renderView(Context c, int layout, AdContent adContent, NativeAd nativeAd, ViewGroup container) {
        View view = LayoutInflater.from(c).inflate(layout, container, false);
        List<View> clickViews = DefaultNativeRenderer.bindViews(c, view, adContent, nativeAd.getAdTitle(),
                nativeAd.getAdDescription(), adContent.getCtaText(), nativeAd.getWideImageURL(), nativeAd.getIconURL());
        nativeAd.registerClickableViews(clickViews);
        return view;
    }
}
