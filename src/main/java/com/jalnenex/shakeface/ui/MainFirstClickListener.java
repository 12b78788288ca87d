/*
 * Click handler that forwards each tap to onFirstButtonClick on the held MainActivity_ instance.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class MainFirstClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainFirstClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFirstButtonClick();
    }
}
