/*
 * Click handler that sends any click to the selection activity's filter handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectFilterClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectFilterClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onFilterClick();
	}
}
