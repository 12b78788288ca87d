/*
 * Builds and launches the intent for MainActivity_, with an optional boolean extra
 * "withAnimation". Call setWithAnimation before start so the extra is present when the activity is
 * launched.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;

public final class MainActivityStarter {
    private Context context;
    private final Intent intent;

    public MainActivityStarter(Context context) {
        this.context = context;
        this.intent = new Intent(context, MainActivity_.class);
    }

    public void start() {
        context.startActivity(intent);
    }

    public MainActivityStarter setWithAnimation(boolean withAnimation) {
        intent.putExtra("withAnimation", withAnimation);
        return this;
    }
}
