/*
 * Tests the saved-face gallery and its full-screen viewer. saveFaces() puts keys 1..count into a
 * fresh repository, all with the same small picture and no items. The grid test checks the row
 * count, which cells are clickable and how a clicked cell becomes the viewer's facekey and
 * initPosition extras; it then launches the viewer from that intent. The delete test drives the
 * viewer's confirm dialog through answerDelete() and checks both the repository and the pager
 * after each answer.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakefacer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshRepository();
	}

	/** Saved faces with keys 1..count; findAll gives them newest first. */
	static void saveFaces(int count) throws Exception {
		String picture = TestSupport.picture("saved.png", 60, 80, Color.CYAN, Color.DKGRAY).getPath();
		for (int key = 1; key <= count; key++) {
			FaceRecord record = new FaceRecord();
			record.faceKey = key;
			record.faceUrl = picture;
			record.items = new ArrayList<ItemRecord>();
			FaceRepositoryImpl.getInstance().insert(record);
		}
	}

	@Test
	public void sevenFacesGiveThreeRowsAndTheFifthOpensTheViewerThere() throws Exception {
		// The grid has three cells a row, so 7 faces make 3 rows and the last row holds one face.
		saveFaces(7);
		GalleryActivity_ gallery = Robolectric.buildActivity(GalleryActivity_.class).setup().get();
		TestSupport.settle();
		ListView list = (ListView) gallery.findViewById(R.id.gallery_list);
		assertEquals(3, list.getAdapter().getCount());
		View lastRow = list.getAdapter().getView(2, null, list);
		// Only cells that show a face get a click listener; the last row's empty second and third
		// cells have none.
		assertTrue(lastRow.findViewById(R.id.image1).hasOnClickListeners());
		assertFalse(lastRow.findViewById(R.id.image2).hasOnClickListeners());
		assertFalse(lastRow.findViewById(R.id.image3).hasOnClickListeners());

		// The fifth thumbnail: second row, second column; newest first, so face 3.
		list.getChildAt(1).findViewById(R.id.image2).performClick();
		TestSupport.settle();
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(GalleryViewActivity_.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("facekey", -1));
		// The position goes as a serializable extra, not an int, and the gallery finishes once it
		// has started the viewer.
		assertEquals(4, started.getSerializableExtra("initPosition"));
		assertTrue(gallery.isFinishing());

		// The viewer opens on the clicked position and shows the same face there.
		GalleryViewActivity_ viewer = (GalleryViewActivity_) TestSupport.launch(started);
		assertEquals(4, viewer.pager.getCurrentItem());
		assertEquals(3, viewer.faces.get(viewer.currentPage).faceKey);
	}

	@Test
	public void refreshedGridFollowsTheListWhenItShrinks() throws Exception {
		saveFaces(3);
		GalleryActivity_ gallery = Robolectric.buildActivity(GalleryActivity_.class).setup().get();
		ListView list = (ListView) gallery.findViewById(R.id.gallery_list);
		GalleryGridAdapter adapter = (GalleryGridAdapter) list.getAdapter();
		// Cuts three faces to two behind the adapter's back; the row built after
		// notifyDataSetChanged must follow the shorter list.
		adapter.items.remove(2);
		adapter.notifyDataSetChanged();
		View row = adapter.getView(0, null, list);
		assertTrue(row.findViewById(R.id.image2).hasOnClickListeners());
		assertFalse(row.findViewById(R.id.image3).hasOnClickListeners());
	}

	/**
	 * Starts the viewer on one key with no initPosition, so it must find the page for that key by
	 * itself.
	 */
	static GalleryViewActivity_ viewer(int faceKey) throws Exception {
		return (GalleryViewActivity_) TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), GalleryViewActivity_.class).putExtra("facekey", faceKey));
	}

	/**
	 * Delete only opens a dialog; the given button of the latest dialog decides, and the settle
	 * lets its result take effect before the caller checks.
	 */
	static void answerDelete(GalleryViewActivity_ viewer, int button) {
		viewer.findViewById(R.id.gallery_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		TestSupport.settle();
	}

	@Test
	public void deleteAsksFirstAndTheLastDeleteClosesTheViewer() throws Exception {
		saveFaces(2);
		GalleryViewActivity_ viewer = viewer(1);
		// With keys 2 and 1 listed newest first, face 1 is on page 1.
		assertEquals(1, viewer.currentPage);
		answerDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, FaceRepositoryImpl.getInstance().findAll().size());

		// Deleting face 1 leaves one page, now showing face 2, and the viewer stays open.
		answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
		assertNull(FaceRepositoryImpl.getInstance().find(1));
		assertEquals(1, viewer.pager.getAdapter().getCount());
		assertEquals(2, viewer.faces.get(viewer.currentPage).faceKey);
		assertFalse(viewer.isFinishing());

		// Deleting the last face empties the store and closes the viewer.
		answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
		assertTrue(FaceRepositoryImpl.getInstance().findAll().isEmpty());
		assertTrue(viewer.isFinishing());
	}
}
