/*
 * Runnable wrapper that calls the static MainActivity_.update on the activity it holds.
 */
package com.jalnenex.shakeface.ui;

final class MainUpdateRunnable implements Runnable {
    final MainActivity_ activity;

    MainUpdateRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.update(activity);
    }
}
