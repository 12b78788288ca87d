/*
 * Reads and writes the shake_face table through a static helper that init must set before any
 * other call. Each public method is synchronized on the class, opens the database, runs one
 * statement and closes it again. The query helpers map rows with ShakeFaceRowMapper using the
 * shared columns list. Rows are addressed by facekey, which is not unique, so lookups take the
 * newest match by id, while update and delete touch every match.
 */
package com.jalnenex.shakeface.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.util.StringUtils;

import java.util.ArrayList;

/**
 * shake_face 테이블을 처리하는 클래스
 * 
 */
public final class ShakeFaceDao {
	private static DatabaseHelper dbHelper;
	private static Context appContext;
	/**
	 * Checked by FaceRepositoryImpl so the helper is built once.
	 */
	public static boolean initialized = false;
	
	public static void init(Context context){
		appContext = context;
		dbHelper = new DatabaseHelper(appContext);
		initialized = true;
	}

	/**
	 * 얼굴 추가, 저장된 facekey를 반환한다
	 */
	public static synchronized int insert(FaceRecord record) {
		long result = -1;
		SQLiteDatabase db = null;
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put("male", record.male);
			initialValues.put("name", record.name);
			initialValues.put("facekey", record.faceKey);
			initialValues.put("faceurl", record.faceUrl);
			// The registration time is written only here; update never changes it and the columns
			// list never reads it.
			initialValues.put("date_registered", System.currentTimeMillis());
			initialValues.put("itemjson", record.itemJson);
			db = dbHelper.getWritableDatabase();
			result = db.insert("shake_face", null, initialValues);
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (db != null)
				db.close();
		}
		int faceKey = -1;
		if (!StringUtils.isUnset(result)) {
			FaceRecord saved = findById(result);
			if (saved != null) {
				faceKey = saved.faceKey;
			}
		}
		return faceKey;
	}

	public static synchronized int update(FaceRecord record) {
		// -1 marks an unset face key, so such records are not written and 0 rows are reported.
		if (record == null || -1 == record.faceKey) {
			return 0;
		}
		int result = 0;
		SQLiteDatabase db = null;
		try {
			String[] whereArgs = new String[] { "" + record.faceKey };
			ContentValues values = new ContentValues();
			// Only non-empty text fields are written, so update cannot clear name, faceurl or
			// itemjson, and male is never changed.
			if (!StringUtils.isEmpty(record.name)) {
				values.put("name", record.name);
			}
			if (!StringUtils.isEmpty(record.faceUrl)) {
				values.put("faceurl", record.faceUrl);
			}
			if (!StringUtils.isEmpty(record.itemJson)) {
				values.put("itemjson", record.itemJson);
			}

			db = dbHelper.getWritableDatabase();
			// Returns the count of rows with that facekey, which can exceed one.
			result = db.update("shake_face", values, "facekey = ?", whereArgs);
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	public static synchronized int deleteByFaceKey(int faceKey) {
		int result = 0;
		SQLiteDatabase db = null;
		try {
			String[] whereArgs = new String[] { "" + faceKey };
			db = dbHelper.getWritableDatabase();
			// Removes every row sharing the key and returns how many were removed.
			result = db.delete("shake_face", "facekey = ?", whereArgs);
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}

	public static synchronized FaceRecord findByFaceKey(int faceKey) {
		FaceRecord result = null;
		String where = "";
		String[] whereArgs = null;
		// With -1 the filter is dropped, and the newest row of the whole table is returned.
		if (faceKey != -1) {
			where = "facekey = ?";
			whereArgs = new String[] { "" + faceKey };
		}
		// Sorting by id descending with limit 1 picks the latest row when several share the key.
		// The result is null when none match or the query fails.
		result = queryOne("shake_face", columns, where, whereArgs,
				"id DESC", "1", new ShakeFaceRowMapper());
		return result;
	}

	private static synchronized FaceRecord findById(Long id) {
		FaceRecord result = null;
		String where = "";
		String[] whereArgs = null;
		// Same filter pattern as findByFaceKey, but on the primary key, for reading back a fresh
		// insert.
		if (!StringUtils.isUnset(id)) {
			where = "id = ?";
			whereArgs = new String[] { "" + id };
		}
		result = queryOne("shake_face", columns, where, whereArgs,
				"id DESC", "1", new ShakeFaceRowMapper());
		return result;
	}

	public static synchronized ArrayList<FaceRecord> findAll() {
		ArrayList<FaceRecord> items = queryList("shake_face", columns,
				"id DESC", new ShakeFaceRowMapper());
		return items;
	}

	private static <E> ArrayList<E> queryList(String tableName,
			String[] columns, String orderBy, RowMapper<E> mapper) {
		ArrayList<E> items = new ArrayList<>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.query(tableName, columns, null, null, null, null,
					orderBy, null);

			// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
			// runs and the list stays empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				final E item = mapper.mapRow(cursor);
				if (item != null) {
					items.add(item);
				}
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return items;
	}

	private static <E> E queryOne(String tableName, String[] columns,
			String where, String[] whereArgs, String orderBy, String limit,
			RowMapper<E> mapper) {
		E item = null;

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.query(tableName, columns, where, whereArgs, null, null,
					orderBy, limit);

			// Maps only the first row; the limit passed by callers already keeps the result to
			// one.
			if (cursor != null && cursor.moveToFirst()) {
				item = mapper.mapRow(cursor);
			}

		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return item;
	}

	/**
	 * Order matters: ShakeFaceRowMapper reads these by position 0 to 5, so adding or moving a
	 * column means changing both.
	 */
	private static final String[] columns = new String[] { "id", "male",
			"name", "facekey", "faceurl", "itemjson", };
}
