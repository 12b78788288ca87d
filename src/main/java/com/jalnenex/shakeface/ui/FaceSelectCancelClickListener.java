/*
 * Click handler that sends any click to the selection activity's cancel handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectCancelClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectCancelClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onCancelClick();
	}
}
