/*
 * Confirm button handler for a gallery dialog. It passes the held activity to the static
 * GalleryViewActivity.onDialogConfirmed and does not cancel the dialog itself.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

final class GalleryConfirmListener implements DialogInterface.OnClickListener {
    final GalleryViewActivity activity;

    GalleryConfirmListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GalleryViewActivity.onDialogConfirmed(activity);
    }
}
