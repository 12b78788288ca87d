/*
 * Emptiness checks: a string that is null or has no characters, and a Long that is null or -1.
 */
package com.jalnenex.shakeface.util;

public final class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
    
    public static boolean isUnset(Long value) {
        return value == null || value == -1;
    }
}
