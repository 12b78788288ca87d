/*
 * Pages through face records one full-size photo at a time. Each page is a new ImageView that
 * instantiateItem adds to the pager's container. The shared image loader fills it first, then a
 * BitmapLoadTask decodes a bitmap bounded by the screen height and replaces it. Taps on any page
 * reach the ImageClickCallback through PagerClickListener.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.util.UriUtils;

import java.util.ArrayList;

/**
 * Gallery view pager adapter
 */
public final class GalleryPagerAdapter extends android.support.v4.view.PagerAdapter {
    private ArrayList<FaceRecord> photos;
    private Context context;
    private ViewGroup container;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    ImageClickCallback clickCallback;

    public GalleryPagerAdapter(Context context, ArrayList<FaceRecord> photos,
                               ImageClickCallback clickCallback) {
        this.context = context;
        this.photos = photos;
        this.clickCallback = clickCallback;

        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheInMemory()
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading()
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    private View createImageView(ViewGroup container, int position) {
        this.container = container;
        final FaceRecord item = photos.get(position);

        // Load image to view
        ImageView photoView = new ImageView(context);
        // Added first: the loader sizes the image from the view's layout params.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A quick, downsampled, cached image appears first while the larger decode runs.
        imageLoader.displayImage(UriUtils.toFileUri(item.faceUrl), photoView, displayOptions);
        // Decode a screen-sized bitmap in the background and swap it in
        BitmapLoadTask task = new BitmapLoadTask(this, photoView);
        // If the task cannot be scheduled, the exception is dropped and the page keeps the
        // loader's image.
        try {
            task.execute(item.faceUrl);
        } catch (Exception ignore) { }

        // Click event
        photoView.setOnClickListener(new PagerClickListener(this));

        // The view itself serves as the page key that isViewFromObject and destroyItem later
        // receive.
        return photoView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createImageView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
