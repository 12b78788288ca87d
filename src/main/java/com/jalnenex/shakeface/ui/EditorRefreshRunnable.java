/*
 * Deferred call to the activity's refresh, meant to be posted or run later.
 */
package com.jalnenex.shakeface.ui;

final class EditorRefreshRunnable implements Runnable {
	final EditorActivity_ activity;
	
	EditorRefreshRunnable(EditorActivity_ activity) {this.activity = activity;}
	
	public final void run() {
		activity.refresh();
	}
}
