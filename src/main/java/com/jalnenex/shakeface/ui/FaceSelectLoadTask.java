package com.jalnenex.shakeface.ui;

final class FaceSelectLoadTask extends a.a.a.b {
	final FaceSelectActivity_ activity;
	
	FaceSelectLoadTask(FaceSelectActivity_ activity, final String name, final String group) {
		super(name, group);this.activity = activity;
	}
	
	public final void execute() {
		try {
			activity.load();
		} catch (final Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
