/*
 * Bridges ImageClickCallback to the activity, so that a tap on a pager image calls
 * handleImageClick.
 */
package com.jalnenex.shakeface.ui;

final class ImageClickHandler implements ImageClickCallback {
    final GalleryViewActivity activity;

    ImageClickHandler(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick() {
        activity.handleImageClick();
    }
}
