package com.jalnenex.shakeface.ui;

import android.app.Activity;

import com.jalnenex.shakeface.util.AnalyticsUtils;
import com.jalnenex.shakefacer.R;

/**
 * The launcher: shows the title for a moment, then opens the main screen with its animation.
 */
public class SplashActivity extends Activity {
    static final long SPLASH_DELAY = 1500;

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

    void startMain() {
        new MainActivityStarter(this).setWithAnimation(true).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
