/*
 * Background task that calls the activity's preview and passes any throwable to the default
 * uncaught-exception handler instead of rethrowing it.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class EditorPreviewTask extends BackgroundExecutor.Task {
	final EditorActivity_ activity;
	
	EditorPreviewTask(EditorActivity_ activity, final String name, final String group) {
		// Starts with no delay, once earlier tasks of the same group have run.
		super(name, 0, group);this.activity = activity;
	}
	
	public final void execute() {
		try {
			activity.preview();
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
