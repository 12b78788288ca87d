package com.jalnenex.shakeface.ui;

import a.a.a.b;

final class MainLoadTask extends b {
    final MainActivity_ activity;

    MainLoadTask(MainActivity_ activity, String context, String faceKey) {
        super(context, faceKey);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MainActivity_.load(activity);
        } catch (final Throwable e) {
            // Any failure from load goes to the default uncaught handler with the current thread,
            // so it is not lost inside the task.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
