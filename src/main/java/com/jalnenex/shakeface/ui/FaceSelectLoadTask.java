/*
 * Background task that runs the selection activity's load and hands any throwable to the default
 * uncaught-exception handler.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class FaceSelectLoadTask extends BackgroundExecutor.Task {
	final FaceSelectActivity_ activity;
	
	FaceSelectLoadTask(FaceSelectActivity_ activity, final String name, final String group) {
		// Zero delay; tasks sharing the group string run one after another.
		super(name, 0, group);this.activity = activity;
	}
	
	public final void execute() {
		try {
			activity.load();
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
