/*
 * Background task that runs MainActivity_.load with no delay, under the given task id and serial
 * key. Any Throwable goes to the default uncaught exception handler, so a failure off the UI
 * thread is reported rather than lost.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class MainLoadTask extends BackgroundExecutor.Task {
    final MainActivity_ activity;

    MainLoadTask(MainActivity_ activity, String taskId, String serial) {
        super(taskId, 0, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MainActivity_.load(activity);
        } catch (final Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
