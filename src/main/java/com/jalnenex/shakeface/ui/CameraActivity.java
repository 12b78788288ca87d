/*
 * Runs the capture screen. The camera is opened in onResume and released in onPause, and its
 * preview is drawn into the SurfaceView's holder. A capture goes from takePicture to
 * onPictureTaken, then to savePicture, which crops the JPEG into a PNG and hands the outcome to
 * onPictureSaved. cameraId and shutterSound outlive a release, so reopening after a switch or a
 * resume keeps the chosen camera and shutter setting. preview must be set before onResume runs.
 */
package com.jalnenex.shakeface.ui;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.util.ImageSaver;
import com.jalnenex.shakefacer.R;

/**
 * Takes the face photo: a camera preview, capture, shutter sound, flash and camera switch.
 */
public class CameraActivity extends AnalyticsActivity implements SurfaceHolder.Callback, Camera.PictureCallback {
    SurfaceView preview;
    Camera camera;
    /**
     * Index passed to Camera.open, ranging from 0 to the device's camera count minus one.
     */
    int cameraId = 0;
    boolean shutterSound = true;
    boolean flashOn = false;
    /**
     * Holds the last JPEG between onPictureTaken and savePicture, which may run on a different
     * thread.
     */
    byte[] pictureData;

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    void openCamera() {
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.enableShutterSound(shutterSound);
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // Any failure while opening or configuring releases what was already opened, so no
            // half-configured camera is kept while the dialog shows.
            releaseCamera();
            new AlertDialog.Builder(this)
                    .setMessage(R.string.camera_open_failed)
                    .setPositiveButton(R.string.retry, new CameraFinishListener(this))
                    .setNegativeButton(R.string.cancel, new CameraCancelListener(this))
                    .show();
        }
    }

    void releaseCamera() {
        if (camera != null) {
            // The field is nulled so that the click handlers and restartPreview see no camera and
            // do nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches and restarts the preview once the surface exists, since openCamera can run from
        // onResume before it does.
        restartPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** [ui] Shows the preview again after a capture. */
    void restartPreview() {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(preview.getHolder());
                camera.startPreview();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    void onCaptureClick() {
        if (camera != null) {
            // takePicture stops the preview, which is why a failed save calls restartPreview.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        pictureData = data;
        savePicture();
    }

    /** [bg] Crops the taken JPEG into a PNG in tempDir. */
    void savePicture() {
        // A millisecond timestamp keeps file names apart between captures.
        String path = AppConfig.tempDir + System.currentTimeMillis() + ".png";
        onPictureSaved(ImageSaver.saveCroppedImage(path, pictureData, cameraId), path);
    }

    /** [ui] Opens the face guide on the saved photo, or says it failed and previews again. */
    void onPictureSaved(boolean saved, String path) {
        if (saved) {
            new FaceGuideLauncher(this).withPath(path).withFromSource(0).start();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // finish() means back navigation from the face guide does not return to the camera.
            finish();
        } else {
            Toast.makeText(this, R.string.camera_save_failed, Toast.LENGTH_SHORT).show();
            restartPreview();
        }
    }

    void onShutterClick() {
        shutterSound = !shutterSound;
        if (camera != null) {
            camera.enableShutterSound(shutterSound);
        }
    }

    void onFlashClick() {
        flashOn = !flashOn;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    void onSwitchCameraClick() {
        // With two cameras the id goes 0, 1, 0. Math.max keeps the modulus at least 1 if the count
        // reports 0.
        cameraId = (cameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        releaseCamera();
        openCamera();
    }

    void onGalleryClick() {
        new GalleryLauncher(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    void onCameraButtonClick() {
        new MainActivityStarter(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
