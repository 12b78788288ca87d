/*
 * Runnable that calls the splash activity's startMain when run, so leaving the splash screen can
 * be scheduled.
 */
package com.jalnenex.shakeface.ui;

final class SplashActivityRunnable
  implements Runnable
{
  final SplashActivity_ activity;
  
  SplashActivityRunnable(SplashActivity_ splashActivity)
  {
    activity = splashActivity;
  }
  
  @Override
  public final void run()
  {
    activity.startMain();
  }
}
