/*
 * Forwards every click, whatever view it came from, to the activity's shutter handler.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraShutterClickListener implements View.OnClickListener {
	final CameraActivity_ activity;
	
	CameraShutterClickListener(CameraActivity_ activity) {this.activity = activity;}
	
	public final void onClick(final View view) {
		activity.onShutterClick();
	}
}
