/*
 * Click handler that sends any click to the guide activity's next handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceGuideNextClickListener implements View.OnClickListener {
	final FaceGuideActivity_ activity;
	
	FaceGuideNextClickListener(FaceGuideActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onNextClick();
	}
}
