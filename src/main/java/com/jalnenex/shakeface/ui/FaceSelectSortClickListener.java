/*
 * Click handler that sends any click to the selection activity's sort handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectSortClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectSortClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onSortClick();
	}
}
