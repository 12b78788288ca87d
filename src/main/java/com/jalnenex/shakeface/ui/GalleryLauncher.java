/*
 * Opens the gallery activity with an intent that carries no extras; the intent is built once, so
 * each start sends the same one.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;

public final class GalleryLauncher {
    
    private Context context;
    private final Intent intent;
    
    public GalleryLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, GalleryActivity_.class);
    }
    
    public void start() {
        context.startActivity(intent);
    }
}
