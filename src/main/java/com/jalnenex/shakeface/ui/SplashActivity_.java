/*
 * Shows the splash layout and, after SPLASH_DELAY (1500 ms) on the main looper, runs a
 * SplashActivityRunnable that holds this activity.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jalnenex.shakefacer.R;

public final class SplashActivity_ extends SplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashActivityRunnable(this), SPLASH_DELAY);
    }
}
