/*
 * Robolectric tests of FaceRepositoryImpl and ShakeFaceDao on a fresh database for each test. They
 * check that item lists come back field by field, findAll lists newest first without items, update
 * keeps stored values for empty fields, delete clears every row of a key, and the send history
 * keeps five distinct names. The face helper gives each item its list index as category and "T"
 * plus that index as type.
 */
package com.jalnenex.shakeface.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakeface.data.db.ShakeFaceDao;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.data.prefs.SendPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FaceRepositoryImplTest {
	private FaceRepositoryImpl repository;

	@Before
	public void setUp() {
		TestSupport.freshRepository();
		repository = FaceRepositoryImpl.getInstance();
	}

	/**
	 * For example, face(3, null, "/new.png") gives a null faceUrl and one item with category 0,
	 * type T0 and faceKey 3.
	 */
	static FaceRecord face(int faceKey, String url, String... itemUrls) {
		FaceRecord record = new FaceRecord();
		record.faceKey = faceKey;
		record.male = 1;
		record.name = "face" + faceKey;
		record.faceUrl = url;
		record.items = new ArrayList<ItemRecord>();
		for (int i = 0; i < itemUrls.length; i++) {
			ItemRecord item = new ItemRecord();
			item.itemUrl = itemUrls[i];
			item.category = i;
			item.itemType = "T" + i;
			item.faceKey = faceKey;
			record.items.add(item);
		}
		return record;
	}

	@Test
	public void insertThenFindRebuildsItemsFromJson() {
		FaceRecord record = face(7, "/f7.png", "/a.png", "/b.png");
		// Set on the second item only, to show that the id also survives storage.
		record.items.get(1).itemId = 12;
		assertEquals(7, repository.insert(record));
		FaceRecord found = repository.find(7);
		assertEquals("/f7.png", found.faceUrl);
		assertEquals(2, found.items.size());
		assertEquals("/b.png", found.items.get(1).itemUrl);
		assertEquals(1, found.items.get(1).category);
		assertEquals("T1", found.items.get(1).itemType);
		assertEquals(7, found.items.get(1).faceKey);
		assertEquals(12, found.items.get(1).itemId);
	}

	@Test
	public void findAllIsNewestFirstWithoutItems() {
		repository.insert(face(1, "/1.png", "/a.png"));
		repository.insert(face(2, "/2.png"));
		ArrayList<FaceRecord> all = repository.findAll();
		assertEquals(2, all.size());
		assertEquals(2, all.get(0).faceKey);
		assertEquals(1, all.get(1).faceKey);
		assertNull(all.get(1).items);
	}

	@Test
	public void updateKeepsEmptyFieldsAndDeleteRemovesEveryRowOfTheKey() {
		repository.insert(face(3, "/3.png", "/a.png"));
		// A null url and an empty name must leave the stored values in place, while the item list
		// is replaced.
		FaceRecord change = face(3, null, "/new.png");
		change.name = "";
		repository.update(change);
		FaceRecord found = repository.find(3);
		assertEquals("/3.png", found.faceUrl);
		assertEquals("face3", found.name);
		assertEquals("/new.png", found.items.get(0).itemUrl);

		// A second row with key 3, so delete must remove both rows before find returns null.
		repository.insert(face(3, "/3b.png"));
		repository.insert(face(4, "/4.png"));
		repository.delete(3);
		assertNull(repository.find(3));
		assertEquals(1, repository.findAll().size());
	}

	@Test
	public void daoUpdateWithoutKeyChangesNothingAndFindMinusOneGivesNewest() {
		repository.insert(face(5, "/5.png"));
		repository.insert(face(6, "/6.png"));
		// Key -1 matches no row, so the DAO updates 0 rows; find(-1) instead returns the newest
		// face.
		FaceRecord keyless = face(-1, "/x.png");
		assertEquals(0, ShakeFaceDao.update(keyless));
		assertEquals(6, repository.find(-1).faceKey);
		assertEquals("/5.png", repository.find(5).faceUrl);
	}

	@Test
	public void sendHistoryKeepsNewestFiveWithoutRepeats() throws Exception {
		// Trace: after a to e the list is e d c b a; the repeated b moves to the front (b e d c
		// a); f then pushes a out, leaving f b e d c.
		for (String name : new String[] {"a", "b", "c", "d", "e", "b", "f"}) {
			repository.addSendHistory(name);
		}
		String stored = RuntimeEnvironment.getApplication().getSharedPreferences("shakeface", 0).getString("send.history", "");
		org.json.JSONArray array = new org.json.JSONArray(stored);
		ArrayList<String> history = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			history.add(array.getString(i));
		}
		assertEquals(Arrays.asList("f", "b", "e", "d", "c"), history);
	}
}
