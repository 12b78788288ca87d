/*
 * Background task that runs the activity's load and sends any throwable to the default
 * uncaught-exception handler of the running thread.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class EditorLoadTask extends BackgroundExecutor.Task {
	final EditorActivity_ activity;
	
	EditorLoadTask(EditorActivity_ activity, final String name, final String group) {
		// Zero delay, and the group string makes it run after earlier tasks in that group.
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
