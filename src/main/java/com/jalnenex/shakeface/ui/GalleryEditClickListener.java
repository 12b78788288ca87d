/*
 * Click handler that forwards each tap to onEditClick on the GalleryViewActivity_ instance it was
 * built with.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class GalleryEditClickListener implements View.OnClickListener {
    final GalleryViewActivity_ activity;

    GalleryEditClickListener(GalleryViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onEditClick();
    }
}
