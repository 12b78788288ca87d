/*
 * Deferred call that shows a message, captured at construction, through the activity's
 * showMessage.
 */
package com.jalnenex.shakeface.ui;

final class EditorMessageRunnable implements Runnable {
	final EditorActivity_ activity;
	final String message;
	
	EditorMessageRunnable(EditorActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	public final void run() {
		activity.showMessage(message);
	}
}
