/*
 * Builder that fills an intent aimed at the guide activity; each with method sets one extra and
 * returns the builder for chaining, and start launches the intent from the stored context.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import java.util.HashMap;

public final class FaceGuideLauncher {
    
    private Context context;
    private final Intent intent;
    
    public FaceGuideLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, FaceGuideActivity_.class);
    }
    
    public void start() {
        context.startActivity(intent);
    }
    
    public FaceGuideLauncher withPath(String path) {
        // Each with method writes a single key, so calling one twice keeps only the last value.
        intent.putExtra("path", path);
        return this;
    }
    
    public FaceGuideLauncher withFromSource(int source) {
        intent.putExtra("fromSource", source);
        return this;
    }
    
    public FaceGuideLauncher withFaceGuideMap(HashMap<FacePart,Rect> map) {
        // HashMap implements Serializable, so the map is stored through the Serializable overload
        // of putExtra under this key.
        intent.putExtra("faceGuideMap", map);
        return this;
    }
}
