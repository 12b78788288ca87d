/*
 * Robolectric tests of ShakeFaceApplication.onCreate. On a clean device it should create the root,
 * item and temp folders, each with a .nomedia file, and fill AppConfig with screen and crop
 * figures; it should also detect a Chinese locale. Each test resets the static AppConfig fields it
 * checks before calling onCreate again.
 */
package com.jalnenex.shakeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShakeFaceApplicationTest {

	@Test
	public void startMakesFoldersWithNoMediaAndScreenFigures() {
		// A first start on a fresh device: no folders yet. The application prefixes these paths in
		// place once per process, and this test starts it again.
		deleteTree(new File(AppConfig.rootDir));
		AppConfig.rootNoMediaPath = "/shakeface/.nomedia";
		AppConfig.itemNoMediaPath = "/shakeface/item/.nomedia";
		AppConfig.tempNoMediaPath = "/shakeface/temp/.nomedia";
		AppConfig.barHeight = 110;
		((ShakeFaceApplication) RuntimeEnvironment.getApplication()).onCreate();

		for (String dir : new String[] {AppConfig.rootDir, AppConfig.itemDir, AppConfig.tempDir}) {
			assertTrue(dir, new File(dir).isDirectory());
			assertTrue(dir, new File(dir, ".nomedia").isFile());
		}
		assertEquals(320, AppConfig.screenWidth);
		assertEquals(470, AppConfig.screenHeight);
		assertEquals(470, AppConfig.maxScreenSize);
		// Portrait: full width, 4:3 tall.
		assertEquals(320, AppConfig.cropWidth);
		// 320 * 4 / 3 = 426.67, truncated to 426.
		assertEquals(426, AppConfig.cropHeight);
		// 470 / 960 * 0.8 = 0.39167, so the bar height 110 becomes 110 * 0.39167 = 43.08,
		// truncated to 43.
		assertEquals(470 / 960.f * 0.8f, AppConfig.scaleFactor, 1e-6);
		assertEquals((int) (110 * AppConfig.scaleFactor), AppConfig.barHeight);
	}

	@Test
	@Config(qualifiers = "zh")
	public void chineseLocaleIsSeenWithoutPhoneStatePermission() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setReadPhoneStatePermission(false);
		// Cleared first, so only onCreate can make the assertion pass.
		AppConfig.isChineseLocale = false;
		((ShakeFaceApplication) RuntimeEnvironment.getApplication()).onCreate();
		assertTrue(AppConfig.isChineseLocale);
	}

	/**
	 * Deletes children before their parent; listFiles gives null for a plain file or a missing
	 * path, which ends the recursion, and failed deletes are ignored.
	 */
	static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}
}
