/*
 * Glide RequestBuilder subclass whose option and load methods keep the builder's own generic type.
 * Each method ending in Typed calls the matching Glide base method and casts the result back to
 * this class. The overrides further down route Glide's untyped entry points to those typed
 * methods, so chained calls stay typed whichever form is used. The casts rely on the base methods
 * returning this builder or a clone of it, and cloning keeps the runtime class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A generic class that can handle setting options and staring loads for generic resource types.
 *
 * 一个可以处理通用资源类型的设置和启动加载类型的普通类。
 *
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * Package-private, so builders are created inside this package, for example by
     * ImageRequestManager.asType.
     */
    TypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


/*------------------------- Somewhat Generic RequestOptions -------------------------*/


    public TypedRequestBuilder<TranscodeType> sizeMultiplierTyped(float sizeMultiplier) {
        // Calls super, never the override, so the typed and untyped forms do not call each other
        // in a loop.
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    public TypedRequestBuilder<TranscodeType> skipMemoryCacheTyped(boolean skipMemoryCache) {
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    public TypedRequestBuilder<TranscodeType> diskCacheStrategyTyped(DiskCacheStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public TypedRequestBuilder<TranscodeType> priorityTyped(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    public TypedRequestBuilder<TranscodeType> placeholderTyped(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    public TypedRequestBuilder<TranscodeType> placeholderResTyped(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public TypedRequestBuilder<TranscodeType> errorTyped(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
    }

    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCacheTyped(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    public TypedRequestBuilder<TranscodeType> overrideTyped(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    public TypedRequestBuilder<TranscodeType> signatureTyped(Key signature) {
        return (TypedRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Y ties the value's type to the option, so a mismatched value fails at compile time here, but
     * not through the raw set override below.
     */
    public <Y> TypedRequestBuilder<TranscodeType> setTyped(Option<Y> option, Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
    }

    public TypedRequestBuilder<TranscodeType> decodeTyped(Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    public TypedRequestBuilder<TranscodeType> downsampleTyped(DownsampleStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    public TypedRequestBuilder<TranscodeType> centerCropTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public TypedRequestBuilder<TranscodeType> fitCenterTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    public TypedRequestBuilder<TranscodeType> circleCropTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Takes only Bitmap transformations, matching Glide's transform(Transformation<Bitmap>).
     */
    public TypedRequestBuilder<TranscodeType> transformTyped(Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Merges the given options into this builder's own settings.
     */
    public TypedRequestBuilder<TranscodeType> applyTyped(BaseRequestOptions<?> options) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * In Glide, listener drops any listeners set before and keeps only this one, while addListener
     * below appends to the list.
     */
    public TypedRequestBuilder<TranscodeType> listenerTyped(RequestListener<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.listener(listener);
    }

    public TypedRequestBuilder<TranscodeType> addListenerTyped(RequestListener<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    public TypedRequestBuilder<TranscodeType> loadModelTyped(Object model) {
        // Model form for any object Glide accepts, such as a File or Uri; the String form below is
        // for paths and URLs.
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    public TypedRequestBuilder<TranscodeType> loadPathTyped(String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * Every clone path ends here.
     */
    public TypedRequestBuilder<TranscodeType> cloneTyped() {
        // Object.clone keeps the runtime class, so the cast holds and the copy is again a typed
        // builder.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    // Overrides of the base builder and options methods, delegating to the typed variants above.

    @Override
    public RequestBuilder clone() {
        return cloneTyped();
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return applyTyped(options);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return listenerTyped(listener);
    }

    @Override
    public RequestBuilder load(Object model) {
        return loadModelTyped(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadPathTyped(string);
    }

    @Override
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return sizeMultiplierTyped(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions placeholder(int resourceId) {
        return placeholderResTyped(resourceId);
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return overrideTyped(width, height);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return signatureTyped(signature);
    }

    /**
     * Raw types let any option and value through unchecked; the generic check applies only when
     * setTyped is called directly.
     */
    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return setTyped(option, value);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        // The raw Transformation is passed on unchecked, so the Bitmap restriction of
        // transformTyped is not enforced on this path.
        return transformTyped(transformation);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategyTyped(strategy);
    }

    /**
     * The one-argument Drawable overload sets the placeholder. error(Drawable) sets the error
     * drawable instead.
     */
    @Override
    public BaseRequestOptions placeholder(Drawable drawable) {
        return placeholderTyped(drawable);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return priorityTyped(priority);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return downsampleTyped(strategy);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        // Raw Class, forwarded as is; the resource class must be one Glide can decode to.
        return decodeTyped(resourceClass);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return skipMemoryCacheTyped(skipMemoryCache);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        return addListenerTyped(listener);
    }

    @Override
    public BaseRequestOptions error(Drawable drawable) {
        return errorTyped(drawable);
    }

    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return onlyRetrieveFromCacheTyped(flag);
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return centerCropTyped();
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return fitCenterTyped();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return circleCropTyped();
    }

}
