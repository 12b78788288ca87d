/*
 * Click handler that sends any click to the selection activity's add handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class FaceSelectAddClickListener implements View.OnClickListener {
	final FaceSelectActivity_ activity;
	
	FaceSelectAddClickListener(FaceSelectActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onAddClick();
	}
}
