/*
 * Background task that passes a stored active flag to the guide activity's setActive and reports
 * any throwable to the default uncaught-exception handler.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class FaceGuideFlagTask extends BackgroundExecutor.Task {
	final FaceGuideActivity_ activity;
	final boolean active;
	
	FaceGuideFlagTask(FaceGuideActivity_ activity, final String name, final String group,
	                  boolean active) {
		// Zero is the start delay in milliseconds, and tasks sharing the group string run one at a
		// time.
		super(name, 0, group);
		this.activity = activity;
		this.active = active;
	}
	
	public final void execute() {
		try {
			activity.setActive(active);
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
