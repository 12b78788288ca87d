/*
 * Splash screen whose startMain opens the main screen with animation and then closes itself.
 */
package com.jalnenex.shakeface.ui;


import com.jalnenex.shakefacer.R;

/**
 * The launcher: shows the title for a moment, then opens the main screen with its animation.
 */
public class SplashActivity extends AnalyticsActivity {
    static final long SPLASH_DELAY = 1500;

    void startMain() {
        new MainActivityStarter(this).setWithAnimation(true).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing keeps the splash off the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
