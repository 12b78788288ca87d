/*
 * Implements the face repository as a single process-wide instance over the static ShakeFaceDao.
 * init creates the instance and getInstance fetches it; getInstance returns null until init has
 * run. Each write first turns the record's item list into the JSON text kept in itemJson, and find
 * parses that text back into items. findAll returns DAO rows that carry itemJson but leaves items
 * unset. The same context also reaches SendPrefs for the send history.
 */
package com.jalnenex.shakeface.data;

import android.content.Context;

import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.data.prefs.SendPrefs;
import com.jalnenex.shakeface.data.db.ShakeFaceDao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaceRepositoryImpl implements FaceRepository {
	private Context context;
	private static FaceRepositoryImpl instance;
	
	/**
	 * Replaces any earlier instance on each call, but the DAO itself is initialized only once.
	 */
	public static void init(Context context){
		instance = new FaceRepositoryImpl(context);
	}
	
	public static FaceRepositoryImpl getInstance(){
		return instance;
	}
	
	private FaceRepositoryImpl(Context context){
		this.context = context;
		// The DAO holds static state, so a later repository reuses the database helper that was
		// built first.
		if(!ShakeFaceDao.initialized){
			ShakeFaceDao.init(context);
		}
	}
	
	@Override
	public final ArrayList<FaceRecord> findAll() {
		return ShakeFaceDao.findAll();
	}

	@Override
	public final int insert(FaceRecord record) {
		// Items are serialized here so the DAO only sees the flat itemJson column. insert returns
		// whatever face key the DAO reads back.
		record.itemJson = toJson(record.items);
		return ShakeFaceDao.insert(record);
	}

	@Override
	public final void update(FaceRecord record) {
		record.itemJson = toJson(record.items);
		ShakeFaceDao.update(record);
	}

	@Override
	public final void delete(int faceKey) {
		ShakeFaceDao.deleteByFaceKey(faceKey);
	}

	@Override
	public final FaceRecord find(int faceKey) {
		FaceRecord record = ShakeFaceDao.findByFaceKey(faceKey);
		if (record != null) {
			// Only the single-record lookup rebuilds items. When no row matches, the null record
			// is passed through.
			record.items = fromJson(record.itemJson);
		}
		return record;
	}
	
	/**
	 * JSON 배열로 변환한다
	 */
	private static String toJson(ArrayList<ItemRecord> items) {
		// Stays empty when serialization fails, including a null item list, which throws inside
		// the loop and is caught. An empty list gives "[]".
		String itemJson = "";
		try {
			// JSON 배열 만들기
			JSONArray jsonArray = new JSONArray();
			for (ItemRecord item : items) {
				// json 객체로 변환
				JSONObject json = new JSONObject();
				// org.json drops a key whose value is null, so a null itemUrl or itemType is
				// simply absent and fromJson leaves that field null.
				json.put("itemurl", item.itemUrl);
				json.put("itemid", item.itemId);
				json.put("itemkey", item.key);
				json.put("itemcolor", item.color);
				json.put("itemposition", item.position);
				json.put("facekey", item.faceKey);
				json.put("itemcategory", item.category);
				json.put("itemtype", item.itemType);
				// JSON 배열에 추가
				jsonArray.put(json);
			}
			// JSON 문자열로 저장
			itemJson = jsonArray.toString();

		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return itemJson;
	}

	/**
	 * JSON 배열에서 ItemRecords 객체로 변환한다
	 */
	private static ArrayList<ItemRecord> fromJson(String itemJson) {
		// Any parse failure, such as a null or malformed string, is caught, and the items read so
		// far are returned, possibly none.
		ArrayList<ItemRecord> items = new ArrayList<ItemRecord>();
		try {
			// 배열로 변환
			JSONArray jsonArray = new JSONArray(itemJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				// json 객체로
				JSONObject json = jsonArray.getJSONObject(i);
				// itemRecord 객체 만들기
				ItemRecord item = new ItemRecord();

				// Each key is optional, so an absent one keeps the ItemRecord default of 0 or
				// null.
				if (json.has("itemurl")) {
					item.itemUrl = json.getString("itemurl");
				}
				if (json.has("itemid")) {
					item.itemId = json.getInt("itemid");
				}
				if (json.has("itemkey")) {
					item.key = json.getInt("itemkey");
				}
				if (json.has("itemcolor")) {
					item.color = json.getInt("itemcolor");
				}
				if (json.has("itemposition")) {
					item.position = json.getInt("itemposition");
				}
				if (json.has("facekey")) {
					item.faceKey = json.getInt("facekey");
				}
				if (json.has("itemcategory")) {
					item.category = json.getInt("itemcategory");
				}
				if (json.has("itemtype")) {
					item.itemType = json.getString("itemtype");
				}

				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return items;
	}
	
	/**
	 * Uses the context given to init.
	 */
	public final void addSendHistory(String url){
		SendPrefs.addHistory(context, url);
	}
}
