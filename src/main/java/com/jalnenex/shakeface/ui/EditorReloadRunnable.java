/*
 * Deferred call to the activity's reload, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class EditorReloadRunnable implements Runnable {
	final EditorActivity_ activity;
	
	EditorReloadRunnable(EditorActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.reload();
	}
}
