/*
 * Click listener that forwards any click to the camera activity's onSwitchCameraClick, whichever
 * view was clicked.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraSwitchClickListener
  implements View.OnClickListener
{
  final CameraActivity_ activity;
  
  CameraSwitchClickListener(CameraActivity_ cameraActivity)
  {
    activity = cameraActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.onSwitchCameraClick();
  }
}
