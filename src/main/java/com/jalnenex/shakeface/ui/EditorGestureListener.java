/*
 * Turns flings into editor navigation: vertical swipes step between targets and horizontal swipes
 * step between faces, handled only while an edit target exists.
 */
package com.jalnenex.shakeface.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalnenex.shakeface.util.SwipeGesture;

final class EditorGestureListener
  extends GestureDetector.SimpleOnGestureListener
{
  final EditorActivity activity;
  
  EditorGestureListener(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY)
  {
    if (activity.editTarget != null) {
      try
      {
        SwipeGesture gesture = new SwipeGesture(startEvent, endEvent, velocityX, velocityY);
        // Directions are checked in the order up, down, left, right, so a fling that matches
        // several triggers only the first.
        if (gesture.isSwipeUp()) {
          activity.previousTarget();
        } else if (gesture.isSwipeDown()) {
          activity.nextTarget();
        } else if (gesture.isSwipeLeft()) {
          activity.previousFace();
        } else if (gesture.isSwipeRight()) {
          activity.nextFace();
        }
      }
      catch (Exception exception)
      {
        // Exceptions from classifying the fling or from navigating are caught here and not
        // rethrown.
        exception.getMessage();
      }
    }
    // Returning false reports the fling as not consumed, even when navigation took place.
    return false;
  }
}
