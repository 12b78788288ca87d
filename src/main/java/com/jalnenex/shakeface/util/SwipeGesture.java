package com.jalnenex.shakeface.util;

import android.view.MotionEvent;

/**
 * Holds one fling's events and velocities. Every direction check goes to a SwipeDetector with
 * fixed thresholds.
 */
public final class SwipeGesture {
    private MotionEvent down;
    private MotionEvent up;
    private float velocityX;
    private float velocityY;
    private SwipeDetector detector;

    public SwipeGesture(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        this.down = down;
        this.up = up;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        // One detector per gesture. It judges only the arguments passed in.
        this.detector = new SwipeDetector(this);
    }

    /**
     * Determines if the gesture is swiping downwards.
     *
     * @return true if the action is true, otherwise false.
     */
    public final boolean isSwipeDown() {
        // Vertical checks use velocityY and horizontal checks use velocityX. Direction comes from
        // the position difference, never from the velocity sign.
        return detector.checkDown(down, up, velocityY);
    }

    /**
     * Determines if the gesture is swiping upwards.
     *
     * @return true if the action is true, otherwise false.
     */
    public final boolean isSwipeUp() {
        return detector.checkUp(down, up, velocityY);
    }

    /**
     * Determines if the gesture is swiping left.
     *
     * @return true if the action is true, otherwise false.
     */
    public final boolean isSwipeLeft() {
        return detector.checkLeft(down, up, velocityX);
    }

    /**
     * Determines if the gesture is swiping right.
     *
     * @return true if the action is true, otherwise false.
     */
    public final boolean isSwipeRight() {
        return detector.checkRight(down, up, velocityX);
    }
}
