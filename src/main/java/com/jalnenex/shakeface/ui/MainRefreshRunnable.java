/*
 * Runnable wrapper that calls the static MainActivity_.refresh on the activity it holds.
 */
package com.jalnenex.shakeface.ui;

final class MainRefreshRunnable implements Runnable {
    final MainActivity_ activity;

    MainRefreshRunnable(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity_.refresh(activity);
    }
}
