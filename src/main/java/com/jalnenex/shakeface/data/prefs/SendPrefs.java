/*
 * Keeps small settings in the private shakeface preferences: the last sent file name, a
 * most-recent-first history of sent names capped at five, and a guide value, plus the app's
 * version name. Static methods take a context per call, while getVersionName uses the one given to
 * the constructor. Failures are caught and give empty results.
 */
package com.jalnenex.shakeface.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnenex.shakeface.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public final class SendPrefs {
	public final Context context;

	public SendPrefs(Context context) {
		this.context = context;
	}

	public static void saveLastSend(Context context, String filename) {
		// 파라메터 체크
		if (filename == null || filename.isEmpty()) {
			return;
		}
		try {
			SharedPreferences prefs = context.getSharedPreferences("shakeface",
					Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("send", filename);
			editor.commit();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * Upper bound on the stored history length.
	 */
	private static final int MAX_PREF_HISTORY = 5;

	// 최근 히스토리 가져오기
	private static synchronized List<String> loadHistory(Context context) {
		final LinkedList<String> items = new LinkedList<>();
		try {
			final SharedPreferences prefs = context.getSharedPreferences("shakeface", Context.MODE_PRIVATE);
			// The history is a JSON array of strings; a missing key gives an empty list.
			final String historyJson = prefs.getString("send.history", "");
			if (!StringUtils.isEmpty(historyJson)) {
				final JSONArray array = new JSONArray(historyJson);
				for (int i = 0; i < array.length(); i++) {
					items.add(array.getString(i));
				}
			}
		}catch(Exception e){
			e.getMessage();
		}
		return items;
	}
	
	// 최근 히스토리 추가하기
	public static synchronized void addHistory(Context context, String filename) {
		try {
			final JSONArray newArray = new JSONArray();
			final List<String> items = loadHistory(context);
			final List<String> list = (items != null) ? items : new LinkedList<String>();
			// Removing first keeps each name once. With a,b,c,d,e stored, adding c gives
			// c,a,b,d,e, while adding f gives f,a,b,c,d and drops e.
			list.remove(filename);
			list.add(0, filename);
			// Only the first five are written back, trimming the oldest.
			for (int i = 0; i < Math.min(list.size(), MAX_PREF_HISTORY); i++) {
				newArray.put(list.get(i));
			}

			final SharedPreferences prefs = context.getSharedPreferences("shakeface", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putString("send.history", newArray.toString());
			editor.commit();

		}catch(Exception e){
			e.getMessage();
		}
	}
	
	/**
	 * 현재 앱 버전명을 반환한다
	 */
	public final String getVersionName() {
		try {
			String version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			return version;
		} catch (Exception e) {
			e.getMessage();
		}
		// Empty when the package lookup fails.
		return "";
	}

	public static String getGuideShake(Context context) {
		String result = "";
		try {
			SharedPreferences prefs = context.getSharedPreferences("shakeface",
					Context.MODE_PRIVATE);
			// Empty string when the key has never been set.
			result = prefs.getString("guide_shake", "");

		} catch (Exception e) {
			e.getMessage();
		}
		return result;
	}

}
