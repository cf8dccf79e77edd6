/*
 * Represents one app's cache as a junk entry, built from a package name, label, cache type and
 * recursion flag. Callers fill pathTemplates after construction. getPaths turns the templates into
 * existing paths through resolvePath, parseWildcard and listMatchingFiles, and caches them in
 * resolvedPaths. clean and getSize both go through getPaths, so the first call to either does the
 * filesystem scan. The icon is loaded from PackageManager and cached in the base icon field.
 */
package nox.clean.model.manager.junk.type;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

public class AppCache extends BaseJunkInfo {
    public final List<String> pathTemplates = new ArrayList<>();
    public final List<String> fallbackPaths = new ArrayList<>();
    /**
     * Holds the cached result of getPaths. Once it is non-empty it is never rebuilt, so templates
     * added later are ignored.
     */
    public List<String> resolvedPaths = new ArrayList<>();
    public String label;
    public String packageName;
    public boolean recursive;
    public int cacheType;
    public ApplicationInfo applicationInfo;
    private final static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * The constructor calls isAppResidual, which is virtual. SystemCache and SystemCache23
     * override it to return true, so they start selected even though they pass cacheType 0.
     */
    public AppCache(Context context, String packageName, String label, int cachetype, boolean recursive) {
        this.context = context;
        this.packageName = packageName;
        this.label = label;
        this.cacheType = cachetype;
        this.recursive = recursive;

        /* selected by default when cacheType is 1 */
        setSelectedFlag(isAppResidual() ? true : false);
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    private List<String> resolvePath(String template) {
        ArrayList<String> paths = new ArrayList<>();

        if (template.contains("@1")) {
            template = template.replace("@1", "/Android/data/" + packageName + "/cache");
        } else if (template.contains("@2")) {
            template = template.replace("@2", "/Android/data/" + packageName + "/files");
        } else if (template.contains("@3")) {
            template = template.replace("@3", "/Android/data/" + packageName + "/");
        }

        // The root is prefixed unconditionally here, whereas listMatchingFiles prefixes it only
        // when the path does not already contain it.
        String fullPath = externalRoot + template;

        File file = new File(fullPath);
        if (file.exists()) {
            paths.add(fullPath);
        } else if (recursive) {
            List<String> paths1 = parseWildcard(template);
            if (paths1 != null)
                paths.addAll(paths1);
        }

        return paths;
    }

    private List<String> parseWildcard(String template) {
        // Wildcard Format: "dirPath/<<<FilePattern"
        if (TextUtils.isEmpty(template) || !template.contains("<<<"))
            return null;

        try {
            String[] parts = template.split("/<<<");
            String subDir = null;
            String pattern = parts[1];
            int sep = parts[1].indexOf("/");
            if (sep != -1) {
                subDir = parts[1].substring(sep);
                pattern = parts[1].substring(0, sep);
            }
            return listMatchingFiles(parts[0], subDir, pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 在指定文件夹里搜索名称匹配指定规则的文件
     */
    private List<String> listMatchingFiles(String extPath, String subDir, String suffix) {
        if (!extPath.contains(externalRoot)) {
            extPath = externalRoot + extPath;
        }

        File extDir = new File(extPath);
        if (!extDir.isDirectory()) return null;

       File[] files = extDir.listFiles();
        if (files == null || files.length == 0) return null;

        List<String> list = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (!name.matches(suffix)) {
                continue;
            }
            String pathStr = extPath + File.separator + name;
            if (subDir != null) {
                pathStr += subDir;
            }
            File file1 = new File(pathStr);
            if (file1.exists()) {
                list.add(pathStr);
            }
        }

        return list;
    }

    /**
     * Resolves the path templates into existing paths, once.
     */
    public List<String> getPaths() {

        // An entry whose templates resolve to nothing is scanned again on every call, because the
        // cache is only trusted when it is non-empty.
        if (resolvedPaths.size() == 0) {
            if (pathTemplates.size() == 0) {
                return resolvedPaths;
            }

            for (String pathTemp : pathTemplates) {
                if (pathTemp == null) continue;
                List<String> paths = resolvePath(pathTemp);
                resolvedPaths.addAll(paths);
            }
        }

        return resolvedPaths;
    }

    @Override
    public void clean() {
        List<String> paths = getPaths();
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                FileRemover.delete(path);
            }
        }
    }

    @Override
    public long getSize() {
        // A total of 0 leaves size at -1, so the next call rescans. A positive total is kept even
        // if the files change later.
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
        // If the package lookup fails, the launcher icon is used instead, and that fallback is
        // cached like a real icon.
        if (icon != null) return icon;

        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            icon = context.getApplicationContext().getDrawable(R.mipmap.ic_launcher);
        }

        return icon;
    }

    @Override
    public String getName() {
        return label;
    }

    /**
     * Returns the label, not a filesystem path. Code that needs locations uses getPaths.
     */
    @Override
    public String getPath() {
        return getName();
    }

    public boolean isAppResidual() {
        return cacheType == 1;
    }

    public static final Parcelable.Creator<AppCache> CREATOR = new Parcelable.Creator<AppCache>() {
        @Override
        public AppCache createFromParcel(Parcel in) {
            return new AppCache(in);
        }

        @Override
        public AppCache[] newArray(int size) {
            return new AppCache[size];
        }
    };

    private AppCache(Parcel in) {

    }
}
