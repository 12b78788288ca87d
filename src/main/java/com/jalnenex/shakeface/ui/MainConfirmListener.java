/*
 * Dialog button handler that calls onDialogConfirm on the MainActivity it holds and does not
 * cancel the dialog itself.
 */
package com.jalnenex.shakeface.ui;

import android.content.DialogInterface;

final class MainConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDialogConfirm();
    }
}
