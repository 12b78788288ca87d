/*
 * Builder for the intent that opens the selection activity: each with method writes one extra
 * (guide map, path, face key, source, male flag) and returns the builder so calls can chain, and
 * start sends the intent from the stored context.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import java.util.HashMap;

public final class FaceSelectLauncher {
    
    private Context context;
    private final Intent intent;
    
    public FaceSelectLauncher(Context context) {
        this.context = context;
        intent = new Intent(context, FaceSelectActivity_.class);
    }
    
    public void start() {
        context.startActivity(intent);
    }
    
    public FaceSelectLauncher withFaceGuideMap(HashMap<FacePart, Rect> map) {
        // HashMap implements Serializable, so this goes through the Serializable overload of
        // putExtra.
        intent.putExtra("faceGuideMap", map);
        return this;
    }
    
    public FaceSelectLauncher withPath(String path) {
        intent.putExtra("path", path);
        return this;
    }
    
    public FaceSelectLauncher withFaceKey(int faceKey) {
        // Stored as an int extra, so it has to be read back as an int under the same key string.
        intent.putExtra("faceKey", faceKey);
        return this;
    }
    
    public FaceSelectLauncher withFromSource(int source) {
        intent.putExtra("fromSource", source);
        // Calling any with method again overwrites that key, and the last value set before start
        // is the one sent.
        return this;
    }
    
    public FaceSelectLauncher withMale(boolean male) {
        intent.putExtra("male", male);
        return this;
    }
}
