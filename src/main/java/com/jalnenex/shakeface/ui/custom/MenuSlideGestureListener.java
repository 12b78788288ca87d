/*
 * Turns drag gestures into horizontal scrolling of the MenuSlideView it holds.
 */
package com.jalnenex.shakeface.ui.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Scrolls the menu with the finger; MenuSlideView's onTouchEvent never calls super.
 */
final class MenuSlideGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MenuSlideView view;

	MenuSlideGestureListener(MenuSlideView view) {
		this.view = view;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// distanceX is the old position minus the new one, so a finger moving 20 px left scrolls
		// by +20 and the content follows it; vertical motion is ignored.
		view.scrollBy((int) distanceX, 0);
		return true;
	}
}
