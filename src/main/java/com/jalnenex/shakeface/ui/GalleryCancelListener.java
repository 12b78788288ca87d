/*
 * Dialog button handler that only cancels the dialog it belongs to and leaves the gallery
 * activity's state untouched.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

final class GalleryCancelListener implements DialogInterface.OnClickListener {
    final GalleryViewActivity activity;

    GalleryCancelListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
