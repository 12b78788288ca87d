/*
 * Runnable wrapper that calls the static GalleryViewActivity_.refresh on the held activity
 * wherever a Runnable is accepted.
 */
package com.jalnenex.shakeface.ui;

final class GalleryRefreshRunnable implements Runnable {
    final GalleryViewActivity_ activity;

    GalleryRefreshRunnable(GalleryViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GalleryViewActivity_.refresh(activity);
    }
}
