/*
 * Deferred call to the activity's update, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class EditorUpdateRunnable implements Runnable {
	final EditorActivity_ activity;
	
	EditorUpdateRunnable(EditorActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.update();
	}
}
