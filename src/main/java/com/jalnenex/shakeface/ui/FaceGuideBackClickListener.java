/*
 * Click handler that calls the guide activity's back method for any clicked view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceGuideBackClickListener implements View.OnClickListener {
	final FaceGuideActivity_ activity;
	
	FaceGuideBackClickListener(FaceGuideActivity_ activity) {
		this.activity = activity;
	}
	
	public final void onClick(final View view) {
		activity.back();
	}
}
