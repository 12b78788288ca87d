/*
 * Second binding callback for the editor, writing the same billingService field: set to the typed
 * interface on connect, nulled on disconnect.
 */
package com.jalnenex.shakeface.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class EditorBillingConnectionAlt
  implements ServiceConnection
{
  final EditorActivity activity;
  
  EditorBillingConnectionAlt(EditorActivity editorActivity)
  {
    activity = editorActivity;
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    // Dropping the reference leaves no stale service object after the binding is lost.
    activity.billingService = null;
  }
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // The raw binder is converted through the AIDL stub into the billing interface.
    activity.billingService = IInAppBillingService.Stub.asInterface(binder);
  }
}
