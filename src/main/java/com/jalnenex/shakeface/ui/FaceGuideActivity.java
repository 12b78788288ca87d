/*
 * Lets the user place movable guides over the face parts of a photo, then cuts each part out of
 * the photo as a PNG in tempDir for FaceSelect. Work moves between threads as follows. load
 * decodes the photo in the background, and refresh shows it with the guides. Next or Skip first
 * reads the guide rects and view size on the UI thread. setActive then does the cropping in the
 * background, and update opens FaceSelect. The guide map, photo path and source travel on to
 * FaceSelect, so its back button can return here with the same guides.
 */
package com.jalnenex.shakeface.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.ui.custom.FaceGuideView;
import com.jalnenex.shakeface.util.BitmapUtils;
import com.jalnenex.shakefacer.R;

import java.io.File;
import java.util.HashMap;

/**
 * Marks the face parts on the photo with movable guides, then cuts them out for FaceSelect.
 */
public class FaceGuideActivity extends AnalyticsActivity {
    String path;
    int fromSource;
    /**
     * The rects are in FaceGuideView coordinates, not photo pixels; they are read from the intent
     * and later replaced by takeGuides.
     */
    HashMap<FacePart, Rect> faceGuideMap;
    Bitmap photo;
    ImageView photoView;
    FaceGuideView guideView;
    View[] buttons;
    /**
     * guideWidth and guideHeight hold the guide view's size at the time of the tap; setActive
     * needs them to map the rects onto the photo.
     */
    int guideWidth;
    int guideHeight;

    /** Where FaceGuide leaves the cut part for FaceSelect. */
    static String partPath(FacePart part) {
        // For EYEBROW, for example, this gives tempDir followed by "part_eyebrow.png"; FaceSelect
        // reads the same names back.
        return AppConfig.tempDir + "part_" + part.name().toLowerCase() + ".png";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        fromSource = getIntent().getIntExtra("fromSource", 0);
        faceGuideMap = (HashMap<FacePart, Rect>) getIntent().getSerializableExtra("faceGuideMap");
    }

    /** [bg] Decodes the photo. */
    void load() {
        photo = BitmapFactory.decodeFile(path);
        refresh();
    }

    /** [ui] Shows the photo and the guides, at the given rects where there are any. */
    void refresh() {
        photoView.setImageBitmap(photo);
        // With no map from the intent, an empty one is used, so every get returns null and
        // initGuideViews receives no rect for any part.
        HashMap<FacePart, Rect> map = faceGuideMap != null ? faceGuideMap : new HashMap<FacePart, Rect>();
        guideView.initGuideViews(map.get(FacePart.EYEBROW), map.get(FacePart.EYE), map.get(FacePart.NOSE), map.get(FacePart.MOUTH));
        // Guides become visible and all buttons are enabled only now that the photo is shown.
        flag(true, true);
    }

    /** [ui] Shows or hides the guides, and enables or disables the buttons. */
    void flag(boolean visible, boolean active) {
        guideView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        for (View button : buttons) {
            button.setEnabled(active);
        }
    }

    void onNextClick() {
        // Buttons are disabled first, so further taps cannot start a second cut or navigation
        // while this one runs.
        flag(true, false);
        takeGuides();
        setActive(true);
    }

    void onSkipClick() {
        flag(true, false);
        takeGuides();
        setActive(false);
    }

    void takeGuides() {
        // The rects and view size are read here on the UI thread, before setActive moves to the
        // background where the view must not be touched.
        faceGuideMap = guideView.getRectInfo();
        guideWidth = guideView.getWidth();
        guideHeight = guideView.getHeight();
    }

    /**
     * [bg] Drops the parts cut from an earlier photo. With cut, each guide rect is mapped from the
     * view onto the photo's pixels and written to tempDir as that part's PNG. Then FaceSelect opens.
     */
    void setActive(boolean cut) {
        for (FacePart part : FacePart.values()) {
            // Old part files are deleted even on Skip, so FaceSelect finds none and shows no parts
            // rather than parts from an earlier photo.
            new File(partPath(part)).delete();
        }
        if (cut && photo != null && guideWidth > 0 && guideHeight > 0) {
            // The photo is shown centre-cropped, as FaceSelect shows it.
            float scale = Math.max((float) guideWidth / photo.getWidth(), (float) guideHeight / photo.getHeight());
            float dx = (guideWidth - photo.getWidth() * scale) / 2;
            float dy = (guideHeight - photo.getHeight() * scale) / 2;
            for (FacePart part : FacePart.values()) {
                Rect rect = faceGuideMap.get(part);
                // Edges are clamped to the photo, so a guide dragged partly past the crop only
                // keeps its part inside the image.
                int left = Math.max(0, (int) ((rect.left - dx) / scale));
                int top = Math.max(0, (int) ((rect.top - dy) / scale));
                int right = Math.min(photo.getWidth(), (int) ((rect.right - dx) / scale));
                int bottom = Math.min(photo.getHeight(), (int) ((rect.bottom - dy) / scale));
                // A rect that is empty or lies wholly outside the photo is skipped, since
                // createBitmap needs a positive width and height.
                if (right > left && bottom > top) {
                    Bitmap cropped = Bitmap.createBitmap(photo, left, top, right - left, bottom - top);
                    BitmapUtils.saveBitmapAsPng(partPath(part), cropped);
                }
            }
        }
        update();
    }

    /** [ui] */
    void update() {
        new FaceSelectLauncher(this).withPath(path).withFaceGuideMap(faceGuideMap).withFromSource(fromSource).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    void onRetryClick() {
        // fromSource 0 returns to the camera; any other value, such as the 1 set for an album
        // pick, returns to the main screen.
        if (fromSource == 0) {
            new CameraLauncher(this).start();
        } else {
            new MainActivityStarter(this).start();
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    void back() {
        finish();
    }
}
