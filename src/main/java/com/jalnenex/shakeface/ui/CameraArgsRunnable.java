/*
 * Wraps a picture-save result, a success flag and a file path, in a Runnable that later passes
 * both to the camera activity's onPictureSaved.
 */
package com.jalnenex.shakeface.ui;

final class CameraArgsRunnable
  implements Runnable
{
  final CameraActivity_ activity;
  final boolean saved;
  final String path;
  
  CameraArgsRunnable(CameraActivity_ cameraActivity, boolean saved, String path)
  {
    activity = cameraActivity;
    this.saved = saved;
    this.path = path;
  }
  
  @Override
  public final void run()
  {
    activity.onPictureSaved(saved, path);
  }
}
