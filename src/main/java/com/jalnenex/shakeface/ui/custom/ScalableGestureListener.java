/*
 * Gets taps from TapGestureDetector and stamps the view's lastClickTime with the current
 * wall-clock milliseconds.
 */
package com.jalnenex.shakeface.ui.custom;

/**
 * A tap on the image marks lastClickTime, which holds off dragging for a moment.
 */
final class ScalableGestureListener {
	final ScalableImageView view;

	ScalableGestureListener(ScalableImageView view) {
		this.view = view;
	}

	void onTap() {
		view.lastClickTime = System.currentTimeMillis();
	}
}
