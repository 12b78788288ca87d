/*
 * Lays out face records as a grid of rows, each holding three square thumbnails with name labels.
 * getCount turns the record count into a row count, and getView maps row p to records 3p, 3p+1 and
 * 3p+2. Each cell is filled through the shared image loader, or blanked once it falls past the
 * last record. A filled cell gets a ThumbClickListener, which bounces the thumbnail and then
 * reports the pick through the listener field. Rows are recycled through a GalleryViewHolder
 * stored in each row view's tag.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.ui.custom.BorderImageView;
import com.jalnenex.shakeface.util.DpUtils;
import com.jalnenex.shakeface.util.StringUtils;
import com.jalnenex.shakeface.util.UriUtils;
import com.jalnenex.shakefacer.R;

import java.util.List;

/**
 * View adapter for gallery grid
 */
public final class GalleryGridAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, so later changes to it show up in the next
     * getCount and getView calls.
     */
    protected List<FaceRecord> items;

    private LayoutInflater inflater;
    private int imageSize;
    private int layout;
    private Context context;

    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    /**
     * Package-visible so that BounceAnimationListener can reach it through
     * ThumbClickListener.adapter once a thumbnail's bounce ends.
     */
    GalleryPickListener listener;

    public GalleryGridAdapter(Context c, List<FaceRecord> records, GalleryPickListener listener) {
        context = c;
        this.listener = listener;
        layout = R.layout.gallery_list_item_3column;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        items = records;
        final int imagePaddings = 2 * DpUtils.dpToPx(6);
        final int imageMargins = 2 * 2 * DpUtils.dpToPx(3);
        // Cell side in pixels is the screen width minus two 6dp paddings and four 3dp margins,
        // split three ways. If 1dp is 3px on a 1080px screen, this gives (1080 - 36 - 36) / 3 =
        // 336.
        imageSize = (AppConfig.screenWidth - imagePaddings - imageMargins) / 3;

        // Configure image loader options
        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheInMemory()
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading()
                .build();

        // The options built above decode at a power-of-two downsample in RGB_565 (two bytes per
        // pixel) and cache in memory and on disk. They also reset the view before each load, so a
        // recycled cell does not keep showing an old face while the new one loads.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last row still counts. Seven records give 7/3 = 2 plus 1, which
        // is 3 rows; six records give 2 rows; an empty list gives 0.
        int mod = items.size() % 3 == 0 ? 0 : 1;
        return items.size()/3 + mod;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Forces a cell to the square size computed in the constructor. This runs once per inflated
     * row, and recycled rows keep these layout params.
     */
    private void applyImageSize(ImageView image) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = imageSize;
        params.height = imageSize;
        image.setLayoutParams(params);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GalleryViewHolder holder = null;
        if (view == null) {
            // Inflate a new row
            view = inflater.inflate(layout, viewGroup, false);
            holder = new GalleryViewHolder();
            holder.firstImage = (BorderImageView)view.findViewById(R.id.image1);
            holder.secondImage = (BorderImageView)view.findViewById(R.id.image2);
            holder.thirdImage = (BorderImageView)view.findViewById(R.id.image3);
            holder.firstText = (TextView)view.findViewById(R.id.text1);
            holder.secondText = (TextView)view.findViewById(R.id.text2);
            holder.thirdText = (TextView)view.findViewById(R.id.text3);
            applyImageSize(holder.firstImage);
            applyImageSize(holder.secondImage);
            applyImageSize(holder.thirdImage);
            // Associate holder
            view.setTag(holder);
        } else {
            // A recycled row already has its holder and sized cells from the inflate branch above.
            holder = (GalleryViewHolder)view.getTag();
        }

        // Initialize
        holder.firstImage.setImageDrawable(null);
        holder.secondImage.setImageDrawable(null);
        holder.thirdImage.setImageDrawable(null);
        // Labels are cleared along with the images so a recycled row never shows a stale name,
        // even where the new record has none.
        holder.firstText.setText("");
        holder.secondText.setText("");
        holder.thirdText.setText("");
        view.invalidate();

        // Fill UI view components
        final int COLUMN = 3;
        for (int viewId = 0; viewId < COLUMN; ++viewId) {
            // Flat record index for this cell: row 2, column 1 gives 2 * 3 + 1 = 7.
            int index = position * COLUMN + viewId;

            BorderImageView image = null;
            TextView text = null;

            // Looks the cell's views up again and stores them back into the holder.
            switch (viewId) {
                case 0:
                    image = (BorderImageView)view.findViewById(R.id.image1);
                    text = (TextView)view.findViewById(R.id.text1);
                    holder.firstImage = image;
                    holder.firstText = text;
                    break;
                case 1:
                    image = (BorderImageView)view.findViewById(R.id.image2);
                    text = (TextView)view.findViewById(R.id.text2);
                    holder.secondImage = image;
                    holder.secondText = text;
                    break;
                case 2:
                    image = (BorderImageView)view.findViewById(R.id.image3);
                    text = (TextView)view.findViewById(R.id.text3);
                    holder.thirdImage = image;
                    holder.thirdText = text;
                    break;
            }

            // Cells in range get a fresh clickable, bordered state, because a recycled cell may
            // have been made inert by the branch below.
            if (index < items.size()) {
                text.setText(null);
                image.setImageBitmap(null);
                image.setClickable(true);
                image.setDrawBorder(true);

                FaceRecord item = items.get(index);

                // An empty or absent name leaves the label as cleared above.
                if (!StringUtils.isEmpty(item.name)) {
                    text.setText(item.name);
                }

                // The stored path is turned into a file URI for the loader. A record without a
                // path keeps the empty image set above.
                if (item != null && item.faceUrl != null) {
                    imageLoader.displayImage(UriUtils.toFileUri(item.faceUrl), image, displayOptions);
                }

                // Handle click
                image.setOnClickListener(new ThumbClickListener(this, item, index));

            } else {
                // Blank when out of index range
                text.setText(null);
                // With seven records, row 2 covers indices 6, 7 and 8, so cells 7 and 8 end up
                // here. They are made inert: no border, no click or long-click handler, and a
                // transparent image instead of a face.
                image.setSelected(false);
                image.setClickable(false);
                image.setDrawBorder(false);
                image.setOnClickListener(null);
                image.setOnLongClickListener(null);
                image.setImageResource(R.drawable.transparent);
            }
        }

        return view;
    }
}
