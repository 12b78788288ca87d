/*
 * Builder that fills an intent aimed at the editor activity; withFace can be chained before start,
 * which launches from the stored context.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnenex.shakeface.data.model.FaceRecord;

public final class EditorLauncher {
    
    private Context context;
    private final Intent intent;
    
    public EditorLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, EditorActivity_.class);
    }
    
    public void start() {
        context.startActivity(intent);
    }
    
    public EditorLauncher withFace(FaceRecord face) {
        // A second withFace call replaces the earlier value stored under this key.
        intent.putExtra("selectedFace", face);
        return this;
    }
}
