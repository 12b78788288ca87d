/*
 * Binds the guide screen's views and buttons, then makes its methods run on the right thread. The
 * photo load and the cutting in setActive go to a background task when called on the UI thread.
 * refresh, flag and update are posted to the UI thread when called from elsewhere.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnenex.shakeface.ui.custom.FaceGuideView;
import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class FaceGuideActivity_ extends FaceGuideActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_guide);
        photoView = (ImageView) findViewById(R.id.guide_photo);
        guideView = (FaceGuideView) findViewById(R.id.guide_view);
        // The array order gives each button its listener below, and flag enables or disables all
        // four together.
        buttons = new View[] {findViewById(R.id.guide_next), findViewById(R.id.guide_skip), findViewById(R.id.guide_retry), findViewById(R.id.guide_back)};
        buttons[0].setOnClickListener(new FaceGuideNextClickListener(this));
        buttons[1].setOnClickListener(new FaceGuideSkipClickListener(this));
        buttons[2].setOnClickListener(new FaceGuideRetryClickListener(this));
        buttons[3].setOnClickListener(new FaceGuideBackClickListener(this));
        // Guides stay hidden and buttons disabled until refresh has shown the photo, so no guide
        // is read before the view has a photo under it.
        flag(false, false);
        load();
    }

    @Override
    void load() {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new FaceGuideLoadTask(this, "", ""));
            return;
        }
        super.load();
    }

    @Override
    void refresh() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceGuideRefreshRunnable(this));
            return;
        }
        super.refresh();
    }

    @Override
    void flag(boolean visible, boolean active) {
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceGuideFlagRunnable(this, visible, active));
            return;
        }
        super.flag(visible, active);
    }

    @Override
    void setActive(boolean cut) {
        // The Next and Skip handlers call this on the UI thread, so the crop and file writes move
        // to the background; their closing update is posted back.
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new FaceGuideFlagTask(this, "", "", cut));
            return;
        }
        super.setActive(cut);
    }

    @Override
    void update() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new FaceGuideUpdateRunnable(this));
            return;
        }
        super.update();
    }
}
