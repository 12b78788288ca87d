/*
 * Checks that BitmapUtils.loadRotatedBitmap turns a JPEG upright by its EXIF orientation and
 * scales it down against a size limit. jpeg() writes a blank JPEG and tags it with the given
 * orientation value, one file per value.
 */
package com.jalnenex.shakeface.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

	static File jpeg(int width, int height, String orientation) throws Exception {
		// The orientation value is part of the file name, so the three cases never share a file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + orientation + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
		exif.saveAttributes();
		return file;
	}

	@Test
	public void loadRotatedBitmapSamplesAndTurnsByExif() throws Exception {
		// 400 wide, 300 high, turned a quarter: the upright long side 400 halves below 250.
		Bitmap rotated = BitmapUtils.loadRotatedBitmap(jpeg(400, 300, "6").getPath(), 250);
		assertEquals(150, rotated.getWidth());
		assertEquals(200, rotated.getHeight());

		// Upright and already smaller than asked: decoded whole.
		Bitmap upright = BitmapUtils.loadRotatedBitmap(jpeg(400, 300, "1").getPath(), 500);
		assertEquals(400, upright.getWidth());
		assertEquals(300, upright.getHeight());

		// Half turn keeps the shape; 400 / 4 = 100 is the first below 120.
		Bitmap turned = BitmapUtils.loadRotatedBitmap(jpeg(400, 300, "3").getPath(), 120);
		assertEquals(100, turned.getWidth());
		assertEquals(75, turned.getHeight());
	}
}
