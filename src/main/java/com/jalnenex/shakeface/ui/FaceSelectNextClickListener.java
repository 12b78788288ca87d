/*
 * Click handler that sends any click to the selection activity's next handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectNextClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectNextClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onNextClick();
	}
}
