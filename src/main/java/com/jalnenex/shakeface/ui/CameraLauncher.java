/*
 * Opens the camera screen: the explicit intent for CameraActivity_ is built once from the given
 * context and reused by each start call.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.content.Intent;

public final class CameraLauncher
{
  private Context context;
  private final Intent launchIntent;
  
  public CameraLauncher(Context context)
  {
    this.context = context;
    launchIntent = new Intent(context, CameraActivity_.class);
  }
  
  public final void start()
  {
    context.startActivity(launchIntent);
  }
}
