/*
 * Click handler that sends any click to the guide activity's skip handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceGuideSkipClickListener implements View.OnClickListener {
	final FaceGuideActivity_ activity;
	
	FaceGuideSkipClickListener(FaceGuideActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onSkipClick();
	}
}
