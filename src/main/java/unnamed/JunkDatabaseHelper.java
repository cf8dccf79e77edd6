/*
 * Reads cleanup rules from a SQLite file at ScanConfig.virusDbPath. The tables are app_cache
 * (per-package cache path templates), residual_junks (read in pages), ad_cache (ad cache paths)
 * and apk (APK paths). Each public method takes dbLock, opens the file read-only, turns the cursor
 * rows into objects and closes the database before releasing the lock. As a result calls run one
 * at a time across threads and no connection is held between calls. When the file cannot be
 * opened, queryAppCaches returns an empty map and countResidualJunks returns 0.
 * queryResidualJunks, queryAdCaches and queryApkPaths return null both when the file cannot be
 * opened and when no row matches.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nox.clean.model.manager.junk.type.AppCache;
import nox.clean.model.manager.junk.type.ResidualJunk;

import org.json.JSONArray;

public class JunkDatabaseHelper {
    private static final Object spareLock = new Object();

    /**
     * The path is read once, when the class is initialised.
     */
    private static final String dbPath = ScanConfig.virusDbPath;

    /**
     * Passed into every AppCache and ResidualJunk these queries build.
     */
    private Context context;

    public JunkDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Static, so the lock serialises database access across all instances, not just within one.
     */
    private static final Object dbLock = new Object();

    /**
     * Returns an AppCache per matching package, keyed by pkg_name; an empty map when the file
     * cannot be opened or no row matches.
     */
    public Map<String, AppCache> queryAppCaches(List<PackageInfo> packageInfos) {
        synchronized (dbLock) {
            SQLiteDatabase db;
            try {
                //以readonly的方式打开数据库
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                return new HashMap<>();
            }

            // Builds one "pkg_name = ?" term per package, joined by OR, and binds the names
            // through selectionArgs instead of splicing them into the SQL. Two packages give
            // "pkg_name = ? OR pkg_name = ?" with args [first, second]. An empty list gives an
            // empty selection, which SQLite treats as no WHERE clause, so every row matches.
            StringBuilder selection = new StringBuilder();
            String[] selectionArgs = new String[packageInfos.size()];
            for (int i = 0; i < packageInfos.size(); i++) {
                if (i != 0) {
                    selection.append(" OR ");
                }
                selection.append("pkg_name").append(" = ").append("?");

                selectionArgs[i] = packageInfos.get(i).packageName;
            }

            Logger.log("JunkDbHelper", "readAppCaches selection:" + selection.toString());

            Map<String, AppCache> appCaches = new HashMap<>();
            Cursor cursor = db.query("app_cache",
                    new String[]{
                            "app_name",
                            "pkg_name",
                            "has_reg",
                            "app_cache_path"
                    }, selection.toString(),
                    selectionArgs, null, null, null, null);
            // With no matching row, moveToFirst is false and the empty map created above is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                appCaches = new HashMap<>();
                do {
                    String pkgName = cursor.getString(cursor.getColumnIndex("pkg_name"));
                    String appName = cursor.getString(cursor.getColumnIndex("app_name"));
                    String templates = cursor.getString(cursor.getColumnIndex("app_cache_path"));
                    // A has_reg value of exactly 1 sets the plugin flag; any other value clears
                    // it.
                    boolean hasPlugin = cursor.getInt(cursor.getColumnIndex("has_reg")) == 1;

                    AppCache appCache = new AppCache(context, pkgName, appName,
                            1, hasPlugin);
                    try {
                        // app_cache_path holds a JSON array of strings, and each element becomes
                        // one path template. If the text is not valid JSON, no templates are
                        // added, but the AppCache is still stored.
                        JSONArray jsonArray = new JSONArray(templates);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            appCache.pathTemplates.add(jsonArray.optString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If two rows share a pkg_name, the later row replaces the earlier one.
                    appCaches.put(pkgName, appCache);

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            db.close();
            return appCaches;
        }
    }

    /**
     * Number of rows in residual_junks; 0 when the file cannot be opened.
     */
    public int countResidualJunks() {
        synchronized (dbLock) {
            try {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
                // queryNumEntries counts the table's rows, and the result is narrowed to int. Any
                // exception, whether from opening or counting, returns 0.
                int count = (int) DatabaseUtils.queryNumEntries(db, "residual_junks");
                db.close();
                return count;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Returns at most count rows of residual_junks after skipping offset rows. Together with
     * countResidualJunks, this lets callers walk the table page by page. No ORDER BY is given, so
     * the page boundaries depend on the order SQLite returns rows in.
     */
    public List<ResidualJunk> queryResidualJunks(int offset, int count) {
        synchronized (dbLock) {
            SQLiteDatabase db;
            try {
                //以readonly的方式打开数据库
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                return null;
            }

            List<ResidualJunk> junks = null;
            Cursor cursor = db.query("residual_junks",
                    new String[]{
                            "app_name",
                            "pkg_names",
                            "residual_junk_path"
                    },
                    null, null, null, null, null, offset + "," + count);
            if (cursor != null && cursor.moveToFirst()) {
                junks = new ArrayList<>();
                do {
                    String pkgNames = cursor.getString(cursor.getColumnIndex("pkg_names"));
                    String appName = cursor.getString(cursor.getColumnIndex("app_name"));
                    String junkPath = cursor.getString(cursor.getColumnIndex("residual_junk_path"));

                    List<String> pkgNameList = new ArrayList<>();
                    try {
                        // pkg_names holds a JSON array of package names. A malformed value leaves
                        // the list empty, and the ResidualJunk is still created.
                        JSONArray jsonArray = new JSONArray(pkgNames);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            pkgNameList.add(jsonArray.optString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ResidualJunk junk = new ResidualJunk(context, pkgNameList, appName, junkPath);
                    junks.add(junk);

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return junks;
        }
    }

    /**
     * Returns every ad_cache row as a map from path to name, or null when the table is empty or
     * the file cannot be opened.
     */
    public Map<String, String> queryAdCaches() {
        synchronized (dbLock) {
            SQLiteDatabase db;
            try {
                //以readonly的方式打开数据库
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                return null;
            }

            Map<String, String> pathName = null;
            Cursor cursor = db.query("ad_cache",
                    new String[]{
                            "ad_name",
                            "ad_path"
                    },
                    null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                pathName = new HashMap<>();
                do {
                    String name = cursor.getString(cursor.getColumnIndex("ad_name"));
                    String path = cursor.getString(cursor.getColumnIndex("ad_path"));
                    // Keyed by path, so rows with the same path keep only the name read last.
                    pathName.put(path, name);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            db.close();
            return pathName;
        }
    }

    /**
     * Returns every apk_path value, including duplicates and nulls, in cursor order.
     */
    public List<String> queryApkPaths() {
        synchronized (dbLock) {
            SQLiteDatabase db;
            try {
                //以readonly的方式打开数据库
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                return null;
            }

            List<String> pathList = null;
            Cursor cursor = db.query("apk",
                    new String[]{"apk_path"},
                    null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                pathList = new ArrayList<>();
                do {
                    String path = cursor.getString(cursor.getColumnIndex("apk_path"));
                    pathList.add(path);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            db.close();
            return pathList;
        }
    }
}
