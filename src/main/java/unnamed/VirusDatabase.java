/*
 * Looks up an MD5 string in the viruses table of the read-only SQLite database at
 * ScanConfig.virusDbPath. The database is opened and closed on every call, and any exception,
 * including a missing file, returns false.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class VirusDatabase {
	private static final String databasePath = ScanConfig.virusDbPath;

	public static boolean isVirus(String md5) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean isInDatabase = false;

		try {
			db = SQLiteDatabase.openDatabase(databasePath, null,
					SQLiteDatabase.OPEN_READONLY);
			// COLLATE NOCASE lets an upper-case hex digest match a lower-case stored one, and a
			// single matching row is enough.
			cursor = db.rawQuery(
					"select * from viruses where md5=? COLLATE NOCASE",
					new String[] { md5 });
			if (cursor.moveToFirst()) {
				isInDatabase = true;
			}
			cursor.close();
			cursor = null;
			db.close();
			db = null;
		} catch (Exception e) {
			isInDatabase = false;

		}
		return isInDatabase;
	}
}
