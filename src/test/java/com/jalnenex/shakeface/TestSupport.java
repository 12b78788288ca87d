/*
 * Helpers that drive the app end to end in tests. freshRepository should run first in each test:
 * it points the data layer at the current application and makes BackgroundExecutor use the one
 * shared thread that settle waits on. launch and next turn started intents into running
 * activities, and picture writes sample images to the cache folder.
 */
package com.jalnenex.shakeface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.db.ShakeFaceDao;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's screens as Android would: started intents become activities, background tasks
 * run on a thread of their own, and the main thread's queue is worked off.
 */
public final class TestSupport {
	/**
	 * A single thread runs tasks one at a time in the order they were submitted, so a no-op queued
	 * behind them finishes only after they do.
	 */
	private static final ExecutorService background = Executors.newSingleThreadExecutor();

	/**
	 * The DAO keeps its first context for the whole JVM, while Robolectric gives each test a new
	 * application and data folder: point the repository at this test's application.
	 */
	public static void freshRepository() {
		ShakeFaceDao.initialized = false;
		FaceRepositoryImpl.init(RuntimeEnvironment.getApplication());
		BackgroundExecutor.setExecutor(background);
	}

	/** Lets background tasks and the main thread's queue (and its delays) run until both are quiet. */
	public static void settle() {
		// Six rounds of background work followed by main-thread work let a chain of up to six
		// hand-offs finish, and give 3 s of simulated time, more than the 1500 ms splash delay.
		for (int i = 0; i < 6; i++) {
			try {
				background.submit(new Runnable() {
					@Override
					public void run() {
					}
				}).get();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			// Runs queued messages, plus delayed ones that fall due within the next 500 ms of the
			// paused clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
	}

	/** A picture file of the given size: top half one colour, bottom half another. */
	public static File picture(String name, int width, int height, int top, int bottom) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The bottom colour fills everything, then the top half is painted over it: height 401
		// gives 200 top rows.
		canvas.drawColor(bottom);
		Paint paint = new Paint();
		paint.setColor(top);
		canvas.drawRect(0, 0, width, height / 2, paint);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	/** Starts the activity that the intent names, and lets it settle. */
	public static Activity launch(Intent intent) throws ClassNotFoundException {
		// The intent must name an explicit component, and asSubclass throws if that class is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** The activity that the app started last, launched, or null when it started none. */
	public static Activity next() throws ClassNotFoundException {
		// Each call consumes one recorded intent, so repeated calls go through the started
		// activities until none is left.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent != null ? launch(intent) : null;
	}
}
