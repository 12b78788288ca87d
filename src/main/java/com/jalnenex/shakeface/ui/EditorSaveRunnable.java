/*
 * Deferred call that runs the activity's save when executed.
 */
package com.jalnenex.shakeface.ui;

final class EditorSaveRunnable implements Runnable {
	final EditorActivity_ activity;
	
	EditorSaveRunnable(EditorActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.save();
	}
}
