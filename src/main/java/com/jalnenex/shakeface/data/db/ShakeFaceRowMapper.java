package com.jalnenex.shakeface.data.db;

import android.database.Cursor;

import com.jalnenex.shakeface.data.model.FaceRecord;

/**
 * Reads by position, so it relies on ShakeFaceDao.columns being id, male, name, facekey, faceurl,
 * itemjson. from is never set.
 */
final class ShakeFaceRowMapper implements RowMapper<FaceRecord> {
	@Override
	public final FaceRecord mapRow(Cursor cursor) {
		FaceRecord d = new FaceRecord();
		d.id = cursor.getLong(0);
		d.male = cursor.getInt(1);
		d.name = cursor.getString(2);
		d.faceKey = cursor.getInt(3);
		d.faceUrl = cursor.getString(4);
		d.itemJson = cursor.getString(5); // JSON 형태
		return d;
	}
}
