/*
 * Captures a position when it is built, so that run later passes that same value to the static
 * MainActivity_.setClickablePosition.
 */
package com.jalnenex.shakeface.ui;

final class MainPositionRunnable implements Runnable {
    final MainActivity_ activity;
    final int position;

    MainPositionRunnable(MainActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        MainActivity_.setClickablePosition(activity, this.position);
    }
}
