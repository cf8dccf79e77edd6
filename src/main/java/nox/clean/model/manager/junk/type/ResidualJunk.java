package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

import unnamed.FileRemover;
import unnamed.SizeFormatter;

/**
 * Files an app left behind, given as one plain path or one wildcard pattern under external
 * storage.
 */
public class ResidualJunk extends BaseJunkInfo {
    private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public List<String> candidatePaths;
    public String pathPattern;
    public String label;
    public List<String> matchedPaths = new ArrayList<>();

    public ResidualJunk(Context context, List<String> paths, String label, String pathPattern) {
        type = JunkType.APP_RESIDUAL;
        this.context = context;
        this.candidatePaths = paths;
        this.label = label;
        this.pathPattern = pathPattern;

        setSelectedFlag(isCleanable());
    }

    @Override
    public void clean() {
        try {
            List<String> paths = getPaths();
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    FileRemover.delete(path);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get residual junk detail paths.
     * A wildcard pathPattern is resolved into the matching paths, otherwise the pattern is used as a path
     * under the external storage root.
     *
     * Wildcard Format: "dirPath/<<<FilePattern"
     */
    public List<String> getPaths() {
        // Resolved once; an empty result is resolved again on later calls.
        if (matchedPaths.size() == 0) {
            if (pathPattern != null && pathPattern.contains("<<<")) {
                List<String> paths = resolveWildcardPath(pathPattern);
                if (paths != null) {
                    matchedPaths.addAll(paths);
                }
            } else {
                // A plain pattern is prefixed with the root without any existence check; a null
                // pattern gives root + "null".
                matchedPaths.add(externalRoot + pathPattern);
            }
        }

        return matchedPaths;
    }

    /**
     * resolves pathPattern which is a wildcard into the matching paths.
     *
     * <p><b> Wildcard Format: "dirPath/<<<FilePattern" </b></p>
     */
    private List<String> resolveWildcardPath(String pathPattern) {
        if (TextUtils.isEmpty(pathPattern) || !pathPattern.contains("<<<"))
            return null;

        try {
            // Stage 1: get directory path.
            String[] paths = pathPattern.split("/<<<");
            String contentDir = paths[0];

            // Stage 2: find subDirName and subPattern.

            // init subDir and subPattern
            String subDir = null;
            String subPattern = paths[1];

            // subPattern is the whole remainder when no subDir.
            int sep = paths[1].indexOf("/");
            // subDir keeps its leading slash, so it can be appended right after the entry name.
            if (sep != -1) {
                subDir = paths[1].substring(sep);
                subPattern = paths[1].substring(0, sep);
            }

            // Stage three: find all matched files;
            return listMatchingFiles(contentDir, subDir, subPattern);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * list all matching files.
     *
     * @param contentDir is content directory like "/mnt/sdcard/xxx/xxx".
     * @param subDir is the sub path appended to each matched entry, or null.
     * @param subPattern is the regex that entry names in contentDir must match.
     */
    private List<String> listMatchingFiles(String contentDir, String subDir, String subPattern) {
        // Same rule as in AppCache: the root is added only when the directory does not already
        // contain it.
        if (!contentDir.contains(externalRoot)) {
            contentDir = externalRoot + contentDir;
        }

        File dirs = new File(contentDir);
        if (!dirs.isDirectory())
            return null;

        File[] files = dirs.listFiles();
        if (files == null || files.length == 0)
            return null;

        List<String> list = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            // The name must match subPattern fully; an invalid regex throws and the caller returns
            // null.
            if (!name.matches(subPattern)) {
                continue;
            }
            String pathStr = contentDir + File.separator + name;

            if (subDir != null) {
                pathStr += subDir;
            }

            // check if existing
            File file1 = new File(pathStr);
            // Matched entries whose appended subDir does not exist are dropped.
            if (file1.exists()) {
                list.add(pathStr);
            }
        }

        return list;
    }

    @Override
    public long getSize() {
        if (size < 0) {
            List<String> paths = getPaths();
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
        return context.getResources().getDrawable(R.drawable.icon_junk);
    }

    @Override
    public String getName() {
        return label;
    }

    public boolean isCleanable() {
        return true;
    }

    @Override
    public String getPath() {
        // Returns the raw pattern, not a resolved path.
        return pathPattern;
    }

    public static final Parcelable.Creator<ResidualJunk> CREATOR = new Parcelable.Creator<ResidualJunk>() {
        @Override
        public ResidualJunk createFromParcel(Parcel in) {
            return new ResidualJunk(in);
        }

        @Override
        public ResidualJunk[] newArray(int size) {
            return new ResidualJunk[size];
        }
    };

    private ResidualJunk(Parcel in) {
    }
}
