/*
 * Click handler for a grid thumbnail. It plays a bounce-squeeze animation on the tapped view and
 * leaves reporting the pick to the end of that animation.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakefacer.R;

final class ThumbClickListener implements View.OnClickListener {
    final GalleryGridAdapter adapter;
    final FaceRecord item;
    /**
     * Flat index of the record in the adapter's list, not the row position.
     */
    final int position;

    ThumbClickListener(GalleryGridAdapter adapter, FaceRecord item,
                       int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final BounceAnimationListener listener = new BounceAnimationListener(this);

        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.thumb_bounce_squeeze);

        // The animation resource's duration is overridden to 200 ms. The pick is reported only
        // when the animation ends, through BounceAnimationListener.
        animation.setDuration(200);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
