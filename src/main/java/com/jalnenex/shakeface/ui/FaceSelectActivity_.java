/*
 * Binds the select screen's frame, photo, part views, status text and eleven buttons, then starts
 * loading. Decoding in load and storing in save go to a background task when called on the UI
 * thread. refresh, update and reload are posted to the UI thread when called from elsewhere.
 * snapshot is not overridden, so it runs on the thread of the confirm click and can read the
 * views.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenex.shakeface.ui.custom.ScalableImageView;
import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class FaceSelectActivity_ extends FaceSelectActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_select);
        frame = (FrameLayout) findViewById(R.id.select_frame);
        photoView = (ScalableImageView) findViewById(R.id.select_photo);
        // The views follow FacePart order, so partViews[part.ordinal()] is that part's view.
        partViews = new ImageView[] {(ImageView) findViewById(R.id.select_eyebrow), (ImageView) findViewById(R.id.select_eye),
                (ImageView) findViewById(R.id.select_nose), (ImageView) findViewById(R.id.select_mouth)};
        statusText = (TextView) findViewById(R.id.select_status);
        findViewById(R.id.select_prev).setOnClickListener(new FaceSelectPrevClickListener(this));
        findViewById(R.id.select_next).setOnClickListener(new FaceSelectNextClickListener(this));
        findViewById(R.id.select_add).setOnClickListener(new FaceSelectAddClickListener(this));
        findViewById(R.id.select_remove).setOnClickListener(new FaceSelectRemoveClickListener(this));
        findViewById(R.id.select_toggle).setOnClickListener(new FaceSelectToggleClickListener(this));
        findViewById(R.id.select_rotate).setOnClickListener(new FaceSelectRotateClickListener(this));
        findViewById(R.id.select_filter).setOnClickListener(new FaceSelectFilterClickListener(this));
        findViewById(R.id.select_sort).setOnClickListener(new FaceSelectSortClickListener(this));
        findViewById(R.id.select_confirm).setOnClickListener(new FaceSelectConfirmClickListener(this));
        findViewById(R.id.select_back).setOnClickListener(new FaceSelectBackClickListener(this));
        findViewById(R.id.select_cancel).setOnClickListener(new FaceSelectCancelClickListener(this));
        // Called on the UI thread, so decoding the photo and parts moves to the background and
        // refresh is posted back.
        load();
    }

    @Override
    void load() {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new FaceSelectLoadTask(this, "", ""));
            return;
        }
        super.load();
    }

    @Override
    void refresh() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceSelectRefreshRunnable(this));
            return;
        }
        super.refresh();
    }

    @Override
    void update() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceSelectUpdateRunnable(this));
            return;
        }
        super.update();
    }

    @Override
    void save() {
        // The confirm handler reaches this on the UI thread after snapshot, so only the repository
        // write moves to the background.
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new FaceSelectSaveTask(this, "", ""));
            return;
        }
        super.save();
    }

    @Override
    void reload() {
        // Posting keeps the editor launch and finish on the UI thread after the background save.
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceSelectReloadRunnable(this));
            return;
        }
        super.reload();
    }
}
