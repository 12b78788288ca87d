/*
 * Deferred call to the selection activity's update, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class FaceSelectUpdateRunnable implements Runnable {
	final FaceSelectActivity_ activity;
	
	FaceSelectUpdateRunnable(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.update();
	}
}
