package com.mineto.nativead;

import android.content.Context;
import android.widget.ImageView;

import com.mineto.nativead.bean.NativeAdData;
import com.mineto.sdk.image.ImageLoader;
import com.mineto.sdk.url.UrlBuilder;

/**
 * Shows a native ad's media image.
 */
public class MediaView extends ImageView {

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeCreative(NativeAdData data) {
        if (data != null) {
            ImageLoader.getInstance(getContext()).load(UrlBuilder.buildImageUrl(data.getMediaUrl())).into(this);
        }
    }
}
