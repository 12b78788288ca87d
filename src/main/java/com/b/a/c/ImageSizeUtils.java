/*
 * Works out how large a decoded image should be for an ImageView, and how much to subsample the
 * source to reach that size. defineTargetSizeForView settles width and height separately, each
 * through a fixed chain of fallbacks: the measured size, the layout parameters, the view's own
 * maximum read by reflection, the caller's maximum, and finally the display size.
 * computeImageSampleSize turns a source size and such a target into an integer divisor. It either
 * doubles in powers of two or takes a plain integer ratio, and picks between the two sides
 * according to whether the view fits the image inside or crops it. The methods share no state.
 */
package com.b.a.c;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Computes target sizes and sample sizes used when decoding images.
 */
public final class ImageSizeUtils {
	/**
	 * Defines target size for an image view. Size is based on the view's
	 * actual size, its layout parameters, its <b>maximum</b> sides values,
	 * the given maximums and finally the display size.<br/>
	 * It's <b>not guaranteed</b> that the returned size will be less or equal
	 * to the given maximums.
	 * 
	 * @param imageView
	 *            target view
	 * @param maxWidth
	 *            width used when no width can be taken from the view
	 * @param maxHeight
	 *            height used when no height can be taken from the view
	 * @return Target size for the image view. Never <b>null</b>.
	 */
	public static ImageSize defineTargetSizeForView(
			ImageView imageView, int maxWidth, int maxHeight) {
		// The display metrics are read up front because they are the last fallback for both sides.
		DisplayMetrics displayMetrics = imageView.getContext().getResources()
				.getDisplayMetrics();
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// A WRAP_CONTENT side starts at 0, so the fallbacks below decide it.
		int width = (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) ? 0
				: imageView.getWidth(); // Get actual view width
		// The layout sizes MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay non-positive here, so the
		// next fallback still runs.
		if (width <= 0 && layoutParams != null) {
			width = layoutParams.width;
		}
				// Before layout, getWidth() returns 0, so an unmeasured MATCH_PARENT view falls
				// through to the view's maximum width.
				if (width <= 0) {
		            width = getImageViewFieldValue(imageView, "mMaxWidth");
		        }
			
		// The caller's maxWidth is used only when the view gave nothing positive, and it may
		// itself be 0 or negative, which is why the display width follows.
		if (width <= 0) {
			width = maxWidth;
		}
		if (width <= 0) {
			width = displayMetrics.widthPixels;
		}
		// Height runs the same chain independently, so a view can take its width from the layout
		// and its height from the display.
		int height = (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) ? 0
				: imageView.getHeight(); // Get actual view height
		if (height <= 0 && layoutParams != null) {
			height = layoutParams.height;
		}
		
		if (height <= 0) {
            height = getImageViewFieldValue(imageView, "mMaxHeight");
        }
		
		if (height <= 0) {
			height = maxHeight;
		}
		if (height <= 0) {
			height = displayMetrics.heightPixels;
		}
		return new ImageSize(width, height);
	}

	// Reads a positive int field of ImageView by reflection; 0 if unavailable
	private static int getImageViewFieldValue(Object object, String fieldName) {
        try {
            Field f = ImageView.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            // If the field does not exist, getDeclaredField throws NoSuchFieldException. That
            // failure, or any access failure, is logged through L.e and the method returns 0,
            // which moves the caller to its next fallback.
            int fieldValue = (Integer) f.get(object);
            // Integer.MAX_VALUE is rejected along with non-positive values, so only a bounded
            // maximum is returned.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                return fieldValue;
            }   
        } catch (Exception e) {
        	L.e(e);
        }
        return 0;
    }
	
	/**
	 * Computes sample size for downscaling an image of the source size to the
	 * target size.
	 * 
	 * @param srcSize
	 *            Original image size
	 * @param targetSize
	 *            Target size
	 * @param viewScaleType
	 *            {@link ViewScaleType ScaleType} which is used by the view
	 * @param powerOf2Scale
	 *            <b>true</b> - if sample size should be a power of 2 (1, 2, 4, 8, ...)
	 * @return Computed sample size, at least 1
	 */
	public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize,
			ViewScaleType viewScaleType, boolean powerOf2Scale) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		// Integer ratios per side. Both target sides must be nonzero, or this division throws
		// ArithmeticException. A source smaller than its target gives 0, which is lifted to 1 at
		// the end.
		int widthScale = srcWidth / targetWidth;
		int heightScale = srcHeight / targetHeight;
		// A scale type matched by neither case leaves scale at 1, and a null viewScaleType makes
		// this switch throw NullPointerException.
		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2Scale) {
				// Integer halves divided by scale equal the source side divided by twice the
				// scale, so each test looks one doubling ahead.
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Keeps doubling while either half-side still reaches its target, so the decoded
				// image ends up within the target on both sides.
				while ((halfWidth / scale) >= targetWidth
						|| (halfHeight / scale) >= targetHeight) {
					scale *= 2;
				}
			} else {
				// Source 1000x800 with target 200x300 gives ratios 5 and 2, so FIT_INSIDE takes 5
				// and CROP takes 2.
				scale = Math.max(widthScale, heightScale); // max
			}
			break;
		case CROP:
			if (powerOf2Scale) {
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Stops as soon as either half-side falls below its target, so both decoded sides
				// stay at or above the target. Source 1000x800 with target 200x300 gives 2, where
				// FIT_INSIDE gives 4.
				while ((halfWidth / scale) >= targetWidth
						&& (halfHeight / scale) >= targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.min(widthScale, heightScale); // min
			}
			break;
		}

		if (scale < 1) {
			scale = 1;
		}

		return scale;
	}
}
