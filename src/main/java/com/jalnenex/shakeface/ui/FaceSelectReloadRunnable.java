/*
 * Deferred call to the selection activity's reload, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class FaceSelectReloadRunnable implements Runnable {
	final FaceSelectActivity_ activity;
	
	FaceSelectReloadRunnable(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.reload();
	}
}
