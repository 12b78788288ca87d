/*
 * Click handler that sends any click to the activity's share handler, ignoring the view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorShareClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorShareClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onShareClick();
	}
}
