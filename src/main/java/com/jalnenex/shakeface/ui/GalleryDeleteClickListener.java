/*
 * Click handler that forwards each tap to onDeleteClick on the GalleryViewActivity_ instance it
 * was built with.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class GalleryDeleteClickListener implements View.OnClickListener {
    final GalleryViewActivity_ activity;

    GalleryDeleteClickListener(GalleryViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDeleteClick();
    }
}
