/*
 * Deferred call to the guide activity's update, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class FaceGuideUpdateRunnable implements Runnable {
	final FaceGuideActivity_ activity;
	
	FaceGuideUpdateRunnable(FaceGuideActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.update();
	}
}
