package com.jalnenex.shakeface.ui;

final class GalleryPageChangeListener extends android.support.v4.view.af {
    final GalleryViewActivity activity;

    GalleryPageChangeListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps activity.currentPage equal to the page index this callback receives.
     */
    @Override
    public void m(int position) {
        activity.currentPage = position;
    }
}
