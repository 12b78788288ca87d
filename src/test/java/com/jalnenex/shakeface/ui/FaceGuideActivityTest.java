/*
 * Tests the face-guide screen against a fresh repository and a photo written before each test.
 * open() hands the activity a photo path, a source code and, optionally, a map of part rects in
 * view pixels. The tests then click Next, Skip or Retry and check three things: the part PNGs at
 * FaceGuideActivity.partPath, the intent passed on to FaceSelect or back to a source screen, and
 * whether the guide finishes. Because the photo is twice the 320x470 view on each side, every
 * expected cut size is the guide rect's size doubled.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakefacer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceGuideActivityTest {
	/**
	 * Path of the two-colour photo made in setUp, so each test starts from the same picture.
	 */
	private String photo;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshRepository();
		// Twice the screen's 320x470 on each side, so view pixels map to photo pixels times two.
		photo = TestSupport.picture("face.png", 640, 940, Color.YELLOW, Color.GREEN).getPath();
	}

	/**
	 * Guide rects in view pixels, built new on each call so results can be compared to it by
	 * equals; e.g. the eyebrow at 20..120 by 20..60 is 100x40 in the view and 200x80 in the photo.
	 */
	static HashMap<FacePart, Rect> map() {
		HashMap<FacePart, Rect> map = new HashMap<FacePart, Rect>();
		map.put(FacePart.EYEBROW, new Rect(20, 20, 120, 60));
		map.put(FacePart.EYE, new Rect(40, 80, 200, 120));
		map.put(FacePart.NOSE, new Rect(100, 140, 160, 220));
		map.put(FacePart.MOUTH, new Rect(80, 240, 220, 300));
		return map;
	}

	/**
	 * A null map leaves the faceGuideMap extra out, which is how the last two tests get the
	 * activity's own default guides.
	 */
	FaceGuideActivity_ open(String path, int fromSource, HashMap<FacePart, Rect> map) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceGuideActivity_.class)
				.putExtra("path", path).putExtra("fromSource", fromSource);
		if (map != null) {
			intent.putExtra("faceGuideMap", map);
		}
		// setup() takes the activity through create, start, resume and visible, so the guide view
		// already has its 320x470 size when the tests read it.
		FaceGuideActivity_ guide = Robolectric.buildActivity(FaceGuideActivity_.class, intent).setup().get();
		TestSupport.settle();
		return guide;
	}

	@Test
	public void nextCutsEveryPartAtItsGuideAndOpensFaceSelectWithTheMap() {
		// Source 1 is the album path: retryGoesBackToItsSource shows it leads back to
		// MainActivity, while 0 leads to CameraActivity.
		FaceGuideActivity_ guide = open(photo, 1, map());
		assertEquals(320, guide.guideView.getWidth());
		assertEquals(470, guide.guideView.getHeight());
		assertEquals(new Rect(40, 80, 200, 120), guide.guideView.getRectInfo().get(FacePart.EYE));
		guide.findViewById(R.id.guide_next).performClick();
		TestSupport.settle();
		for (FacePart part : FacePart.values()) {
			Bitmap cut = BitmapFactory.decodeFile(FaceGuideActivity.partPath(part));
			// Each cut is its rect doubled, e.g. EYE 160x40 in the view gives a 320x80 PNG.
			assertEquals(part.name(), map().get(part).width() * 2, cut.getWidth());
			assertEquals(part.name(), map().get(part).height() * 2, cut.getHeight());
		}
		// The nose's rect lies on the yellow upper half, the mouth's on the green lower half.
		assertEquals(Color.YELLOW, BitmapFactory.decodeFile(FaceGuideActivity.partPath(FacePart.NOSE)).getPixel(10, 10));
		// Nose rows 140..220 double to 280..440, above the photo's middle at 470; mouth rows
		// 240..300 double to 480..600, below it.
		assertEquals(Color.GREEN, BitmapFactory.decodeFile(FaceGuideActivity.partPath(FacePart.MOUTH)).getPixel(10, 10));
		// The guide passes on the same path, source and map it was given, then finishes.
		Intent started = shadowOf(guide).getNextStartedActivity();
		assertEquals(FaceSelectActivity_.class.getName(), started.getComponent().getClassName());
		assertEquals(photo, started.getStringExtra("path"));
		assertEquals(1, started.getIntExtra("fromSource", -1));
		assertEquals(map(), started.getSerializableExtra("faceGuideMap"));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void skipAfterNextOnAnotherPhotoBringsNoPartsToFaceSelect() throws Exception {
		// This first run leaves one cut per part, which is where the 4 comes from; Skip on a
		// different photo must then carry none of them over.
		open(photo, 0, map()).findViewById(R.id.guide_next).performClick();
		TestSupport.settle();
		assertEquals(4, ((FaceSelectActivity_) TestSupport.next()).order.size());
		FaceGuideActivity_ guide = open(TestSupport.picture("other.png", 640, 940, Color.RED, Color.BLUE).getPath(), 1, map());
		guide.findViewById(R.id.guide_skip).performClick();
		TestSupport.settle();
		FaceSelectActivity_ select = (FaceSelectActivity_) TestSupport.next();
		assertTrue(select.path.endsWith("other.png"));
		assertTrue(select.order.isEmpty());
	}

	@Test
	public void retryGoesBackToItsSource() {
		// The same photo opened from each source, with no map, so only the fromSource value
		// decides where Retry goes.
		FaceGuideActivity_ fromCamera = open(photo, 0, null);
		fromCamera.findViewById(R.id.guide_retry).performClick();
		assertEquals(CameraActivity_.class.getName(), shadowOf(fromCamera).getNextStartedActivity().getComponent().getClassName());
		FaceGuideActivity_ fromAlbum = open(photo, 1, null);
		fromAlbum.findViewById(R.id.guide_retry).performClick();
		assertEquals(MainActivity_.class.getName(), shadowOf(fromAlbum).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void undecodablePathShowsNoPhotoAndDefaultGuides() {
		FaceGuideActivity_ guide = open("/no/such/photo.png", 1, null);
		// Passes whether the view has no drawable at all or a drawable with no bitmap.
		assertNull(((BitmapDrawable) guide.photoView.getDrawable()) == null ? null : ((BitmapDrawable) guide.photoView.getDrawable()).getBitmap());
		// Only the left edge is compared: 100 is the default eye guide, different from the map's
		// 40.
		assertEquals(new Rect(100, 200, 400, 270).left, guide.guideView.getRectInfo().get(FacePart.EYE).left);
		assertTrue(guide.findViewById(R.id.guide_next).isEnabled());
	}
}
