/*
 * Deferred call to the guide activity's refresh, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class FaceGuideRefreshRunnable implements Runnable {
	final FaceGuideActivity_ activity;
	
	FaceGuideRefreshRunnable(FaceGuideActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.refresh();
	}
}
