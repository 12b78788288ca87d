/*
 * Caches the three image views and three labels of one grid row. It is stored in the row's tag so
 * that recycled rows skip the view lookups.
 */
package com.jalnenex.shakeface.ui;

import android.widget.TextView;

import com.jalnenex.shakeface.ui.custom.BorderImageView;

/**
 * UI view holder for lists
 */
final class GalleryViewHolder {
    BorderImageView firstImage;
    BorderImageView secondImage;
    BorderImageView thirdImage;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
}
