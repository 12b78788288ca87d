/*
 * Page listener that keeps the activity's currentPage equal to whichever pager page was last
 * selected.
 */
package com.jalnenex.shakeface.ui;

final class GalleryPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final GalleryViewActivity activity;

    GalleryPageChangeListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }
}
