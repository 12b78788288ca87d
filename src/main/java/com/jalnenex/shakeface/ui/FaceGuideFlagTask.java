package com.jalnenex.shakeface.ui;

final class FaceGuideFlagTask extends a.a.a.b {
	final FaceGuideActivity_ activity;
	final boolean active;
	
	FaceGuideFlagTask(FaceGuideActivity_ activity, final String name, final String group,
	                  boolean active) {
		super(name, group);
		this.activity = activity;
		this.active = active;
	}
	
	/**
	 * Calls setActive, unlike EditorFlagTask, which calls flag.
	 */
	public final void execute() {
		try {
			activity.setActive(active);
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
