/*
 * Compares the caller's looper with the main looper; post builds a new Handler on the main looper
 * for each call.
 */
package com.jalnenex.shakeface.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread, for the screens' [ui] members: each runs there, and is posted there from any
 * other thread.
 */
final class UiThread {
    static boolean isCurrent() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
