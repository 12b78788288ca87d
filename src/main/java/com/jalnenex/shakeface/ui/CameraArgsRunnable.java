package com.jalnenex.shakeface.ui;

/**
 * Holds a flag and text from construction, so a later run passes exactly those values.
 */
final class CameraArgsRunnable
  implements Runnable
{
  final CameraActivity_ activity;
  final boolean flag;
  final String text;
  
  CameraArgsRunnable(CameraActivity_ cameraActivity, boolean flag, String text)
  {
    activity = cameraActivity;
    this.flag = flag;
    this.text = text;
  }
  
  @Override
  public final void run()
  {
    activity.onPictureSaved(flag, text);
  }
}
