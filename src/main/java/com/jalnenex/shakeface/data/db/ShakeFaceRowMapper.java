/*
 * Copies one shake_face row into a FaceRecord by column position, matching the DAO's column list.
 * Items stay unset, since only itemJson is read.
 */
package com.jalnenex.shakeface.data.db;

import android.database.Cursor;

import com.jalnenex.shakeface.data.model.FaceRecord;

final class ShakeFaceRowMapper implements RowMapper<FaceRecord> {
	@Override
	public final FaceRecord mapRow(Cursor cursor) {
		FaceRecord record = new FaceRecord();
		record.id = cursor.getLong(0);
		record.male = cursor.getInt(1);
		record.name = cursor.getString(2);
		record.faceKey = cursor.getInt(3);
		record.faceUrl = cursor.getString(4);
		record.itemJson = cursor.getString(5); // JSON 형태
		return record;
	}
}
