/*
 * Decodes image files at reduced size and turned upright by their EXIF orientation, writes bitmaps
 * as PNG files and marks activity windows secure. loadRotatedBitmap first asks computeSampling,
 * which reads only the bounds and orientation tag, for a sample size and a turn packed into an int
 * array. It then decodes with that sample size and, for a turn, copies through a rotation matrix
 * before recycling the decoded bitmap.
 */
package com.jalnenex.shakeface.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    /**
     * Candidate sample sizes in ascending order; computeSampling takes the first that brings the
     * longer edge below the requested size, or 64 when none does.
     */
    private static final int[] sampleSizes = {2, 4, 8, 12, 16, 24, 32, 64};

    /**
     * Loads the bitmap specified by the path and returns the Bitmap.
     *
     * @return the loaded bitmap, can be null.
     */
    public static Bitmap loadRotatedBitmap(String path, int requestedSize) {
        Bitmap bmp;
        Bitmap rotated;
        try {
            // Only entries 0 (sample size) and 5 (rotation in degrees) of the returned array are
            // used here.
            final int[] sampling = computeSampling(path, requestedSize);
            final int sampleSize = sampling[0];
            final int exifRotation = sampling[5];

            final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            sampleOptions.inScaled = false;
            sampleOptions.inDither = true;
            sampleOptions.inPurgeable = true;
            sampleOptions.inSampleSize = sampleSize;
            bmp = BitmapFactory.decodeFile(path, sampleOptions);

            // With no turn the decoded bitmap is returned as is, which is null if decoding failed.
            if (exifRotation == 0){
                return bmp;
            } else if (exifRotation == 90 || exifRotation == 180 || exifRotation == 270) {
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.postRotate(exifRotation);
                // If decoding returned null, getWidth throws and the catch returns null.
                rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), rotateMatrix, true);
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }

        try {
            // The decoded bitmap is recycled only now, after the rotated copy has been made from
            // it.
            recycleBitmap(bmp);
        } catch (Exception ex) {
            ex.getMessage();
        }
        return rotated;
    }

    /**
     * Computes the necessary sampling to predecode the Bitmap from the path, specified by the preferred size.
     *
     * @param requestedSize the preferred size to decode
     */
    private static int[] computeSampling(String path, int requestedSize){
        int longer = 0;
        int exifRotation = 0;
        int oriWidth = 0;
        int oriHeight = 0;
        int oriShorter = 0;
        int oriLonger = 0;
        int reWidth = 0;
        int reHeight = 0;

        // ****** Read EXIF tag (orientation) BEGIN *********** //
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are allocated, decodeFile returns null and only outWidth
        // and outHeight are filled.
        sampleOptions.inJustDecodeBounds = true;
        try {
            Bitmap src = BitmapFactory.decodeFile(path, sampleOptions);
            oriWidth = sampleOptions.outWidth;
            oriHeight = sampleOptions.outHeight;

            reWidth = sampleOptions.outWidth;
            reHeight = sampleOptions.outHeight;

            // These start as the stored width and height and are swapped below for 90 and 270, so
            // they end up as the upright width and height.
            oriShorter = sampleOptions.outWidth;
            oriLonger = sampleOptions.outHeight;

            ExifInterface exif = new ExifInterface(path);
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // If the file has no orientation tag the string is null, equals throws, and the catch
            // keeps rotation 0 with the sizes already read.
            if (orientString.equals(ExifInterface.ORIENTATION_NORMAL))
                exifRotation = 0;
            else if (orientString.equals("6")) {
                exifRotation = 90;
                // Tag values 6 and 8 are mapped to a quarter turn, so the upright image's width
                // and height swap.
                reWidth = sampleOptions.outHeight;
                reHeight = sampleOptions.outWidth;

                oriShorter = sampleOptions.outHeight;
                oriLonger = sampleOptions.outWidth;

            } else if (orientString.equals("3"))
                exifRotation = 180;
            else if (orientString.equals("8")) {
                exifRotation = 270;
                reWidth = sampleOptions.outHeight;
                reHeight = sampleOptions.outWidth;

                oriShorter = sampleOptions.outHeight;
                oriLonger = sampleOptions.outWidth;
            } else
                exifRotation = 0;
            recycleBitmap(src);
        } catch (Exception ex) {
            ex.getMessage();
        }
        // ****** Read EXIF tag (orientation) END *********** //

        int sampleSize = 1;
        // Example: an upright 3000 by 4000 image with requested size 1000 has longer 4000; 4000/2
        // and 4000/4 are not below 1000, 4000/8 is, so the sample size is 8.
        longer = (reWidth > reHeight) ? reWidth : reHeight;       // longer edge of camera file
        if (longer >= requestedSize) {
            int index = -1;
            for (int i = 0; i < sampleSizes.length; i++) {
                index++;
                if (longer / sampleSizes[i] < requestedSize) {
                    break;
                }
            }
            // index is where the loop stopped, or the last index if nothing stopped it.
            sampleSize = sampleSizes[index];
        } else {
            // already small enough, no subsampling
            sampleSize = 1;
        }

        int newWidth = oriShorter;
        int newHeight = oriLonger;
        // Scale
        if (oriShorter >= oriLonger) {
            if (oriShorter > requestedSize) {
                newWidth = oriShorter / sampleSize;
                newHeight = oriLonger / sampleSize;
            }
        } else {
            if (oriLonger > requestedSize) {
                newHeight = oriLonger / sampleSize;
                newWidth = oriShorter / sampleSize;
            }
        }

        // Array layout: sample size, scaled width, scaled height, stored width, stored height,
        // rotation, upright width, upright height.
        return new int[] {sampleSize, newWidth, newHeight, oriWidth, oriHeight, exifRotation, oriShorter, oriLonger};
    }

    /**
     * Saves the bitmap in the png formt to the destination
     */
    public static boolean saveBitmapAsPng(String destPath, Bitmap source) {
        boolean success = false;

        // create a file to write bitmap data
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole PNG is encoded into memory before the file is opened; the quality 100 is
        // ignored for PNG, which is lossless.
        source.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File f = new File(destPath);
        FileOutputStream fo = null;
        try {
            f.createNewFile();
            fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // Set only after every byte was written, so any IOException leaves the result false.
            success = true;
        } catch (IOException ex) {
            ex.getMessage();
        } finally {
            try {
                bytes.close();
            }
            catch(IOException ex) {}

            if(fo != null) {
                try {
                    fo.close();
                }
                catch(IOException ex) {}
            }
        }

        return success;
    }

    /**
     * Prevents the app from taking screenshots
     */
    public static void preventScreenshots(Activity activity) {
        // Passing FLAG_SECURE as both value and mask changes only that flag on the window.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Skips null and already recycled bitmaps, so the null result of a bounds-only decode can be
     * passed in.
     */
    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
