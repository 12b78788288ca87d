/*
 * Dialog button handler that only cancels its dialog and leaves the MainActivity state unchanged.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
