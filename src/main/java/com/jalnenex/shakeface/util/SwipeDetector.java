package com.jalnenex.shakeface.util;

import android.view.MotionEvent;

final class SwipeDetector {
    final SwipeGesture owner;

    private int minDistance;
    private int minVelocity;

    public SwipeDetector(SwipeGesture owner) {
        this.owner = owner;

        // Both thresholds are in raw MotionEvent units (pixels), not dp, so the physical distance
        // varies with screen density.
        this.minDistance = 150;
        this.minVelocity = 100;
    }

    /**
     * Checks if the gesture meets the requirement to perform a swipe down action.
     * @param down MotionEvent when the screen is first touched
     * @param up MotionEvent when the finger is lifted from the screen
     * @param velocityY velocity of the swipe
     * @return true if the conditions are met, false otherwise
     */
    public final boolean checkDown(MotionEvent down, MotionEvent up, float velocityY) {
        // Screen y grows downward, so up.y minus down.y must exceed the distance.
        return exceedsThreshold(up.getY(), down.getY(), velocityY);
    }

    /**
     * Checks if the gesture meets the requirement to perform a swipe up action.
     * @param down MotionEvent when the screen is first touched
     * @param up MotionEvent when the finger is lifted from the screen
     * @param velocityY velocity of the swipe
     * @return true if the conditions are met, false otherwise
     */
    public final boolean checkUp(MotionEvent down, MotionEvent up, float velocityY) {
        // Upward means y shrinks: down.y minus up.y must exceed the distance.
        return exceedsThreshold(down.getY(), up.getY(), velocityY);
    }

    /**
     * Checks if the gesture meets the requirement to perform a swipe left action.
     * @param down MotionEvent when the screen is first touched
     * @param up MotionEvent when the finger is lifted from the screen
     * @param velocityX velocity of the swipe
     * @return true if the conditions are met, false otherwise
     */
    public final boolean checkLeft(MotionEvent down, MotionEvent up, float velocityX) {
        // Leftward means x shrinks: down.x minus up.x must exceed the distance.
        return exceedsThreshold(down.getX(), up.getX(), velocityX);
    }

    /**
     * Checks if the gesture meets the requirement to perform a swipe right action.
     * @param down MotionEvent when the screen is first touched
     * @param up MotionEvent when the finger is lifted from the screen
     * @param velocityX velocity of the swipe
     * @return true if the conditions are met, false otherwise
     */
    public final boolean checkRight(MotionEvent down, MotionEvent up, float velocityX) {
        return exceedsThreshold(up.getX(), down.getX(), velocityX);
    }

    /**
     * Both limits are strict, so a move of exactly 150 or a speed of exactly 100 fails. Speed is
     * compared by magnitude: a move of 200 at velocity -120 passes.
     */
    private boolean exceedsThreshold(float leading, float trailing, float velocity) {
        return (leading - trailing) > minDistance &&
                Math.abs(velocity) > minVelocity;
    }

}
