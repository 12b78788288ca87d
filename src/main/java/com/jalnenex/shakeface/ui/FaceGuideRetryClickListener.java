/*
 * Click handler that sends any click to the guide activity's retry handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceGuideRetryClickListener implements View.OnClickListener {
	final FaceGuideActivity_ activity;
	
	FaceGuideRetryClickListener(FaceGuideActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onRetryClick();
	}
}
