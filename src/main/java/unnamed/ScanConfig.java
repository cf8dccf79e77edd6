package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * The junk and virus database (tables app_cache, residual_junks, ad_cache, apk, viruses): the app
 * builds it from assets/virus_db.sql at start, once, and again when DB_VERSION grows.
 */
public class ScanConfig {
    private static final String DB_NAME = "virus.db";
    private static final String DB_SCRIPT = "virus_db.sql";
    private static final int DB_VERSION = 1;

    public static final String virusDbPath = AppContextHolder2.getContext().getDatabasePath(DB_NAME).getPath();

    public static void installDatabase(Context context) {
        File file = new File(virusDbPath);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            if (db.getVersion() >= DB_VERSION) {
                return;
            }
            db.close();
            SQLiteDatabase.deleteDatabase(file);
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            for (String statement : readAsset(context, DB_SCRIPT).split(";")) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            db.setVersion(DB_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    private static String readAsset(Context context, String name) throws Exception {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
