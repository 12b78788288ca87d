/*
 * Click listener forwarding every click to the camera activity's onFlashClick; the clicked view is
 * not inspected.
 */
package com.jalnenex.shakeface.ui;

import android.view.View;

final class CameraFlashClickListener
  implements View.OnClickListener
{
  final CameraActivity_ activity;
  
  CameraFlashClickListener(CameraActivity_ cameraActivity)
  {
    activity = cameraActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.onFlashClick();
  }
}
