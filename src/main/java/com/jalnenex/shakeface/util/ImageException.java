/*
 * Checked exception for image failures, with or without a message.
 */
package com.jalnenex.shakeface.util;

@SuppressWarnings("serial")
public final class ImageException extends Exception {

    public ImageException() {
        super();
    }

    public ImageException(final String text) {
        super(text);
    }
}
