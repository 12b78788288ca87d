/*
 * Click handler that sends any click to the selection activity's toggle handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectToggleClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectToggleClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onToggleClick();
	}
}
