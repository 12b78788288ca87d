/*
 * Base schema step; subclasses override apply, and the default does nothing.
 */
package com.jalnenex.shakeface.data.db;

import android.database.sqlite.SQLiteDatabase;

class Migration {
	void apply(SQLiteDatabase db) {
	}
}
