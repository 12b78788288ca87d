/*
 * Click handler that sends any click to the selection activity's previous handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectPrevClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectPrevClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onPrevClick();
	}
}
