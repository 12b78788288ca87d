/*
 * Passes any click to the activity's confirm handler and ignores which view was clicked.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorConfirmClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorConfirmClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onConfirmClick();
	}
}
