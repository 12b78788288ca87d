/*
 * Pages through all stored faces, one per page, and toggles a menu on tap. Delete asks first; on
 * confirmation it removes the current face and calls refresh again. Edit opens the editor on the
 * current face, and share hands its picture on. refresh keeps currentPage within the list and
 * closes the screen once no faces remain.
 */
package com.jalnenex.shakeface.ui;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakefacer.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One saved face a page; tapping shows the menu to delete, edit or share it.
 */
public class GalleryViewActivity extends AnalyticsActivity {
    ViewPager pager;
    View menu;
    ArrayList<FaceRecord> faces;
    int currentPage;

    /** [ui] Loads the faces into the pager, at initPosition, else at the facekey's page. */
    void refresh() {
        // The starting page is taken from the intent only on the first refresh, when faces is
        // still null; later refreshes keep the current page.
        boolean first = faces == null;
        faces = FaceRepositoryImpl.getInstance().findAll();
        if (faces.isEmpty()) {
            // With no faces left, for example after deleting the last one, the screen closes
            // rather than showing an empty pager.
            finish();
            return;
        }
        if (first) {
            Integer initPosition = (Integer) getIntent().getSerializableExtra("initPosition");
            currentPage = initPosition != null ? initPosition : pageOf(getIntent().getIntExtra("facekey", -1));
        }
        // The page is clamped after a deletion: with five faces and page 4 showing, deleting
        // leaves four faces and page 3.
        currentPage = Math.min(currentPage, faces.size() - 1);
        pager.setAdapter(new GalleryPagerAdapter(this, faces, new ImageClickHandler(this)));
        pager.setCurrentItem(currentPage);
    }

    int pageOf(int faceKey) {
        for (int i = 0; i < faces.size(); i++) {
            if (faces.get(i).faceKey == faceKey) {
                return i;
            }
        }
        // An unknown key, including the default -1, opens the first page.
        return 0;
    }

    void handleImageClick() {
        menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onDeleteClick() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.gallery_delete_message)
                .setPositiveButton(R.string.ok, new GalleryConfirmListener(this))
                .setNegativeButton(R.string.cancel, new GalleryCancelListener(this))
                .show();
    }

    static void onDialogConfirmed(GalleryViewActivity activity) {
        // The face deleted is the one on the current page, read before refresh reloads the list.
        FaceRepositoryImpl.getInstance().delete(activity.faces.get(activity.currentPage).faceKey);
        GalleryViewActivity_.refresh(activity);
    }

    void onEditClick() {
        new EditorLauncher(this).withFace(faces.get(currentPage)).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    void onShareClick() {
        MultiShareHelper.shareImages(this, this, Arrays.asList(faces.get(currentPage).faceUrl));
    }
}
