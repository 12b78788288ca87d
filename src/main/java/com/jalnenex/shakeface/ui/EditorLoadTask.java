package com.jalnenex.shakeface.ui;

final class EditorLoadTask extends a.a.a.b {
	final EditorActivity_ activity;
	
	EditorLoadTask(EditorActivity_ activity, final String name, final String group) {
		super(name, group);this.activity = activity;
	}
	
	/**
	 * Any Throwable from load goes to the default handler instead of escaping execute.
	 */
	public final void execute() {
		try {
			activity.load();
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
