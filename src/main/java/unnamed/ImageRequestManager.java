/*
 * Extends Glide's RequestManager so that its builders come back as TypedRequestBuilder and its
 * default options as AppRequestOptions. The untyped overrides forward to typed methods, which call
 * the Glide base methods and cast the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Plain options are wrapped in AppRequestOptions before being stored.
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are already wrapped are stored as they are, so they are never wrapped
        // twice.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply copies every setting of the given options into the new AppRequestOptions.
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    public TypedRequestBuilder<Bitmap> asBitmapTyped() {
        // The cast holds because Glide's asBitmap builds its builder through as(Class), which here
        // returns a TypedRequestBuilder.
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    public TypedRequestBuilder<Drawable> asDrawableTyped() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    public TypedRequestBuilder<Drawable> loadDrawable(String string) {
        // Glide's load(String) goes through asDrawable and so through as(Class). Calling super
        // rather than the override below keeps load and loadDrawable from calling each other
        // forever.
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    public <ResourceType> TypedRequestBuilder<ResourceType> asType(Class<ResourceType> transcodeType) {
        // Built directly rather than through super. This makes the returned object a
        // TypedRequestBuilder, and the as(Class) override below relies on that.
        return new TypedRequestBuilder<>(glide, this, transcodeType, context);
    }

    @Override
    public RequestBuilder as(Class transcodeType) {
        // Every builder the base class creates for a resource class passes through here.
        return asType(transcodeType);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadDrawable(string);
    }

    @Override
    public RequestBuilder asBitmap() {
        return asBitmapTyped();
    }

    @Override
    public RequestBuilder asDrawable() {
        return asDrawableTyped();
    }

}
