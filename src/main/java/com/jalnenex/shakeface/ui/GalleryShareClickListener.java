/*
 * Click handler that forwards each tap to onShareClick on the GalleryViewActivity_ instance it was
 * built with.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class GalleryShareClickListener implements View.OnClickListener {
    final GalleryViewActivity_ activity;

    GalleryShareClickListener(GalleryViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick();
    }
}
