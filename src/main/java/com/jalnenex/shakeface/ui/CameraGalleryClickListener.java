/*
 * Click listener that forwards any click to the camera activity's onGalleryClick, without looking
 * at the clicked view.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraGalleryClickListener
  implements View.OnClickListener
{
  final CameraActivity_ activity;
  
  CameraGalleryClickListener(CameraActivity_ cameraActivity)
  {
    activity = cameraActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.onGalleryClick();
  }
}
