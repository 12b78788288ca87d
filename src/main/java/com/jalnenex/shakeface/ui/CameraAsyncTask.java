package com.jalnenex.shakeface.ui;

final class CameraAsyncTask
  extends a.a.a.b
{
  final CameraActivity_ activity;
  
  CameraAsyncTask(CameraActivity_ cameraActivity, String taskId, String serial)
  {
    super(taskId, serial);
    activity = cameraActivity;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      CameraActivity_.access$400(activity);
    }
    catch (Throwable throwable)
    {
      // Anything thrown goes to the process-wide default handler instead of escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
