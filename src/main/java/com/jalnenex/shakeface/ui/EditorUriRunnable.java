/*
 * Deferred call that passes a URI and a position, both captured at construction, to the activity's
 * loadUri when run.
 */
package com.jalnenex.shakeface.ui;

import android.net.Uri;

final class EditorUriRunnable implements Runnable {
	final EditorActivity_ activity;
	final Uri uri;
	final int position;
	
	EditorUriRunnable(EditorActivity_ activity, Uri uri, int position) {
		this.activity = activity;
		this.uri = uri;
		this.position = position;
	}
	
	public final void run() {
		activity.loadUri(uri, position);
	}
}
