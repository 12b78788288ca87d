package com.jalnenex.shakeface.util;

public final class UriUtils {
    public static String toFileUri(String path) {
        return "file://" + path;
    }
}
