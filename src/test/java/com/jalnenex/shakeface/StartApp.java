/*
 * Entry point that starts the app from its launcher intent under Robolectric, then follows each
 * activity the app starts until none is left, printing each class name. The last activity reached
 * counts as the one showing; its decor view is drawn into a bitmap with native graphics and
 * written as a PNG.
 */
package com.jalnenex.shakeface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: opens the app as a launcher does, follows the screens it starts,
 * prints the one that shows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		TestSupport.freshRepository();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity in this package that answers MAIN with the LAUNCHER category; get(0)
		// throws if there is none.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Activity shown = TestSupport.launch(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
		System.out.println("Started: " + shown.getClass().getName());
		for (Activity next = TestSupport.next(); next != null; next = TestSupport.next()) {
			shown = next;
			System.out.println("Started: " + shown.getClass().getName());
		}
		System.out.println("Showing: " + shown.getClass().getName());
		View screen = shown.getWindow().getDecorView();
		// Sized from the laid-out decor view; createBitmap throws if either side is 0.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if target/
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
