/*
 * Deferred call that runs the activity's reset when executed.
 */
package com.jalnenex.shakeface.ui;

final class EditorResetRunnable implements Runnable {
	final EditorActivity_ activity;
	
	EditorResetRunnable(EditorActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.reset();
	}
}
