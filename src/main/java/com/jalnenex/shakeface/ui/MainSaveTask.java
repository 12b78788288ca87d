package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class MainSaveTask extends BackgroundExecutor.Task {
    final MainActivity_ activity;

    MainSaveTask(MainActivity_ activity, String context, String originalPath) {
        super(context, 0, originalPath);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MainActivity_.save(activity);
        } catch (final Throwable e) {
            // Any failure from save goes to the default uncaught handler with the current thread,
            // so it is not lost inside the task.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
