/*
 * Turns the cursor's current row into one object; callers position the cursor.
 */
package com.jalnenex.shakeface.data.db;

import android.database.Cursor;

interface RowMapper<T> {
	T mapRow(Cursor cursor);
}
