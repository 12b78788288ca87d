/*
 * Decodes one photo off the UI thread and puts it into an ImageView. The view is held only through
 * a weak reference, so a page dropped before decoding finishes can still be collected. The bitmap
 * travels as a one-element array from doInBackground to onPostExecute.
 */
package com.jalnenex.shakeface.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.util.BitmapUtils;

import java.lang.ref.WeakReference;

final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap[]> {
    private String path = "";
    private final WeakReference<ImageView> imageRef;
    final GalleryPagerAdapter adapter;

    public BitmapLoadTask(GalleryPagerAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.imageRef = new WeakReference<ImageView>(image);
    }

    @Override
    protected Bitmap[] doInBackground(String... params) {
        path = params[0];
        // The decode bound is 110% of the screen height: a height of 1920 gives (int) 2112.0 =
        // 2112.
        Bitmap result = BitmapUtils.loadRotatedBitmap(path, (int) (AppConfig.screenHeight * 1.1));
        return new Bitmap[] {result};
    }

    @Override
    protected void onPostExecute(Bitmap[] results) {
        final ImageView imageView = imageRef.get();
        // If the view has been collected, the finished bitmap is not shown anywhere.
        if (results != null && imageView != null) {
            imageView.setImageBitmap(results[0]);
        }
    }
}
