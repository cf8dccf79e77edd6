/*
 * Represents one gallery thumbnail location as a junk entry, typed GALLERY_THUMB. Unlike the other
 * entries it starts unselected, because isCleanable returns false. clean deletes the single path,
 * and getSize measures it once and keeps a positive result.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import nox.clean.R;

import unnamed.FileRemover;
import unnamed.SizeFormatter;

public class GalleryThumbs extends BaseJunkInfo {
    public String label;
    public String path;

    public GalleryThumbs(Context context, String label, String path) {
        type = JunkType.GALLERY_THUMB;
        this.context = context;
        this.label = label;
        this.path = path;

        // isCleanable returns false, so thumbnails stay unselected until setSelected or
        // setSelectedFlag is called.
        setSelectedFlag(isCleanable());
    }

    @Override
    public void clean() {
        // Exceptions from deletion are printed and swallowed, so clean does not throw them to its
        // caller.
        try {
            if (!TextUtils.isEmpty(path)) {
                FileRemover.delete(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getSize() {
        // A measurement of 0 keeps size at -1, so the path is measured again on the next call.
        if (size < 0) {
            long size_r = 0;
            long psize = SizeFormatter.getSize(path);
            size_r += psize;

            if (size_r > 0) {
                size = size_r;
            }
        }

        return size;
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.mipmap.ic_launcher);
    }

    @Override
    public String getName() {
        return label;
    }

    public boolean isCleanable() {
        return false;
    }

    public static final Parcelable.Creator<GalleryThumbs> CREATOR = new Parcelable.Creator<GalleryThumbs>() {
        @Override
        public GalleryThumbs createFromParcel(Parcel in) {
            return new GalleryThumbs(in);
        }

        @Override
        public GalleryThumbs[] newArray(int size) {
            return new GalleryThumbs[size];
        }
    };

    private GalleryThumbs(Parcel in) {
    }
}
