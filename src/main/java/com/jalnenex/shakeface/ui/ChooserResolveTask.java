/*
 * Background executor task that hands one chosen ResolveInfo to the chooser activity's resolve
 * method, queued with no delay under the given id and serial.
 */
package com.jalnenex.shakeface.ui;

import org.androidannotations.api.BackgroundExecutor;

import android.content.pm.ResolveInfo;

final class ChooserResolveTask
  extends BackgroundExecutor.Task
{
  final ChooserActivity_ activity;
  final ResolveInfo info;
  
  ChooserResolveTask(ChooserActivity_ chooserActivity, String taskId, String serial, ResolveInfo resolveInfo)
  {
    super(taskId, 0, serial);
    activity = chooserActivity;
    info = resolveInfo;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      activity.resolve(info);
    }
    catch (Throwable throwable)
    {
      // Throwables go to the default uncaught-exception handler, so a failure in resolve still
      // surfaces.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
