/*
 * Animation callback that reports a pick only after a thumbnail's bounce has ended. It passes the
 * record's faceKey and its flat grid index to the grid adapter's listener.
 */
package com.jalnenex.shakeface.ui;

import android.view.animation.Animation;

import com.jalnenex.shakeface.ui.custom.AnimationListenerAdapter;

final class BounceAnimationListener extends AnimationListenerAdapter {
    final ThumbClickListener clickListener;

    BounceAnimationListener(ThumbClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        clickListener.adapter.listener.onPick(clickListener.item.faceKey, clickListener.position);
    }
}
