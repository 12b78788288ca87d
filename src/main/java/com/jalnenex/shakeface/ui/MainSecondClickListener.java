package com.jalnenex.shakeface.ui;

import android.view.View;

/**
 * Click handler that forwards each tap to onSecondButtonClick on the held MainActivity_ instance.
 */
final class MainSecondClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainSecondClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSecondButtonClick();
    }
}
