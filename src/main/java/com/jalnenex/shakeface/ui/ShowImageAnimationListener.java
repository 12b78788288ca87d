/*
 * Animation callback that makes an image view visible as its animation begins. This lets the view
 * stay hidden until then and appear in step with the animation.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.jalnenex.shakeface.ui.custom.AnimationListenerAdapter;

final class ShowImageAnimationListener extends AnimationListenerAdapter {
    final MainActivity activity;
    final ImageView imageView;

    ShowImageAnimationListener(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        imageView.setVisibility(View.VISIBLE);
    }
}
