/*
 * Builds the intent that opens GalleryViewActivity_, with the face key under "facekey" and the
 * starting page under "initPosition". The setters return the builder for chaining, and start()
 * launches with whatever extras were set before it.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;

public final class GalleryViewIntentBuilder {
    private Context context;
    private final Intent intent;

    public GalleryViewIntentBuilder(Context context) {
        this.context = context;
        this.intent = new Intent(context, GalleryViewActivity_.class);
    }

    public void start() {
        context.startActivity(intent);
    }

    public GalleryViewIntentBuilder setFaceKey(int faceKey) {
        intent.putExtra("facekey", faceKey);
        return this;
    }

    public GalleryViewIntentBuilder setInitPosition(Integer initPosition) {
        intent.putExtra("initPosition", initPosition);
        return this;
    }
}
