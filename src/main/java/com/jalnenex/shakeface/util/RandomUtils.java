package com.jalnenex.shakeface.util;

import java.util.Random;

/**
 * A wrapper to Random class, that allows us to use only one instance to generate random numbers across
 * the entire app.
 *
 */
public final class RandomUtils {
    public static Random random = new Random();

    public static int nextInt(int value) {
        // Returns 0 to value-1. value must be positive, otherwise Random throws.
        return random.nextInt(value);
    }
}
