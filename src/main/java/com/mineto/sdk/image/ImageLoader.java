/*
 * Creates ImageRequest objects bound to one context. The instance is made once, lazily, from the
 * first context passed in. ImageLoadListener is the callback that ImageRequest uses to report the
 * outcome.
 */
package com.mineto.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {

    private final Context context;
    private static volatile ImageLoader instance;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the life of the process; contexts passed later
     * are ignored.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }

    public interface ImageLoadListener {
        void onSuccess(Bitmap bitmap);

        void onError();
    }
}
