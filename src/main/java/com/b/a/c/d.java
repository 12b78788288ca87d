package com.b.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class d {

	private static volatile boolean Nq;

	public static void a(String message, Object... args) {
		a(Log.DEBUG, null, message, args);
	}

	public static void b(String message, Object... args) {
		a(Log.INFO, null, message, args);
	}

	public static void c(String message, Object... args) {
		a(Log.WARN, null, message, args);
	}

	public static void e(Throwable t) {
		a(Log.ERROR, t, null);
	}

	public static void d(String message, Object... args) {
		a(Log.ERROR, null, message, args);
	}

	private static void a(int priority, Throwable ex, String message,
			Object... args) {
		// While Nq is true, every level is silenced, errors included.
		if (Nq)
			return;
		// Without args the message is printed unformatted, so a literal % needs no escaping.
		if (args.length > 0) {
			message = String.format(message, args);
		}
		if (ex != null) {
			if (message == null) {
				message = ex.getMessage();
			}
			message = String.format("%1$s\n%2$s", message,
					Log.getStackTraceString(ex));
		}
		Log.println(priority, ImageLoader.TAG, message);
	}
}
