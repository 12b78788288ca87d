/*
 * Binds the pager, its page-change listener, the menu and the three menu buttons, then loads the
 * first set of pages. refresh is posted to the UI thread when called from another thread, and a
 * static hook lets other classes start it.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.jalnenex.shakefacer.R;

public final class GalleryViewActivity_ extends GalleryViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);
        pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setOnPageChangeListener(new GalleryPageChangeListener(this));
        menu = findViewById(R.id.gallery_menu);
        findViewById(R.id.gallery_delete).setOnClickListener(new GalleryDeleteClickListener(this));
        findViewById(R.id.gallery_edit).setOnClickListener(new GalleryEditClickListener(this));
        findViewById(R.id.gallery_share).setOnClickListener(new GalleryShareClickListener(this));
        // onCreate runs on the UI thread, so this refresh runs at once and picks the starting page
        // from the intent.
        refresh();
    }

    static GalleryViewIntentBuilder intent(Context context) {
        return new GalleryViewIntentBuilder(context);
    }

    /**
     * The dialog confirmation calls this, and it goes through the overridden refresh, so it also
     * works from another thread.
     */
    static void refresh(GalleryViewActivity activity) {
        activity.refresh();
    }

    @Override
    void refresh() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new GalleryRefreshRunnable(this));
            return;
        }
        super.refresh();
    }
}
