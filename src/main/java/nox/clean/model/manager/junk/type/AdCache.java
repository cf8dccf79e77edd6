/*
 * Represents one ad-cache folder as a junk entry, typed AD_CACHE, from a display title and one
 * path template. The template is anchored under the external storage root and stored as the only
 * entry of paths. clean deletes each non-empty path, and getSize sums their sizes once and keeps a
 * positive total. The entry starts selected because isCleanable returns true.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

import unnamed.FileRemover;
import unnamed.SizeFormatter;

public class AdCache extends BaseJunkInfo {
    private final static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public String title;
    protected List<String> paths = new ArrayList<>();

    public AdCache(Context context, String title, String pathTemplate) {
        type = JunkType.AD_CACHE;
        this.context = context;
        this.title = title;

        // path里不包含外部存储根目录时补上
        if (pathTemplate != null) {
            if (!pathTemplate.contains(externalRoot)) {
                pathTemplate = externalRoot + pathTemplate;
            }
            this.paths.add(pathTemplate);
        }

        // isCleanable returns true here, so every ad cache starts selected.
        setSelectedFlag(isCleanable());
    }

    @Override
    public void clean() {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                FileRemover.delete(path);
            }
        }
    }

    @Override
    public String getPath() {
        if (paths == null || paths.size() <= 0) {
            return null;
        } else {
            return paths.get(0);
        }
    }

    @Override
    public long getSize() {
        // size starts at -1 from the base class, and a total of 0 is never stored. With no paths,
        // or only missing ones, the total stays 0, size stays -1 and the paths are measured again
        // on the next call.
        if (size < 0) {
            long size_r = 0;
            for (String path : paths) {
                long psize = SizeFormatter.getSize(path);
                size_r += psize;
            }
            if (size_r > 0) {
                size = size_r;
            }
        }

        return size;
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.icon_ad);
    }

    @Override
    public String getName() {
        return title;
    }

    public boolean isCleanable() {
        return true;
    }

    public static final Parcelable.Creator<AdCache> CREATOR = new Parcelable.Creator<AdCache>() {
        @Override
        public AdCache createFromParcel(Parcel in) {
            return new AdCache(in);
        }

        @Override
        public AdCache[] newArray(int size) {
            return new AdCache[size];
        }
    };

    private AdCache(Parcel in) {
    }
}
