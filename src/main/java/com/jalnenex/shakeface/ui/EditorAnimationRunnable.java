/*
 * Deferred call that captures a face part, a position and two animations, then passes them
 * unchanged to the activity's animateFacePart when run.
 */
package com.jalnenex.shakeface.ui;

import android.view.animation.Animation;

final class EditorAnimationRunnable implements Runnable {
	final EditorActivity_ activity;
	final FacePart part;
	final int position;
	final Animation inAnimation;
	final Animation outAnimation;
	
	EditorAnimationRunnable(EditorActivity_ activity, FacePart part, int position, Animation inAnimation, Animation outAnimation) {
		this.activity = activity;
		this.part = part;
		this.position = position;
		this.inAnimation = inAnimation;
		this.outAnimation = outAnimation;
	}
	
	/**
	 * Uses the values fixed at construction, whichever thread or handler ends up running it.
	 */
	public final void run() {
		activity.animateFacePart(part, position, inAnimation, outAnimation);
	}
}
