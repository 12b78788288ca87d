/*
 * Dialog button handler that restarts the activity by finishing it and relaunching the very intent
 * it was started with.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

import com.jalnenex.shakefacer.R;

final class CameraFinishListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	CameraFinishListener(CameraActivity activity) {this.activity = activity;}
	
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
		activity.startActivity(activity.getIntent());
		// Placed right after the launch so the fade pair replaces the default window transition.
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
