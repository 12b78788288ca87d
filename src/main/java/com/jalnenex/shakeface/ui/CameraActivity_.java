/*
 * Wires the camera layout into CameraActivity and decides which thread each step runs on. onCreate
 * sets preview and every click listener before onResume opens the camera. restartPreview and
 * onPictureSaved are posted to the UI thread, while savePicture is moved off it through
 * BackgroundExecutor. A capture therefore goes onto a worker thread to save and comes back to the
 * UI thread for the result.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;
import android.view.SurfaceView;

import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class CameraActivity_ extends CameraActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        preview = (SurfaceView) findViewById(R.id.camera_preview);
        // Registering the activity as holder callback is what makes surfaceCreated restart the
        // preview.
        preview.getHolder().addCallback(this);
        findViewById(R.id.camera_capture).setOnClickListener(new CameraCaptureClickListener(this));
        findViewById(R.id.camera_shutter).setOnClickListener(new CameraShutterClickListener(this));
        findViewById(R.id.camera_flash).setOnClickListener(new CameraFlashClickListener(this));
        findViewById(R.id.camera_switch).setOnClickListener(new CameraSwitchClickListener(this));
        findViewById(R.id.camera_gallery).setOnClickListener(new CameraGalleryClickListener(this));
        findViewById(R.id.camera_button).setOnClickListener(new CameraButtonListener(this));
    }

    @Override
    void restartPreview() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new CameraRunnable(this));
            return;
        }
        super.restartPreview();
    }

    @Override
    void savePicture() {
        // The test is the reverse of the other two overrides: a UI-thread call is handed off and
        // returns, and only a call from another thread does the file work.
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new CameraAsyncTask(this, "", ""));
            return;
        }
        super.savePicture();
    }

    @Override
    void onPictureSaved(boolean saved, String path) {
        if (!UiThread.isCurrent()) {
            UiThread.post(new CameraArgsRunnable(this, saved, path));
            return;
        }
        super.onPictureSaved(saved, path);
    }
}
