package com.jalnenex.shakeface.ui;

import android.view.View;

/**
 * Click handler that forwards each tap to onThirdButtonClick on the held MainActivity_ instance.
 */
final class MainThirdClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainThirdClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onThirdButtonClick();
    }
}
