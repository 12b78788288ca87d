package com.jalnenex.shakeface.ui;

final class FaceSelectSaveTask extends a.a.a.b {
	final FaceSelectActivity_ activity;
	
	FaceSelectSaveTask(FaceSelectActivity_ activity, final String name, final String group) {
		super(name, group);this.activity = activity;
	}
	
	public final void execute() {
		try {
			activity.save();
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
