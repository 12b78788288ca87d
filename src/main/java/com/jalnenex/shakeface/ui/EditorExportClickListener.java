/*
 * Click handler that runs the activity's save handler, the same call EditorSaveClickListener
 * makes.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorExportClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorExportClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onSaveClick();
	}
}
