/*
 * Background task that carries a request code and its result intent, then hands both unchanged to
 * the activity's onResult.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

import android.content.Intent;

final class EditorResultTask extends BackgroundExecutor.Task {
	final EditorActivity_ activity;
	final int requestCode;
	final Intent data;
	
	EditorResultTask(EditorActivity_ activity, final String name, final String group,
	                 int requestCode, Intent data) {
		// No start delay; tasks of the same group run in the order they were submitted.
		super(name, 0, group);
		this.activity = activity;
		this.requestCode = requestCode;
		this.data = data;
	}
	
	/**
	 * Any throwable from onResult goes to the default uncaught-exception handler.
	 */
	public final void execute() {
		try {
			activity.onResult(requestCode, data);
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
