/*
 * Background task that applies a stored boolean to the editor through flag and hands any throwable
 * to the default uncaught-exception handler.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class EditorFlagTask extends BackgroundExecutor.Task {
	final EditorActivity_ activity;
	final boolean enabled;
	
	EditorFlagTask(EditorActivity_ activity, final String name, final String group, boolean enabled) {
		// Zero is the start delay in milliseconds, and tasks sharing this group string run one at
		// a time.
		super(name, 0, group);
		this.activity = activity;
		this.enabled = enabled;
	}
	
	public final void execute() {
		try {
			activity.flag(enabled);
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
