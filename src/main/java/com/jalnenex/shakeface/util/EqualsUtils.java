/*
 * Case-insensitive string comparison in which null equals only null.
 */
package com.jalnenex.shakeface.util;

public final class EqualsUtils {

    public static boolean equalsNullSafe(String first, String second) {
        // Starts true so that two nulls compare equal; only the checks below can clear it.
        boolean isEqual = true;

        if (first != null || second != null) {
            if (first == null) {
                isEqual = false;
            } else {
                if (second == null) {
                    isEqual = false;
                } else {
                    if (!first.equalsIgnoreCase(second)) {
                        isEqual = false;
                    }
                }
            }
        }

        return isEqual;
    }
}
