/*
 * Background task that runs the guide activity's load and hands any throwable to the default
 * uncaught-exception handler.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class FaceGuideLoadTask extends BackgroundExecutor.Task {
	final FaceGuideActivity_ activity;
	
	FaceGuideLoadTask(FaceGuideActivity_ activity, final String name, final String group) {
		// No start delay; tasks in the same group run serially.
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
