/*
 * Background task that passes a stored position to the activity's selectIndex and hands any
 * throwable to the default uncaught-exception handler.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class EditorIndexTask extends BackgroundExecutor.Task {
	final EditorActivity_ activity;
	final int position;
	
	EditorIndexTask(EditorActivity_ activity, final String name, final String group, int position) {
		// No start delay, and tasks in the same group run serially, so selections apply in
		// submission order.
		super(name, 0, group);this.activity = activity;this.position = position;
	}
	
	public final void execute() {
		try {
			activity.selectIndex(position);
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
