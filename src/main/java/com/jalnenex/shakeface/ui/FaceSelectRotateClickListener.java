/*
 * Click handler that sends any click to the selection activity's rotate handler, ignoring the
 * view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectRotateClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectRotateClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onRotateClick();
	}
}
