/*
 * Opens the shakeface database with a schema version equal to the number of migrations. A new
 * install runs every migration in order, and an upgrade runs only those from the old version
 * onward.
 */
package com.jalnenex.shakeface.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
	private static final Migration[] migrations = {
		new InitialMigration(),
	};
	
	public DatabaseHelper(Context context) {
		super(context, "shakeface.db", null, migrations.length);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		final int length = migrations.length;
		for (int i = 0; i < length; i++) {
			migrations[i].apply(db);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		int currentVersion = oldVersion;
		while (currentVersion < newVersion) {
			// From version 1 to 2 this applies migrations[1] only. Each new schema step is
			// therefore appended to the array, which also raises the version.
			final Migration m = migrations[currentVersion];
			m.apply(db);
			currentVersion++;
		}
	}
	
	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		int currentVersion = oldVersion;
		while(currentVersion > newVersion){
			// TODO. not implemented
	
			currentVersion--;
		}
	}
}
