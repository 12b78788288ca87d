/*
 * Tests the main screen: the splash handing over to it, the picture shown on resume, picking a
 * photo from the album, and the back-key dialog. pickPicture() clicks the album button, checks
 * that a pick intent was started and answers it with a file Uri. It returns the shadow so the
 * caller can see what, if anything, was started next. The test for an unreadable file writes plain
 * text in place of a JPEG and expects a toast and no next screen.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakefacer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Before
	public void setUp() {
		TestSupport.freshRepository();
	}

	@Test
	public void splashOpensMainWithAnimationAndButtonsTurnClickable() throws Exception {
		Robolectric.buildActivity(SplashActivity_.class).setup();
		TestSupport.settle();
		// The splash starts Main through the application, so its intent is read from the
		// application's shadow and not from an activity.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity_.class.getName(), started.getComponent().getClassName());
		// Only create() runs first, so the state right after the splash is checked: animation on
		// and buttons not yet clickable.
		ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class, started).create();
		MainActivity_ main = controller.get();
		assertTrue(main.withAnimation);
		assertFalse(main.findViewById(R.id.main_third).isClickable());
		// The buttons turn clickable only after start, postCreate, resume, visible and a settle.
		controller.start().postCreate(null).resume().visible();
		TestSupport.settle();
		for (View button : main.buttons) {
			assertTrue(button.isClickable());
		}
		main.findViewById(R.id.main_first).performClick();
		assertEquals(CameraActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resumedMainShowsTheFaceSavedMeanwhile() {
		ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
		TestSupport.settle();
		MainActivity_ main = controller.get();
		// With no saved face yet, the main image stays invisible.
		assertEquals(View.INVISIBLE, main.mainImage.getVisibility());
		EditorActivityTest.saveFace(100, Color.RED);
		// Pausing and resuming is enough to pick up the face saved while Main was open; 576 is the
		// width of that saved face picture.
		controller.pause().resume();
		TestSupport.settle();
		assertEquals(View.VISIBLE, main.mainImage.getVisibility());
		assertEquals(576, ((BitmapDrawable) main.mainImage.getDrawable()).getBitmap().getWidth());
	}

	static ShadowActivity pickPicture(MainActivity_ main, File picture) {
		main.findViewById(R.id.main_second).performClick();
		ShadowActivity shadow = shadowOf(main);
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick as the album would: RESULT_OK with the picture's file Uri as data.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		TestSupport.settle();
		return shadow;
	}

	@Test
	public void pickedPictureIsCopiedIntoTempAndOpensFaceGuideFromAlbum() throws Exception {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		Intent started = pickPicture(main, TestSupport.picture("pick.jpg", 300, 400, Color.RED, Color.BLUE)).getNextStartedActivity();
		assertEquals(FaceGuideActivity_.class.getName(), started.getComponent().getClassName());
		// An album pick opens the guide with source 1. The path is a copy under AppConfig.tempDir
		// that still decodes at the picked file's 300-pixel width.
		assertEquals(1, started.getIntExtra("fromSource", -1));
		String path = started.getStringExtra("path");
		assertTrue(path.startsWith(AppConfig.tempDir));
		assertEquals(300, BitmapFactory.decodeFile(path).getWidth());
	}

	@Test
	public void unreadablePictureGivesMessageAndNoStart() throws Exception {
		File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
		try (FileOutputStream out = new FileOutputStream(bad)) {
			// Text bytes under a .jpg name, so the file exists but cannot be decoded.
			out.write("not a picture".getBytes());
		}
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		assertNull(pickPicture(main, bad).getNextStartedActivity());
		assertEquals(main.getString(R.string.main_pick_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksFirstCancelStaysConfirmFinishes() {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		// The first Back only asks; the negative answer leaves Main running.
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.settle();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertTrue(main.isFinishing());
	}
}
