/*
 * Robolectric tests of the camera screen, using a shadowed Camera that returns JPEG bytes chosen
 * by the test. A capture should write a cropped photo to the temp folder and start
 * FaceGuideActivity_ with its path. The front camera's photo comes out turned and mirrored, bytes
 * that do not decode give a toast and start nothing, and a failed open shows a dialog whose retry
 * restarts the screen.
 */
package com.jalnenex.shakeface.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.TestSupport;
import com.jalnenex.shakefacer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.JpegCamera.class)
public class CameraActivityTest {
	/** The device's camera: takePicture hands over the JPEG bytes that the test gives it. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Static, so the value outlives each test; setUp sets it again.
		 */
		static byte[] jpeg = new byte[0];
		static boolean broken;

		@Implementation
		protected static Camera open(int cameraId) {
			// While broken is set, every open throws, so the activity's create meets a camera that
			// fails to open.
			if (broken) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return ShadowCamera.open(cameraId);
		}

		@Implementation
		@Override
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
			// Calls the JPEG callback at once with the stored bytes and never calls shutter or
			// raw, so a capture completes without waiting.
			jpegCallback.onPictureTaken(jpeg, null);
		}
	}

	private CameraActivity_ camera;

	@Before
	public void setUp() throws Exception {
		TestSupport.freshRepository();
		JpegCamera.broken = false;
		// Id 0 faces back and id 1 faces front, so switching from 0 lands on the front camera.
		for (int id = 0; id < 2; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
			ShadowCamera.addCameraInfo(id, info);
		}
		// A portrait shot: red above, blue below.
		JpegCamera.jpeg = Files.readAllBytes(TestSupport.picture("shot.jpg", 600, 800, Color.RED, Color.BLUE).toPath());
		camera = Robolectric.buildActivity(CameraActivity_.class).setup().get();
	}

	/**
	 * Clicks capture, waits for the save, checks that the FaceGuideActivity_ intent has fromSource
	 * 0 and a path in the temp folder, and decodes the file at that path.
	 */
	Bitmap capture() {
		camera.findViewById(R.id.camera_capture).performClick();
		TestSupport.settle();
		Intent started = shadowOf(camera).getNextStartedActivity();
		assertEquals(FaceGuideActivity_.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("fromSource", -1));
		assertEquals(true, started.getStringExtra("path").startsWith(AppConfig.tempDir));
		return BitmapFactory.decodeFile(started.getStringExtra("path"));
	}

	@Test
	public void captureWritesCroppedPhotoIntoTempAndOpensFaceGuide() {
		// Portrait data from the back camera is kept unturned.
		Bitmap photo = capture();
		// The 600x800 shot comes back 576x768, the same 3:4 shape; column 288 is the middle, row
		// 100 is in the top half and row 700 in the bottom half.
		assertEquals(576, photo.getWidth());
		assertEquals(768, photo.getHeight());
		assertEquals(Color.RED, red(photo.getPixel(288, 100)));
		assertEquals(Color.BLUE, blue(photo.getPixel(288, 700)));
	}

	/**
	 * JPEG shifts colours slightly, so a near-red pixel counts as red; any other pixel is returned
	 * unchanged, so a failed assertion shows its real value.
	 */
	static int red(int pixel) {
		return Color.red(pixel) > 200 && Color.blue(pixel) < 60 ? Color.RED : pixel;
	}

	@Test
	public void frontCameraPhotoIsMirroredAndSwitchTakesTheNextId() {
		camera.findViewById(R.id.camera_switch).performClick();
		assertEquals(1, camera.cameraId);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// Turned half round and mirrored: what was at the top is now at the bottom.
		Bitmap photo = capture();
		assertEquals(Color.RED, red(photo.getPixel(288, 700)));
		assertEquals(Color.BLUE, blue(photo.getPixel(288, 100)));
	}

	static int blue(int pixel) {
		return Color.blue(pixel) > 200 && Color.red(pixel) < 60 ? Color.BLUE : pixel;
	}

	@Test
	public void bytesThatAreNoImageGiveMessageAndNoStart() {
		JpegCamera.jpeg = new byte[] {1, 2, 3};
		camera.findViewById(R.id.camera_capture).performClick();
		TestSupport.settle();
		assertNull(shadowOf(camera).getNextStartedActivity());
		assertEquals(camera.getString(R.string.camera_save_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openFailureDialogRetryRestartsTheScreen() {
		JpegCamera.broken = true;
		CameraActivity_ failed = Robolectric.buildActivity(CameraActivity_.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button is retry: the failed screen finishes and a new CameraActivity_
		// starts in its place.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		assertEquals(true, failed.isFinishing());
		assertEquals(CameraActivity_.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
	}
}
