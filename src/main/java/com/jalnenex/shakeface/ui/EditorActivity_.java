/*
 * Binds the editor layout's views and click listeners into EditorActivity's fields, then starts
 * loading. It also makes each overridden method run on its required thread. load, selectIndex,
 * flag, onResult, preview and restore are handed to a BackgroundExecutor task when called on the
 * UI thread, and run the base method directly on any other thread. refresh, reset, reload, update,
 * animateFacePart, loadUri, showMessage and save go the other way: off the UI thread they are
 * posted to it and return at once. So background work can call UI methods freely, and UI handlers
 * can call background methods without blocking.
 */
package com.jalnenex.shakeface.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnenex.shakeface.ui.custom.MenuSlideView;
import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class EditorActivity_ extends EditorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below finds
        // nothing.
        setContentView(R.layout.activity_editor);
        frame = (FrameLayout) findViewById(R.id.editor_frame);
        frame.setOnClickListener(new EditorClickListener(this));
        faceView = (ImageView) findViewById(R.id.editor_face);
        // The part views are listed in FacePart order (eyebrow, eye, nose, mouth), so a part's
        // ordinal picks its view.
        partViews = new ImageView[] {(ImageView) findViewById(R.id.editor_eyebrow), (ImageView) findViewById(R.id.editor_eye),
                (ImageView) findViewById(R.id.editor_nose), (ImageView) findViewById(R.id.editor_mouth)};
        menu = (MenuSlideView) findViewById(R.id.editor_menu);
        partButtons = new View[] {findViewById(R.id.editor_part_eyebrow), findViewById(R.id.editor_part_eye),
                findViewById(R.id.editor_part_nose), findViewById(R.id.editor_part_mouth)};
        // Each part button's listener carries its index, 0 for the eyebrow through 3 for the
        // mouth, in the same order as partViews.
        for (int i = 0; i < partButtons.length; i++) {
            partButtons[i].setOnClickListener(new EditorPositionClickListener(this, i));
        }
        findViewById(R.id.editor_save).setOnClickListener(new EditorSaveClickListener(this));
        findViewById(R.id.editor_export).setOnClickListener(new EditorExportClickListener(this));
        findViewById(R.id.editor_share).setOnClickListener(new EditorShareClickListener(this));
        findViewById(R.id.editor_tool).setOnClickListener(new EditorToolClickListener(this));
        findViewById(R.id.editor_view).setOnClickListener(new EditorViewClickListener(this));
        findViewById(R.id.editor_confirm).setOnClickListener(new EditorConfirmClickListener(this));
        findViewById(R.id.editor_bottom).setOnClickListener(new EditorBottomClickListener(this));
        // onCreate runs on the UI thread, so this load is queued on the background executor and
        // onCreate returns before loading has finished.
        load();
    }

    @Override
    void load() {
        // On the UI thread the work moves to a background task and this call returns; on any other
        // thread the base load runs inline.
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new EditorLoadTask(this, "", ""));
            return;
        }
        super.load();
    }

    @Override
    void refresh() {
        // Off the UI thread the refresh is posted and this returns immediately, so the calling
        // background thread never waits for the view work.
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorRefreshRunnable(this));
            return;
        }
        super.refresh();
    }

    @Override
    void reset() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorResetRunnable(this));
            return;
        }
        super.reset();
    }

    @Override
    void reload() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorReloadRunnable(this));
            return;
        }
        super.reload();
    }

    @Override
    void update() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorUpdateRunnable(this));
            return;
        }
        super.update();
    }

    @Override
    void selectIndex(int index) {
        if (UiThread.isCurrent()) {
            // The chosen index travels inside the task, so the background run sees the value given
            // here even if another selection follows.
            BackgroundExecutor.execute(new EditorIndexTask(this, "", "", index));
            return;
        }
        super.selectIndex(index);
    }

    @Override
    void animateFacePart(FacePart part, int index, Animation in, Animation out) {
        if (!UiThread.isCurrent()) {
            // The part, index and both animations are captured in the runnable and reach the base
            // method unchanged once on the UI thread.
            UiThread.post(new EditorAnimationRunnable(this, part, index, in, out));
            return;
        }
        super.animateFacePart(part, index, in, out);
    }

    @Override
    void loadUri(Uri uri, int position) {
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorUriRunnable(this, uri, position));
            return;
        }
        super.loadUri(uri, position);
    }

    @Override
    void flag(boolean enabled) {
        if (UiThread.isCurrent()) {
            // Like load, flag is kept off the UI thread; the enabled value is carried by the task.
            BackgroundExecutor.execute(new EditorFlagTask(this, "", "", enabled));
            return;
        }
        super.flag(enabled);
    }

    @Override
    void showMessage(String message) {
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorMessageRunnable(this, message));
            return;
        }
        super.showMessage(message);
    }

    @Override
    void onResult(int requestCode, Intent data) {
        if (UiThread.isCurrent()) {
            // The request code and result intent are carried to the background task, so onResult
            // never does its work on the UI thread.
            BackgroundExecutor.execute(new EditorResultTask(this, "", "", requestCode, data));
            return;
        }
        super.onResult(requestCode, data);
    }

    @Override
    void preview() {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new EditorPreviewTask(this, "", ""));
            return;
        }
        super.preview();
    }

    @Override
    void save() {
        // save is a UI-side step: background callers post it rather than touching views from their
        // own thread.
        if (!UiThread.isCurrent()) {
            UiThread.post(new EditorSaveRunnable(this));
            return;
        }
        super.save();
    }

    @Override
    void restore() {
        if (UiThread.isCurrent()) {
            // restore is sent to the background when requested from the UI thread, in the same way
            // as load and preview.
            BackgroundExecutor.execute(new EditorRestoreTask(this, "", ""));
            return;
        }
        super.restore();
    }
}
