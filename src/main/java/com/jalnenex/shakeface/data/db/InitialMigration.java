/*
 * Builds the first schema: the shake_face table with an autoincrement id, and a non-unique index
 * on facekey, so several rows may share a face key.
 */
package com.jalnenex.shakeface.data.db;

import android.database.sqlite.SQLiteDatabase;

final class InitialMigration extends Migration {
	@Override
	public final void apply(SQLiteDatabase db) {
		String ddl = "CREATE TABLE shake_face ("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "male INTEGER," + "name TEXT  NULL,"
				+ "facekey INTEGER," + "date_registered INTEGER  NULL,"
				+ "faceurl TEXT  NULL," + "itemjson TEXT  NULL" + ")";
		db.execSQL(ddl);
		
		ddl = "CREATE  INDEX idx_shake_face_facekey ON shake_face "
			+ "(facekey);";
		db.execSQL(ddl);
	}
}
