/*
 * Groups temporary and log files under one label and icon resource, typed TMP_LOG and selected at
 * creation. Paths are added after construction with addPath, which invalidates the cached size.
 * clean deletes every path in the list, and getPath returns null because the entry has no single
 * location.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileRemover;
import unnamed.SizeFormatter;

public class TempLogJunks extends BaseJunkInfo {
    public String label;
    public List<String> paths = new ArrayList<>();
    private int iconRes;

    public TempLogJunks(Context context, String label, int iconRes) {
        super();
        type = JunkType.TMP_LOG;

        this.context = context;
        this.label = label;
        this.iconRes = iconRes;
        setSelectedFlag(isCleanable());
    }

    @Override
    public void clean() {
        for (String path : paths) {
            FileRemover.delete(path);
        }
    }

    public void addPath(String path) {
        this.paths.add(path);
        // Resets the cached size so the next getSize() includes the new path.
        size = -1;
    }

    @Override
    public long getSize() {
        // Example: two paths of 10 and 20 bytes give 30, which is kept until the next addPath. A
        // total of 0 leaves size at -1, so the paths are measured again.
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
        return context.getResources().getDrawable(iconRes);
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getPath() {
        // The entry spans many paths, so no single location is reported.
        return null;
    }

    public boolean isCleanable() {
        return true;
    }

    public static final Parcelable.Creator<TempLogJunks> CREATOR = new Parcelable.Creator<TempLogJunks>() {
        @Override
        public TempLogJunks createFromParcel(Parcel in) {
            return new TempLogJunks(in);
        }

        @Override
        public TempLogJunks[] newArray(int size) {
            return new TempLogJunks[size];
        }
    };

    private TempLogJunks(Parcel in) {
    }
}
