/*
 * Loads the bitmap for one URL from a PNG file in the app's cache directory, named by the URL's
 * hash. On a miss it fetches the image by HTTP GET, which also writes that file. It then shows the
 * bitmap on a softly held ImageView on the UI thread and reports to an optional listener. into
 * stores the view and listener and submits this task to RequestManager. The cache read happens in
 * execute; a download moves to a separate background task.
 */
package com.mineto.sdk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mineto.sdk.task.BaseTask;
import com.mineto.sdk.task.RequestManager;
import com.mineto.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageRequest extends BaseTask {

    private SoftReference<ImageView> imageViewRef;
    private final String url;
    private final Context context;
    private File cacheFile;
    private ImageLoader.ImageLoadListener listener;

    public ImageRequest(Context context, String url) {
        this.context = context;
        if (!TextUtils.isEmpty(url)) {
            // The name is the decimal hashCode, so a negative hash gives a name such as
            // "-123.png", and two URLs with the same hash share a file. An empty URL leaves
            // cacheFile null, but execute reports an error before it would be used.
            this.cacheFile = new File(context.getCacheDir(), String.format("%d.png",
                    url.hashCode()));
        }
        this.url = url;
    }

    public void into(ImageView imageView) {
        into(imageView, null);
    }

    public void into(ImageView imageView, ImageLoader.ImageLoadListener listener) {
        this.listener = listener;
        // The soft reference keeps the request from holding the view alive. A null view gives a
        // reference whose get() returns null.
        this.imageViewRef = new SoftReference<>(imageView);
        RequestManager.submit(this);
    }

    private void showBitmap(final Bitmap bitmap) {
        RequestManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap clears the view. With no live view, a listener gets onError here,
                // on the UI thread, in addition to the onSuccess or onError call that execute
                // makes.
                if (imageViewRef != null && imageViewRef.get() != null) {
                    imageViewRef.get().setImageBitmap(bitmap);
                } else if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    private Bitmap downloadBitmap() {
        Logger.log("load image by server");
        Bitmap bitmap = null;
        InputStream streamFromServer = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            int MILLIS_IN_SECONDS = 1000;
            connection.setConnectTimeout(8 * MILLIS_IN_SECONDS);
            connection.setReadTimeout(8 * MILLIS_IN_SECONDS);
            // Only a 200 response is decoded and cached; any other code, or any Throwable, yields
            // null, and nothing is written to the cache.
            if (connection.getResponseCode() == 200) {
                streamFromServer = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(streamFromServer);
                // If decodeStream returns null, compress throws inside saveToCache, which logs the
                // exception, and null is returned.
                saveToCache(bitmap);
            }
        } catch (Throwable e) {
            return null;
        } finally {
            if (streamFromServer != null) {
                try {
                    streamFromServer.close();
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
        }
        return bitmap;
    }

    private Bitmap loadFromCache() {
        Bitmap bitmap = null;
        try {
            // A missing cache file makes decodeFile return null, which execute treats as a cache
            // miss; an OutOfMemoryError also leads to null.
            bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        } catch (OutOfMemoryError error) {
            Logger.logError(error);
        }
        return bitmap;
    }

    private void saveToCache(Bitmap bitmap) {
        try {
            FileOutputStream outputStream = new FileOutputStream(cacheFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void execute() {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError();
            }
        } else {
            // The cache read runs on whatever thread RequestManager uses to run execute.
            Bitmap bitmap = loadFromCache();
            if (bitmap == null) {
                // A cache miss moves the download onto another background thread; a failed
                // download is reported with onError.
                RequestManager.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap imageBitmap = downloadBitmap();
                        // showBitmap only posts to the UI thread, so the listener call that
                        // follows runs on this background thread and may come before the view is
                        // updated.
                        showBitmap(imageBitmap);
                        if (listener != null) {
                            if (imageBitmap == null) {
                                listener.onError();
                            } else {
                                listener.onSuccess(imageBitmap);
                            }
                        }
                    }
                });
            } else {
                Logger.log("load image by cache");
                showBitmap(bitmap);
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
            }
        }
    }

    @Override
    public void onException(Throwable tr) {
        // Reports onError to the listener when the task ends in an exception; with no listener,
        // the failure is silent.
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onFinish() {
    }
}
