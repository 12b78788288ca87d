/*
 * Dialog button handler that closes its dialog through cancel, so any cancel listener set on that
 * dialog also fires.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

final class CameraCancelListener implements DialogInterface.OnClickListener {
	final CameraActivity activity;
	
	CameraCancelListener(CameraActivity activity) {this.activity = activity;}
	
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
