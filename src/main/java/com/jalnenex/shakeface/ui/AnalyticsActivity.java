/*
 * Each screen gets both session calls without overriding a lifecycle method: the session opens
 * after super.onStart() and closes before super.onStop().
 */
package com.jalnenex.shakeface.ui;

import android.app.Activity;

import com.jalnenex.shakeface.util.AnalyticsUtils;

/**
 * The screens' base: each opens the analytics session while it is started.
 */
public class AnalyticsActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsUtils.startSession(this);
    }

    @Override
    protected void onStop() {
        AnalyticsUtils.endSession(this);
        super.onStop();
    }
}
