package com.jalnenex.shakeface.ui;

/**
 * Position on vertical direction
 */
enum VerticalPosition {
    /**
     * Declaration order fixes ordinal(): TOP is 0, MIDDLE is 1, BOTTOM is 2.
     */
    TOP,
    MIDDLE,
    BOTTOM;
}
