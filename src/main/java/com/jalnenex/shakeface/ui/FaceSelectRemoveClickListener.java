/*
 * Click handler that sends any click to the selection activity's remove handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectRemoveClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectRemoveClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onRemoveClick();
	}
}
