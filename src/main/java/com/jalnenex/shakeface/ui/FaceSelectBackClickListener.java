/*
 * Click handler that sends any click to the selection activity's back handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectBackClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectBackClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onBackClick();
	}
}
