package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * A generic class that can handle setting options and staring loads for generic resource types.
 *
 * 一个可以处理通用资源类型的设置和启动加载类型的普通类。
 *
 */
public class TypedRequestBuilder<TranscodeType> extends ajn implements Cloneable {
    /**
     * Arguments go to the superclass unchanged and in the same order. ImageRequestManager.asType
     * is the caller shown here.
     */
    TypedRequestBuilder(ajk glide, ajo requestManager, Class<TranscodeType> transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


/*------------------------- Somewhat Generic RequestOptions -------------------------*/


    public TypedRequestBuilder<TranscodeType> sizeMultiplierTyped(float sizeMultiplier) {
        // Each typed method calls the superclass version directly and casts the result back, so
        // chained calls keep TranscodeType. The cast only succeeds while the superclass returns
        // this builder or another instance of this class.
        return (TypedRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    public TypedRequestBuilder<TranscodeType> skipMemoryCacheTyped(boolean skipMemoryCache) {
        return (TypedRequestBuilder<TranscodeType>) super.a(skipMemoryCache);
    }

    public TypedRequestBuilder<TranscodeType> scaleTypeTyped(alg scaleTypeOption) {
        return (TypedRequestBuilder<TranscodeType>) super.a(scaleTypeOption);
    }

    public TypedRequestBuilder<TranscodeType> priorityTyped(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.a(priority);
    }

    public TypedRequestBuilder<TranscodeType> placeholderTyped(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.a(drawable);
    }

    public TypedRequestBuilder<TranscodeType> placeholderResTyped(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public TypedRequestBuilder<TranscodeType> errorTyped(Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.b(drawable);
    }

    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCacheTyped(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.b(flag);
    }

    /**
     * Width and height pass through unchanged; no range is checked here.
     */
    public TypedRequestBuilder<TranscodeType> overrideTyped(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.a(width, height);
    }

    public TypedRequestBuilder<TranscodeType> signatureTyped(aka signature) {
        return (TypedRequestBuilder<TranscodeType>) super.a(signature);
    }

    /**
     * The type parameter Y ties the value to the option's type at compile time. The untyped
     * override further down drops that check.
     */
    public <Y> TypedRequestBuilder<TranscodeType> setTyped(akb<Y> option, Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.a(option, value);
    }

    public TypedRequestBuilder<TranscodeType> decodeTyped(Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    public TypedRequestBuilder<TranscodeType> downsampleTyped(DownsampleStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.a(strategy);
    }

    public TypedRequestBuilder<TranscodeType> centerCropTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.e();
    }

    public TypedRequestBuilder<TranscodeType> fitCenterTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.f();
    }

    public TypedRequestBuilder<TranscodeType> circleCropTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.g();
    }

    public TypedRequestBuilder<TranscodeType> transformTyped(akf<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public TypedRequestBuilder<TranscodeType> applyTyped(aqz<?> options) {
        return (TypedRequestBuilder<TranscodeType>) super.a(options);
    }

    public TypedRequestBuilder<TranscodeType> listenerTyped(ard<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.a(listener);
    }

    public TypedRequestBuilder<TranscodeType> addListenerTyped(ard<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.b(listener);
    }

    public TypedRequestBuilder<TranscodeType> loadModelTyped(Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.a(model);
    }

    public TypedRequestBuilder<TranscodeType> loadPathTyped(String string) {
        return (TypedRequestBuilder<TranscodeType>) super.a(string);
    }

    /**
     * Every clone path (a(), b() and clone()) ends here, so a change here affects all three.
     */
    public TypedRequestBuilder<TranscodeType> cloneTyped() {
        return (TypedRequestBuilder<TranscodeType>) super.a();
    }

    // Overrides of the base builder and options methods, delegating to the typed variants above.

    @Override
    public ajn a() {
        // The overrides below send the superclass entry points to the typed variants. Those
        // variants call super directly, not the override, so each call reaches the superclass
        // implementation once and never loops back.
        return cloneTyped();
    }

    @Override
    public ajn a(aqz options) {
        // Both a(aqz) and b(aqz) end in applyTyped, so both run super.a(options). The superclass
        // b(aqz) is never reached.
        return applyTyped(options);
    }

    @Override
    public ajn a(ard listener) {
        return listenerTyped(listener);
    }

    @Override
    public ajn a(Object model) {
        return loadModelTyped(model);
    }

    @Override
    public ajn a(String string) {
        return loadPathTyped(string);
    }

    @Override
    public aqz a(float sizeMultiplier) {
        return sizeMultiplierTyped(sizeMultiplier);
    }

    @Override
    public aqz a(int resourceId) {
        return placeholderResTyped(resourceId);
    }

    @Override
    public aqz a(int width, int height) {
        return overrideTyped(width, height);
    }

    @Override
    public aqz a(aka signature) {
        return signatureTyped(signature);
    }

    @Override
    public aqz a(akb option, Object value) {
        return setTyped(option, value);
    }

    @Override
    public aqz a(akf transformation) {
        return transformTyped(transformation);
    }

    @Override
    public aqz a(alg scaleTypeOption) {
        return scaleTypeTyped(scaleTypeOption);
    }

    /**
     * The one-argument Drawable overload sets the placeholder. b(Drawable) sets the error drawable
     * instead.
     */
    @Override
    public aqz a(Drawable drawable) {
        return placeholderTyped(drawable);
    }

    @Override
    public aqz a(Priority priority) {
        return priorityTyped(priority);
    }

    @Override
    public aqz a(DownsampleStrategy strategy) {
        return downsampleTyped(strategy);
    }

    @Override
    public aqz a(Class resourceClass) {
        return decodeTyped(resourceClass);
    }

    @Override
    public aqz a(boolean skipMemoryCache) {
        return skipMemoryCacheTyped(skipMemoryCache);
    }

    @Override
    public ajn b(ard listener) {
        return addListenerTyped(listener);
    }

    @Override
    public aqz b() {
        // Returns the same kind of copy as a(), through cloneTyped.
        return cloneTyped();
    }

    @Override
    public aqz b(Drawable drawable) {
        return errorTyped(drawable);
    }

    @Override
    public aqz b(aqz options) {
        return applyTyped(options);
    }

    @Override
    public aqz b(boolean flag) {
        return onlyRetrieveFromCacheTyped(flag);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This never throws CloneNotSupportedException. cloneTyped declares no checked exception.
        return cloneTyped();
    }

    @Override
    public aqz e() {
        return centerCropTyped();
    }

    @Override
    public aqz f() {
        return fitCenterTyped();
    }

    @Override
    public aqz g() {
        return circleCropTyped();
    }

}
