/*
 * Click handler that sends any click to the activity's save handler, ignoring the view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorSaveClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorSaveClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onSaveClick();
	}
}
