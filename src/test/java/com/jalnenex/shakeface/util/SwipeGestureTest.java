/*
 * Checks SwipeGesture's direction checks at their limits: a swipe counts only when distance and
 * speed both exceed their limits, so equal values fail.
 */
package com.jalnenex.shakeface.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureTest {

	static SwipeGesture swipe(float dx, float dy, float velocityX, float velocityY) {
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0);
		MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0);
		return new SwipeGesture(down, up, velocityX, velocityY);
	}

	@Test
	public void thresholdsAreStrict() {
		// Distance 150 fails even at speed 500, and speed 100 fails at distance 151, so both
		// limits are strict.
		assertFalse(swipe(150, 0, 500, 0).isSwipeRight());
		assertTrue(swipe(151, 0, 101, 0).isSwipeRight());
		assertFalse(swipe(151, 0, 100, 0).isSwipeRight());
		assertTrue(swipe(-200, 0, -120, 0).isSwipeLeft());
		assertFalse(swipe(-200, 0, -120, 0).isSwipeRight());
		// Velocity signs here are opposite to the offsets, yet both pass, so the expected
		// direction follows the offset.
		assertTrue(swipe(0, -151, 0, 101).isSwipeUp());
		assertTrue(swipe(0, 151, 0, -101).isSwipeDown());
		assertFalse(swipe(0, 150, 0, 500).isSwipeDown());
	}
}
