package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nox.clean.model.manager.junk.type.AdCache;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the cleaner engines read from the phone, set up by a test: installed apps, files in
 * external storage and rows in the junk database.
 */
public final class TestDevice {

    public static void install(String packageName, String label, boolean system, String sourceDir, String... permissions) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.processName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        app.sourceDir = sourceDir;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Robolectric gives each test its own external storage, but the junk classes keep the root
     * they first saw in static fields: every test works in that root, emptied first.
     */
    public static File externalStorage() {
        File root = new File((String) ReflectionHelpers.getStaticField(AdCache.class, "externalRoot"));
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return root;
    }

    public static File write(File dir, String path, int size) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /** The app's junk database, its tables emptied. */
    public static SQLiteDatabase junkDatabase() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ScanConfig.virusDbPath, null, SQLiteDatabase.OPEN_READWRITE);
        for (String table : new String[]{"app_cache", "residual_junks", "ad_cache", "apk", "viruses"}) {
            db.delete(table, null, null);
        }
        return db;
    }

    /** The app's junk database as a fresh install builds it from the shipped script. */
    public static void shippedJunkDatabase() {
        SQLiteDatabase.deleteDatabase(new File(ScanConfig.virusDbPath));
        ScanConfig.installDatabase(RuntimeEnvironment.getApplication());
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
