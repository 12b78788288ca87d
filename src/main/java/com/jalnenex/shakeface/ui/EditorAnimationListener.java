/*
 * Keeps the editor activity's animationFinished flag in step with an animation: false once it
 * starts, true once it ends.
 */
package com.jalnenex.shakeface.ui;

import android.view.animation.Animation;

final class EditorAnimationListener
  implements Animation.AnimationListener
{
  final EditorActivity activity;
  
  EditorAnimationListener(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    activity.animationFinished = true;
  }
  
  /**
   * A repeat leaves the flag as it is.
   */
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation)
  {
    activity.animationFinished = false;
  }
}
