/*
 * Tests the part-selection screen that follows the face guide. guided() sets the scene that a
 * finished guide leaves behind: four solid-colour cut PNGs at FaceGuideActivity.partPath, a photo,
 * the guide map and source 0. open() builds the activity from that intent, and confirm() clicks
 * Confirm, checks that the editor was started and returns the FaceRecord handed to it. The tests
 * then read the repository and the stored layer PNGs to check the kept parts, the gender flag,
 * updates to an existing key, how prev and next wrap, and dragging.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.util.BitmapUtils;
import com.jalnenex.shakefacer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceSelectActivityTest {
	/**
	 * Indexed by FacePart ordinal. The tests bear out the order EYEBROW, EYE, NOSE, MOUTH, so the
	 * nose cut is blue.
	 */
	static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA};

	/** What FaceGuide leaves: the photo, and one cut PNG a part. */
	static Intent guided() throws Exception {
		for (FacePart part : FacePart.values()) {
			// Every cut is 40x20 whatever its guide rect; only its colour tells the parts apart in
			// the stored layers.
			Bitmap cut = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
			cut.eraseColor(COLOURS[part.ordinal()]);
			BitmapUtils.saveBitmapAsPng(FaceGuideActivity.partPath(part), cut);
		}
		return new Intent(RuntimeEnvironment.getApplication(), FaceSelectActivity_.class)
				.putExtra("path", TestSupport.picture("face.png", 320, 470, Color.YELLOW, Color.GRAY).getPath())
				.putExtra("faceGuideMap", FaceGuideActivityTest.map()).putExtra("fromSource", 0);
	}

	@Before
	public void setUp() {
		TestSupport.freshRepository();
	}

	static FaceSelectActivity_ open(Intent intent) {
		FaceSelectActivity_ select = Robolectric.buildActivity(FaceSelectActivity_.class, intent).setup().get();
		TestSupport.settle();
		return select;
	}

	/**
	 * Fails the test unless Confirm starts the editor; returns the record passed in the
	 * selectedFace extra.
	 */
	static FaceRecord confirm(FaceSelectActivity_ select) {
		select.findViewById(R.id.select_confirm).performClick();
		TestSupport.settle();
		Intent started = shadowOf(select).getNextStartedActivity();
		assertEquals(EditorActivity_.class.getName(), started.getComponent().getClassName());
		return (FaceRecord) started.getSerializableExtra("selectedFace");
	}

	@Test
	public void confirmStoresTheFaceWithItsKeptPartsAndOpensTheEditor() throws Exception {
		FaceSelectActivity_ select = open(guided());
		// Next moves the selection from EYEBROW to EYE and Remove drops it, leaving three parts.
		select.findViewById(R.id.select_next).performClick();
		select.findViewById(R.id.select_remove).performClick();
		FaceRecord record = confirm(select);
		ArrayList<FaceRecord> all = FaceRepositoryImpl.getInstance().findAll();
		assertEquals(1, all.size());
		FaceRecord stored = FaceRepositoryImpl.getInstance().find(record.faceKey);
		// 1 is what an untoggled screen stores; the toggle test below expects 0.
		assertEquals(1, stored.male);
		assertTrue(new File(stored.faceUrl).exists());
		// Kept parts are stored in their order, EYEBROW, NOSE, MOUTH, which is why the nose is at
		// index 1 below.
		assertEquals(3, stored.items.size());
		for (ItemRecord item : stored.items) {
			assertTrue(item.category != FacePart.EYE.ordinal());
			assertEquals(FacePart.values()[item.category].name(), item.itemType);
			assertEquals(record.faceKey, item.faceKey);
			Bitmap layer = BitmapFactory.decodeFile(item.itemUrl);
			// Each layer is the face picture's size, clear but for its own part.
			assertEquals(576, layer.getWidth());
			assertEquals(768, layer.getHeight());
			// The bottom-left corner is outside the cut, so its alpha is 0.
			assertEquals(0, Color.alpha(layer.getPixel(0, layer.getHeight() - 1)));
		}
		// The nose sits where its guide was: frame (130, 180) scaled to 960x1280, less the crop.
		ItemRecord nose = stored.items.get(1);
		assertEquals(FacePart.NOSE.ordinal(), nose.category);
		// The nose guide's centre (130, 180) scales to 130*3 = 390 and 180*1280/470 = 490 in
		// integer division; less the 192 crop, that gives pixel (198, 298).
		assertEquals(Color.BLUE, BitmapFactory.decodeFile(nose.itemUrl).getPixel(130 * 3 - 192, 180 * 1280 / 470 - 192));
	}

	@Test
	public void toggleStoresFemaleAndGivenFaceKeyIsUpdated() throws Exception {
		// Stored under key 42 with an old URL and no items, so the update can be seen replacing
		// both.
		FaceRecord old = new FaceRecord();
		old.faceKey = 42;
		old.male = 1;
		old.faceUrl = "/old.png";
		old.items = new ArrayList<ItemRecord>();
		FaceRepositoryImpl.getInstance().insert(old);

		// Passing faceKey 42 makes Confirm overwrite that record: the store still holds one
		// record, now with all four parts and a URL under AppConfig.itemDir.
		FaceSelectActivity_ select = open(guided().putExtra("faceKey", 42));
		select.findViewById(R.id.select_toggle).performClick();
		assertEquals(42, confirm(select).faceKey);
		assertEquals(1, FaceRepositoryImpl.getInstance().findAll().size());
		FaceRecord stored = FaceRepositoryImpl.getInstance().find(42);
		assertEquals(4, stored.items.size());
		assertTrue(stored.faceUrl.startsWith(AppConfig.itemDir));

		// Without a faceKey the record is new, and toggling once gives male 0.
		FaceSelectActivity_ fresh = open(guided());
		fresh.findViewById(R.id.select_toggle).performClick();
		assertEquals(0, FaceRepositoryImpl.getInstance().find(confirm(fresh).faceKey).male);
	}

	@Test
	public void prevAndNextWrapAroundTheParts() throws Exception {
		FaceSelectActivity_ select = open(guided());
		// The first part is selected at start; Prev from it wraps to the last part, and Next from
		// there wraps back.
		assertEquals(FacePart.EYEBROW, select.selectedPart());
		select.findViewById(R.id.select_prev).performClick();
		assertEquals(FacePart.MOUTH, select.selectedPart());
		select.findViewById(R.id.select_next).performClick();
		assertEquals(FacePart.EYEBROW, select.selectedPart());
		// After Sort, Next from EYEBROW lands on MOUTH, so sorting changes the order the buttons
		// step through.
		select.findViewById(R.id.select_sort).performClick();
		select.findViewById(R.id.select_next).performClick();
		assertEquals(FacePart.MOUTH, select.selectedPart());
	}

	@Test
	public void photoShownBeforeLayoutKeepsItsSizeWhenDragged() throws Exception {
		// Only create() runs before the settle, so the photo is set before there is any layout;
		// the later start, resume and visible then lay it out.
		ActivityController<FaceSelectActivity_> controller = Robolectric.buildActivity(FaceSelectActivity_.class, guided()).create();
		TestSupport.settle();
		FaceSelectActivity_ select = controller.start().resume().visible().get();
		TestSupport.settle();
		long now = SystemClock.uptimeMillis();
		// A drag from (100, 100) to (110, 120) moves the photo down 20, which shows as the child's
		// top, while its width must stay the container's.
		select.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		select.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 110, 120, 0));
		assertEquals(select.photoView.getWidth(), select.photoView.getChildAt(0).getWidth());
		assertEquals(20, select.photoView.getChildAt(0).getTop());
	}
}
