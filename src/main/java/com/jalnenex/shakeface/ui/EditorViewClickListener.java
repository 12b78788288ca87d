/*
 * Click handler that sends any click to the activity's view handler, ignoring the view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorViewClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorViewClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onViewClick();
	}
}
