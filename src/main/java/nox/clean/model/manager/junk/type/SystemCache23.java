/*
 * Gathers loose cache paths under one "system cache" entry. Callers add paths with addCachePath,
 * and clean and getSize work directly on resolvedPaths without any template resolution. The entry
 * starts selected through the isAppResidual override, and its name and icon come from resources.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import nox.clean.R;

import unnamed.Logger;
import unnamed.FileRemover;
import unnamed.SizeFormatter;

public class SystemCache23 extends AppCache {
    public SystemCache23(Context context) {
        // The package name and label are null, and getName takes its text from resources instead.
        super(context, null, null, 0, false);

        // Starts at 0 instead of -1; getSize() measures again while size is 0 or below.
        size = 0;
    }

    @Override
    public boolean isAppResidual() {
        return true;
    }

    /**
     * Adds directly to resolvedPaths without resetting a positive cached size, so paths added
     * after the first positive getSize are not counted.
     */
    public void addCachePath(String path) {
        resolvedPaths.add(path);
    }

    @Override
    public void clean() {
        try {
            for (String path : resolvedPaths) {
                if (!TextUtils.isEmpty(path)) {
                    FileRemover.delete(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getSize() {
        // Example: with no paths, or only missing ones, the total stays 0, so every call sums
        // again. Once the total is positive, it is kept.
        if (size <= 0) {
            size = 0;
            for (String path : resolvedPaths) {
                long psize = SizeFormatter.getSize(path);
                size += psize;
            }
        }

        return size;
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.ic_junk_ad_files);
    }

    @Override
    public String getName() {
        return context.getString(R.string.system_cache);
    }

    public void logInfo() {
        Logger.log("SystemCache23", "System cache 32: " + getSize());
        for (String path : resolvedPaths) {
            Logger.log("SystemCache23", "path: " + path);
        }
    }
}
