/*
 * Deferred call to the selection activity's refresh, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class FaceSelectRefreshRunnable implements Runnable {
	final FaceSelectActivity_ activity;
	
	FaceSelectRefreshRunnable(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.refresh();
	}
}
