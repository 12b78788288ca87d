/*
 * Converts dp to pixels with AppConfig.density, rounding to the nearest pixel.
 */
package com.jalnenex.shakeface.util;

import com.jalnenex.shakeface.AppConfig;

public final class DpUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * AppConfig.density + 0.5);
    }
}
