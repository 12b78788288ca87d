package com.jalnenex.shakeface.ui;

/**
 * Callback when user clicked image view
 */
public interface ImageClickCallback {
    /**
     * Invoked when image clicked
     */
    void onImageClick();
}
