/*
 * Background executor task that runs the camera activity's savePicture off the calling thread,
 * queued with zero delay under the given id and serial.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

final class CameraAsyncTask
  extends BackgroundExecutor.Task
{
  final CameraActivity_ activity;
  
  CameraAsyncTask(CameraActivity_ cameraActivity, String taskId, String serial)
  {
    super(taskId, 0, serial);
    activity = cameraActivity;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      activity.savePicture();
    }
    catch (Throwable throwable)
    {
      // Anything thrown is passed to the process-wide default uncaught-exception handler so it is
      // not lost inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
