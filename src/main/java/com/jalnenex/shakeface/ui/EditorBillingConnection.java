/*
 * Tracks the in-app billing service binding for the editor activity, publishing the typed service
 * interface on connect and clearing it on disconnect.
 */
package com.jalnenex.shakeface.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class EditorBillingConnection
  implements ServiceConnection
{
  final EditorActivity activity;
  
  EditorBillingConnection(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    // A null field marks the service as unavailable until the next connect.
    activity.billingService = null;
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // Stub.asInterface wraps the raw binder in the AIDL-generated interface.
    activity.billingService = IInAppBillingService.Stub.asInterface(binder);
  }
}
