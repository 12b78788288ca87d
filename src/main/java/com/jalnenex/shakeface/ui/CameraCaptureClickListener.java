/*
 * Click listener that forwards any click to the camera activity's onCaptureClick, whichever view
 * was clicked.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraCaptureClickListener
  implements View.OnClickListener
{
  final CameraActivity_ activity;
  
  CameraCaptureClickListener(CameraActivity_ cameraActivity)
  {
    activity = cameraActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.onCaptureClick();
  }
}
