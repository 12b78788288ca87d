/*
 * A remote binder gives null here, where the generated AIDL Stub would wrap it in a Proxy.
 */
package com.android.vending.billing;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Play billing service's interface, which no device here provides. It holds only
 * what the app calls: Stub.asInterface. Nothing is ever bought through it.
 */
public interface IInAppBillingService extends IInterface {
	abstract class Stub {
		/**
		 * Returns the binder's own billing interface when it has one, else null: no billing
		 * service runs here, so the app never gets one.
		 */
		public static IInAppBillingService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
			return (local instanceof IInAppBillingService) ? (IInAppBillingService) local : null;
		}
	}
}
