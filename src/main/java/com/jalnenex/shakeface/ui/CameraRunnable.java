/*
 * Runnable that asks the camera activity to restart its preview when run.
 */
package com.jalnenex.shakeface.ui;

final class CameraRunnable
  implements Runnable
{
  final CameraActivity_ activity;
  
  CameraRunnable(CameraActivity_ cameraActivity)
  {
    activity = cameraActivity;
  }
  
  @Override
  public final void run()
  {
    activity.restartPreview();
  }
}
