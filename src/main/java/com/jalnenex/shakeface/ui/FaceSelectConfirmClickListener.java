/*
 * Click handler that sends any click to the selection activity's confirm handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectConfirmClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectConfirmClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onConfirmClick();
	}
}
