package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.b.a.b.e_2;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.util.UriUtils;

import java.util.ArrayList;

/**
 * Gallery view pager adapter
 */
public final class GalleryPagerAdapter extends android.support.v4.view.i {
    /**
     * One page per record, in list order.
     */
    private ArrayList<FaceRecord> photos;
    private Context context;
    private ViewGroup container;
    private com.b.a.b.d_2 displayOptions;
    private com.b.a.b.f imageLoader;

    ImageClickCallback clickCallback;

    public GalleryPagerAdapter(Context context, ArrayList<FaceRecord> photos,
                               ImageClickCallback clickCallback) {
        this.context = context;
        this.photos = photos;
        this.clickCallback = clickCallback;

        displayOptions = new e_2()
                .a(com.b.a.b.a.e.IN_SAMPLE_POWER_OF_2)
                .fj()
                .fk()
                .a(Bitmap.Config.RGB_565)
                .fi()
                .fl();
        imageLoader = com.b.a.b.f.fm();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    /**
     * Shows the loader's image at once, then BitmapLoadTask swaps in a larger decode when it
     * finishes. The returned view also serves as the page key, which the overrides below depend
     * on.
     */
    private View createImageView(ViewGroup container, int position) {
        this.container = container;
        final FaceRecord item = photos.get(position);

        // Load image to view
        ImageView photoView = new ImageView(context);
        imageLoader.a(UriUtils.toFileUri(item.faceUrl), photoView, displayOptions);
        // Decode a screen-sized bitmap in the background and swap it in
        BitmapLoadTask task = new BitmapLoadTask(this, photoView);
        // If the task cannot start, the page keeps the loader's image.
        try {
            task.execute(item.faceUrl);
        } catch (Exception ignore) { }

        // Click event
        photoView.setOnClickListener(new PagerClickListener(this));

        // Add view to container
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    /**
     * Creates the page view for this position and attaches it to the container.
     */
    @Override
    public Object a(ViewGroup container, int position) {
        return createImageView(container, position);
    }

    /**
     * Removes the view that the page-creating override returned.
     */
    @Override
    public void a(ViewGroup container, Object object) {
        container.removeView((View)object);
    }

    /**
     * Page key and page view are the same object, so an identity check is enough.
     */
    @Override
    public boolean a(View view, Object object) {
        return (view == object);
    }
}
