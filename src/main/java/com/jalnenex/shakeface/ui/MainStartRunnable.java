/*
 * Runnable wrapper that calls the static MainActivity_.start on the held activity.
 */
package com.jalnenex.shakeface.ui;

final class MainStartRunnable implements Runnable {
    final MainActivity_ activity;

    MainStartRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.start(activity);
    }
}
