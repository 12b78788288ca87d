/*
 * Main screen: shows the newest stored face, reloaded on every resume, and optionally fades in the
 * picture and buttons. The buttons open the camera, the album picker and the gallery. A picked
 * image goes through three steps: onActivityResult resolves its path, save writes an upright,
 * size-limited PNG copy into tempDir in the background, and update opens FaceGuide on that copy or
 * shows a toast if it failed.
 */
package com.jalnenex.shakeface.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.util.BitmapUtils;
import com.jalnenex.shakeface.util.UriUtils;
import com.jalnenex.shakefacer.R;

/**
 * Main screen: the newest face, and buttons to the camera, the device's album and the gallery.
 */
public class MainActivity extends AnalyticsActivity {
    /**
     * Request code that marks the album pick's result in onActivityResult.
     */
    static final int PICK_IMAGE = 1;
    /**
     * Delay in milliseconds between the fade-ins of successive buttons.
     */
    static final long BUTTON_DELAY = 300;

    boolean withAnimation;
    ImageView mainImage;
    View[] buttons;
    FaceRecord face;
    String pickedPath;
    String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        withAnimation = getIntent().getBooleanExtra("withAnimation", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The face is reloaded on each resume, so a face saved in another screen shows on return.
        load();
    }

    /** [bg] Reads the newest face. */
    void load() {
        face = FaceRepositoryImpl.getInstance().find(-1);
        refresh();
    }

    /** [ui] Shows the newest face's picture, or hides the image when there is none. */
    void refresh() {
        // With no face or no picture path nothing is decoded; a file that cannot be decoded also
        // gives null, and the image is then hidden.
        Bitmap picture = (face != null && face.faceUrl != null) ? BitmapFactory.decodeFile(face.faceUrl) : null;
        mainImage.setImageBitmap(picture);
        mainImage.setVisibility(picture != null ? View.VISIBLE : View.INVISIBLE);
    }

    /** [ui] Fades the image in, then the buttons one after another; each is clickable once in. */
    void start() {
        // Without the intent's withAnimation flag the screen shows without fades, and the buttons
        // keep their clickable state.
        if (!withAnimation) {
            return;
        }
        Animation imageAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        imageAnimation.setAnimationListener(new ShowImageAnimationListener(this, mainImage));
        mainImage.setVisibility(View.INVISIBLE);
        mainImage.startAnimation(imageAnimation);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setClickable(false);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            // Button i starts fading at 300 * (i + 1) ms and becomes clickable at 300 * (i + 2)
            // ms: the first at 300 and 600, the second at 600 and 900.
            animation.setStartOffset(BUTTON_DELAY * (i + 1));
            buttons[i].startAnimation(animation);
            // Each button stays unclickable until its runnable fires after its own fade has
            // started, so none can be tapped while hidden.
            buttons[i].postDelayed(new MainPositionRunnable((MainActivity_) this, i), BUTTON_DELAY * (i + 2));
        }
    }

    /** [ui] */
    void setClickablePosition(int position) {
        buttons[position].setClickable(true);
    }

    void onFirstButtonClick() {
        new CameraLauncher(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    void onSecondButtonClick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    void onThirdButtonClick() {
        new GalleryLauncher(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from this screen's own request with a URI is handled; a cancelled
        // pick does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedPath = UriUtils.pathOf(this, data.getData());
            save();
        }
    }

    /** [bg] Copies the picked picture, upright and no larger than the screen, into tempDir. */
    void save() {
        Bitmap bitmap = BitmapUtils.loadRotatedBitmap(pickedPath, AppConfig.maxScreenSize);
        String path = AppConfig.tempDir + System.currentTimeMillis() + ".png";
        // savedPath is null when the picture cannot be loaded or the PNG cannot be written, and
        // update then shows the failure toast.
        savedPath = (bitmap != null && BitmapUtils.saveBitmapAsPng(path, bitmap)) ? path : null;
        update();
    }

    /** [ui] Opens the face guide on the copy, or says that the picture could not be read. */
    void update() {
        if (savedPath == null) {
            Toast.makeText(this, R.string.main_pick_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // fromSource 1 marks an album pick, so FaceGuide's retry returns here rather than to the
        // camera.
        new FaceGuideLauncher(this).withPath(savedPath).withFromSource(1).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once; only the OK button's listener
        // closes the screen.
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_exit_message)
                .setPositiveButton(R.string.ok, new MainConfirmListener(this))
                .setNegativeButton(R.string.cancel, new MainCancelListener(this))
                .show();
    }

    void onDialogConfirm() {
        finish();
    }
}
