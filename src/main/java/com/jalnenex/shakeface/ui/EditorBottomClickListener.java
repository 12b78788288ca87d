/*
 * Click handler that calls the activity's confirm handler, the same target
 * EditorConfirmClickListener uses.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class EditorBottomClickListener implements View.OnClickListener {
	final EditorActivity_ activity;
	
	EditorBottomClickListener(EditorActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onConfirmClick();
	}
}
