/*
 * Connects a ScaleGestureDetector to ScalableImageView: dragDisabled stays set for the whole
 * pinch, and each step's factor goes to scaleImage.
 */
package com.jalnenex.shakeface.ui.custom;

import android.view.ScaleGestureDetector;

/**
 * Pinch scales the image; dragging is off from the pinch's start to its end.
 */
final class ScalableScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ScalableImageView view;

	ScalableScaleListener(ScalableImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		view.dragDisabled = true;
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.scaleImage(detector.getScaleFactor());
		// Returning true makes the detector measure the next factor from this event, so the
		// factors multiply: 1.1 then 1.1 gives 1.21.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		view.dragDisabled = false;
	}
}
