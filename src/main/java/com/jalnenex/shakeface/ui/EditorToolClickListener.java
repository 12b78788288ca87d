/*
 * Click handler that sends any click to the activity's tool handler, ignoring the view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorToolClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorToolClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onToolClick();
	}
}
