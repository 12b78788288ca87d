package com.jalnenex.shakeface.ui;

import android.view.View;

/**
 * Every page tap goes to the same callback; the page index is not passed on.
 */
final class PagerClickListener implements View.OnClickListener {
    final GalleryPagerAdapter adapter;

    PagerClickListener(GalleryPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.clickCallback.onImageClick();
    }
}
