package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager whose builders are always TypedRequestBuilder instances.
 */
public class ImageRequestManager extends ajo {

    public ImageRequestManager(ajk glide, aqe lifecycle, aqj treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Plain options are wrapped in AppRequestOptions before being stored.
    @Override
    protected void a(are toSet) {
        // Options that are already AppRequestOptions are stored as they are. Anything else is
        // applied onto a fresh AppRequestOptions, so the stored options are always that type.
        if (toSet instanceof AppRequestOptions) {
            super.a(toSet);
        } else {
            super.a(new AppRequestOptions().a(toSet));
        }
    }

    public TypedRequestBuilder<Bitmap> asBitmapTyped() {
        return (TypedRequestBuilder<Bitmap>) super.f();
    }

    public TypedRequestBuilder<Drawable> asDrawableTyped() {
        return (TypedRequestBuilder<Drawable>) super.g();
    }

    public TypedRequestBuilder<Drawable> loadDrawable(String string) {
        return (TypedRequestBuilder<Drawable>) super.a(string);
    }

    public <ResourceType> TypedRequestBuilder<ResourceType> asType(Class<ResourceType> transcodeType) {
        // Built directly rather than through super. This makes the returned object a
        // TypedRequestBuilder, and the a(Class) override below relies on that.
        return new TypedRequestBuilder<>(a, this, transcodeType, b);
    }

    @Override
    public ajn a(Class transcodeType) {
        return asType(transcodeType);
    }

    @Override
    public ajn a(String string) {
        return loadDrawable(string);
    }

    @Override
    public ajn f() {
        return asBitmapTyped();
    }

    @Override
    public ajn g() {
        return asDrawableTyped();
    }

}
