/*
 * Robolectric tests of the face editor, driven by real touch events, accelerometer events and
 * activity results. Each test saves faces whose picture and part layers are solid bands, opens the
 * editor on one face and checks which parts change. A horizontal fling takes the target part from
 * another saved face, a vertical fling or a tap moves the target, and a shake replaces every part.
 * Other tests cover picking a picture through the media store, saving a watermarked picture with
 * its record, restoring stored parts, and sharing to an app that is not installed.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.util.BitmapUtils;
import com.jalnenex.shakeface.util.RandomUtils;
import com.jalnenex.shakefacer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
	/**
	 * RandomUtils.random is static and one test replaces it, so the original is kept here and
	 * restored in tearDown.
	 */
	private final Random random = RandomUtils.random;

	/** A saved face whose picture and part layers are solid pictures of the face picture's size. */
	static FaceRecord saveFace(int faceKey, int colour, FacePart... parts) {
		// The face picture is white over all 768 rows and is saved in the item folder under a name
		// that contains the key.
		FaceRecord record = new FaceRecord();
		record.faceKey = faceKey;
		record.male = 1;
		record.faceUrl = layer(AppConfig.itemDir + "face_" + faceKey + ".png", Color.WHITE, 0, 768);
		record.items = new ArrayList<ItemRecord>();
		for (FacePart part : parts) {
			ItemRecord item = new ItemRecord();
			item.category = part.ordinal();
			item.itemType = part.name();
			item.faceKey = faceKey;
			// Part n gets a 150-row band starting at row n * 150; for example, ordinal 2 covers
			// rows 300 to 449, so each part can be told apart by where its pixels are.
			item.itemUrl = layer(AppConfig.itemDir + "item_" + faceKey + "_" + part.ordinal() + ".png", colour, part.ordinal() * 150, 150);
			record.items.add(item);
		}
		FaceRepositoryImpl.getInstance().insert(record);
		return record;
	}

	/** A clear 576x768 layer with a band of colour from top to top + height. */
	static String layer(String path, int colour, int top, int height) {
		Bitmap bitmap = Bitmap.createBitmap(576, 768, Bitmap.Config.ARGB_8888);
		// Pixels outside the band stay transparent, as a new ARGB_8888 bitmap starts.
		for (int y = top; y < top + height; y++) {
			for (int x = 0; x < 576; x++) {
				bitmap.setPixel(x, y, colour);
			}
		}
		BitmapUtils.saveBitmapAsPng(path, bitmap);
		return path;
	}

	@Before
	public void setUp() {
		TestSupport.freshRepository();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer, so getDefaultSensor returns one and shake has a sensor to
		// send from.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void tearDown() {
		RandomUtils.random = random;
	}

	static EditorActivity_ open(FaceRecord face) {
		// The face is passed as the selectedFace extra; settle then lets any background work and
		// posted messages from opening finish.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity_.class).putExtra("selectedFace", face);
		EditorActivity_ editor = Robolectric.buildActivity(EditorActivity_.class, intent).setup().get();
		TestSupport.settle();
		return editor;
	}

	static void fling(EditorActivity_ editor, float fromX, float toX) {
		fling(editor, fromX, 200, toX, 200);
	}

	static void fling(EditorActivity_ editor, float fromX, float fromY, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		// Down, a halfway move and up within 20 ms make a fast swipe; the move adds a scroll step
		// between down and up.
		editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
		TestSupport.settle();
	}

	/** A tap at a point of the face picture (576x768, fitted into the 320x470 frame). */
	static void tap(EditorActivity_ editor, float x, float y) {
		long now = SystemClock.uptimeMillis();
		editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up 50 ms apart at the same point, a press short and still enough to be read as
		// a tap.
		editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		TestSupport.settle();
	}

	static void shake(EditorActivity_ editor) {
		SensorManager sensors = (SensorManager) editor.getSystemService(Context.SENSOR_SERVICE);
		// Acceleration of 30, 10 and 9.8 m/s² has a magnitude of about 33, far more than gravity's
		// 9.8 alone.
		SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {30, 10, 9.8f}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	@Test
	public void flingRightPutsTheNextFacesPartInTheTargetsPlace() {
		FaceRecord mine = saveFace(100, Color.RED, FacePart.values());
		FaceRecord other = saveFace(200, Color.BLUE, FacePart.values());
		EditorActivity_ editor = open(mine);
		// With every part present, the first target is the eyebrow.
		assertEquals(FacePart.EYEBROW, editor.editTarget);
		// A rightward fling swaps only the target part: the eyebrow now comes from face 200, and
		// the eye keeps face 100's layer.
		fling(editor, 50, 260);
		ItemRecord eyebrow = EditorActivity.itemOf(editor.face, FacePart.EYEBROW);
		assertEquals(200, eyebrow.faceKey);
		assertEquals(other.items.get(0).itemUrl, eyebrow.itemUrl);
		assertEquals(mine.items.get(1).itemUrl, EditorActivity.itemOf(editor.face, FacePart.EYE).itemUrl);
		assertTrue(editor.animationFinished);

		// Swiping down moves the target on to the eye; a tap picks the part under the finger.
		fling(editor, 150, 50, 150, 300);
		assertEquals(FacePart.EYE, editor.editTarget);
		// With the picture's width filling the 320 px frame, the scale is 320 / 576 ≈ 0.556, so y
		// 300 falls near picture rows 500 to 540, inside band 3 (rows 450 to 599).
		tap(editor, 150, 300);
		assertEquals(FacePart.MOUTH, editor.editTarget);
	}

	@Test
	public void flingWithoutTargetChangesNothing() {
		saveFace(200, Color.BLUE, FacePart.values());
		EditorActivity_ editor = open(saveFace(300, Color.RED));
		// Face 300 has no parts, so no target is chosen.
		assertNull(editor.editTarget);
		fling(editor, 50, 260);
		assertTrue(editor.face.items.isEmpty());
		assertNull(editor.partViews[0].getAnimation());
	}

	@Test
	public void tapWhereTheFaceHasNoPartChangesNothing() {
		EditorActivity_ editor = open(saveFace(100, Color.RED, FacePart.EYEBROW, FacePart.NOSE));
		// Where the mouth would be, no layer is drawn; the nose's band lies above it.
		tap(editor, 150, 300);
		assertEquals(FacePart.EYEBROW, editor.editTarget);
		// y 230 falls near picture rows 375 to 414, inside band 2, where the nose layer is drawn.
		tap(editor, 150, 230);
		assertEquals(FacePart.NOSE, editor.editTarget);
	}

	@Test
	public void shakeChangesEveryPartOnlyWhenNoAnimationRuns() {
		FaceRecord mine = saveFace(100, Color.RED, FacePart.values());
		saveFace(200, Color.BLUE, FacePart.values());
		EditorActivity_ editor = open(mine);
		// Every random pick returns index 0, so which face supplies each part is fixed.
		RandomUtils.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		// Marked as still animating: the shake must be ignored, and every part stays with face
		// 100.
		editor.animationFinished = false;
		shake(editor);
		TestSupport.settle();
		for (ItemRecord item : editor.face.items) {
			assertEquals(100, item.faceKey);
		}
		// Once the animation is over, the same shake replaces every part with face 200's.
		editor.animationFinished = true;
		shake(editor);
		TestSupport.settle();
		for (ItemRecord item : editor.face.items) {
			assertEquals(200, item.faceKey);
		}
	}

	/** The media store: a picked album item's DATA column names the cached picture of its id. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The cursor takes the caller's projection as its columns but fills only one value per
			// row, so the caller must ask for one column; .../media/42 gives <cacheDir>/42.jpg.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".jpg").getPath()});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The other operations do nothing: no type, no insert, and 0 rows affected.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void pictureButtonTakesAnAlbumItemGivenAsAContentUri() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The file that the provider names for id 42.
		TestSupport.picture("42.jpg", 300, 400, Color.RED, Color.BLUE);
		EditorActivity_ editor = open(saveFace(100, Color.RED));
		editor.findViewById(R.id.editor_tool).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
		TestSupport.settle();
		assertTrue(editor.face.faceUrl.startsWith(AppConfig.itemDir));
		// The width of 300 shows that the picked picture was stored at its own size.
		assertEquals(300, BitmapFactory.decodeFile(editor.face.faceUrl).getWidth());
	}

	@Test
	public void saveWritesWatermarkedPictureAndStoresTheFaceThenViewPutsSavedPartsBack() {
		FaceRecord mine = saveFace(100, Color.RED, FacePart.values());
		saveFace(200, Color.BLUE, FacePart.values());
		EditorActivity_ editor = open(mine);
		// The stored item JSON before any change, so the test can show that save rewrites it.
		String before = FaceRepositoryImpl.getInstance().find(100).itemJson;
		fling(editor, 50, 260);
		editor.findViewById(R.id.editor_save).performClick();
		TestSupport.settle();
		assertEquals(editor.getString(R.string.editor_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(editor.savedPath.startsWith(AppConfig.rootDir));
		Bitmap saved = BitmapFactory.decodeFile(editor.savedPath);
		// The watermark's orange, drawn near the bottom right over the white face picture.
		int mark = saved.getPixel(saved.getWidth() - 40, saved.getHeight() - 30);
		assertEquals(255, Color.red(mark));
		assertTrue(Color.green(mark) < 200 && Color.blue(mark) < 100);
		// Its box, scaled to the screen, ends short of the right edge: white shows there.
		assertEquals(Color.WHITE, saved.getPixel(saved.getWidth() - 10, saved.getHeight() - 30));
		String after = FaceRepositoryImpl.getInstance().find(100).itemJson;
		assertNotEquals(before, after);
		assertEquals(200, FaceRepositoryImpl.getInstance().find(100).items.get(0).faceKey);

		// Changed again, not saved: view restores what is stored.
		fling(editor, 50, 260);
		// One more fling takes the eyebrow from face 100 again.
		assertEquals(100, EditorActivity.itemOf(editor.face, FacePart.EYEBROW).faceKey);
		fling(editor, 50, 260);
		// After another fling, view must restore the stored eyebrow from face 200.
		editor.findViewById(R.id.editor_view).performClick();
		TestSupport.settle();
		assertEquals(200, EditorActivity.itemOf(editor.face, FacePart.EYEBROW).faceKey);
	}

	@Test
	public void shareToAnAppThatIsNotInstalledShowsTheMessage() {
		// From here on, starting an activity that no installed app can handle throws.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		EditorActivity_ editor = open(saveFace(100, Color.RED, FacePart.values()));
		editor.findViewById(R.id.editor_share).performClick();
		// Share writes the picture before any target is chosen.
		assertTrue(new File(editor.savedPath).exists());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(11, dialog.getListView().getAdapter().getCount());
		// The first entry's app is not installed, so its start fails and the screen shows a toast
		// instead of closing.
		shadowOf(dialog).clickOnItem(0);
		TestSupport.settle();
		assertEquals(editor.getString(R.string.editor_share_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
	}
}
