/*
 * Click handler that forwards each tap to onCameraButtonClick on the CameraActivity_ instance it
 * was built with.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraButtonListener implements View.OnClickListener {
    final CameraActivity_ activity;

    CameraButtonListener(CameraActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCameraButtonClick();
    }
}
