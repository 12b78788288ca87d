/*
 * Deferred call that hands two captured booleans to the guide activity's flag, visible first and
 * active second.
 */
package com.jalnenex.shakeface.ui;

final class FaceGuideFlagRunnable implements Runnable {
	final FaceGuideActivity_ activity;
	final boolean visible;
	final boolean active;
	
	FaceGuideFlagRunnable(FaceGuideActivity_ activity, boolean visible, boolean active) {
		this.activity = activity;
		this.visible = visible;
		this.active = active;
	}
	
	public final void run() {
		activity.flag(visible, active);
	}
}
