/*
 * Writes PNG files from camera image bytes or from a layout's drawing cache. saveCroppedImage
 * decodes the bytes and turns them to portrait, mirroring for camera id 1, while
 * saveLayoutSnapshot takes the cache bitmap; both then stretch to 960 by 1280 and keep a window
 * 60% wide and 60% high, starting 20% in from the left and 15% down. saveWithWatermark instead
 * draws a watermark onto the full-size cache bitmap and writes it unscaled. Each returns true only
 * once its file has been written and closed.
 */
package com.jalnenex.shakeface.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakefacer.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ImageSaver {
    /**
     * Save image from the raw data to the file at outFile
     */
    public static boolean saveCroppedImage(String outFile, byte[] rawData, int cameraId) {
        boolean success = false;

        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(rawData, 0, rawData.length);

            // Rotation 90 here only marks a portrait input, taller than wide; it selects the
            // matrix below.
            int rotation = (bitmap.getHeight() > bitmap.getWidth()) ? 90 : 0;

            Matrix matrix = new Matrix();
            // Camera id 1: landscape input turns -90 degrees, portrait 180, then the image is
            // mirrored horizontally. Other cameras: landscape turns 90, portrait stays as is.
            if (cameraId == 1) {
                if (rotation == 0)
                    matrix.postRotate(-90);
                else
                    matrix.postRotate(180);
                matrix.postScale(-1, 1);
            } else {
                if (rotation == 0)
                    matrix.postRotate(90);
            }
            System.gc();
            // The rotated copy must exist before the decoded source is recycled. Without a turn,
            // createBitmap hands back the source itself, which must then stay.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            // The size is fixed whatever the input's aspect ratio, so the image is stretched to
            // fit. The crop below then takes x from 192, y from 192, 576 wide and 768 high.
            Bitmap scaled = Bitmap.createScaledBitmap(rotated, 960, 1280, false);

            rotated.recycle();

            // crop bitmap
            Bitmap cropped = Bitmap.createBitmap(scaled, (int) (scaled.getWidth() * 0.2), (int) (scaled.getHeight() * 0.15),
                    (int) (scaled.getWidth() * 0.6), (int) (scaled.getHeight() * 0.6));

            File file = new File(outFile);
            try (FileOutputStream outStream = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(outStream)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            }
            // Reached only after the try-with-resources has closed the stream; an exception before
            // this skips the recycles too.
            success = true;
            scaled.recycle();
            cropped.recycle();
        } catch (Exception ex) {
            ex.getMessage();
        }

        return success;
    }

    /**
     * Save the snapshot of a layout to the disk
     */
    public static boolean saveLayoutSnapshot(String outPath, FrameLayout layout) {
        Bitmap scaled;
        Bitmap cropped;
        boolean success = false;

        try {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            // Enabling and building the cache gives a bitmap of what the layout currently draws.
            Bitmap original = layout.getDrawingCache();

            // Same stretch and crop as saveCroppedImage; the scaled copy must exist before the
            // cache is destroyed and its bitmap recycled.
            scaled = Bitmap.createScaledBitmap(original, 960, 1280, false);
            layout.destroyDrawingCache();
            original.recycle();

            cropped = Bitmap.createBitmap(scaled, (int) (scaled.getWidth() * 0.2), (int) (scaled.getHeight() * 0.15),
                    (int) (scaled.getWidth() * 0.6), (int) (scaled.getHeight() * 0.6));

            File file = new File(outPath);
            try (FileOutputStream outStream = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(outStream)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            }
            success = true;
        } catch (Exception ex) {
            ex.getMessage();
            // A failure returns false at once without recycling the intermediate bitmaps.
            return success;
        }

        // Recycling is kept apart so a failure here cannot change the result already set.
        try {
            scaled.recycle();
            cropped.recycle();
        } catch (Exception ex) {
            ex.getMessage();
        }

        return success;
    }

    /**
     * Save layout snapshot with watermark to the disk
     */
    public static boolean saveWithWatermark(String path, Context context, FrameLayout layout) {
        boolean success;
        // Watermark box: the thumbRect size scaled by scaleFactor, set in from the screen's right
        // and bottom edges by thumbRect[0] and thumbRect[1] times scaleFactor. Example: screen
        // 1080 wide, scaleFactor 2, thumbRect {10, 20, 100, 50} gives a 200 by 100 box whose left
        // edge is at 1080 - 200 - 20 = 860.
        int wtWidth = (int) (AppConfig.scaleFactor * AppConfig.thumbRect[2]);
        int wtHeight = (int) (AppConfig.scaleFactor * AppConfig.thumbRect[3]);
        int wtX = (int) (AppConfig.screenWidth - wtWidth - AppConfig.scaleFactor * AppConfig.thumbRect[0]);
        int wtY = (int) (AppConfig.screenHeight - wtHeight - AppConfig.scaleFactor * AppConfig.thumbRect[1]);

        BitmapFactory.Options wtOptions = new BitmapFactory.Options();
        wtOptions.outHeight = wtHeight;
        wtOptions.outWidth = wtWidth;

        try {
            Bitmap content;
            Bitmap watermark;
            try {
                layout.setDrawingCacheEnabled(true);
                layout.buildDrawingCache();
                content = layout.getDrawingCache();

                watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.shakeface_watermark, wtOptions);

                // paste watermark over bitmap
                Canvas canvas = new Canvas(content);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                // This draws the watermark, scaled to its box, into the cache bitmap in place.
                canvas.drawBitmap(watermark, null, new Rect(wtX, wtY, wtX + wtWidth, wtY + wtHeight), paint);

                // save watermark + snapshot
                File file = new File(path);
                try (FileOutputStream outStream = new FileOutputStream(file);
                        BufferedOutputStream bos = new BufferedOutputStream(outStream)) {
                    content.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                }
                success = true;
            } catch (Exception ex) {
                ex.getMessage();
                success = false;
                // The finally block below still runs on this early return and destroys the cache.
                return success;
            }

            try {
                watermark.recycle();
                // The cache bitmap is recycled here, before the finally block destroys the cache.
                content.recycle();
            } catch (Exception ex) {
                ex.getMessage();
            }

            return success;
        } finally {
            layout.destroyDrawingCache();
        }
    }
}
