/*
 * Routes every level through one private log method, which drops the call when logging is off,
 * formats the message with its arguments, appends a throwable's stack trace, and writes the result
 * with android.util.Log under ImageLoader.TAG.
 */
package com.b.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class L {

	private static volatile boolean loggingDisabled;

	public static void d(String message, Object... args) {
		log(Log.DEBUG, null, message, args);
	}

	public static void i(String message, Object... args) {
		log(Log.INFO, null, message, args);
	}

	public static void w(String message, Object... args) {
		log(Log.WARN, null, message, args);
	}

	public static void e(Throwable t) {
		log(Log.ERROR, t, null);
	}

	public static void e(String message, Object... args) {
		log(Log.ERROR, null, message, args);
	}

	private static void log(int priority, Throwable ex, String message,
			Object... args) {
		// While loggingDisabled is true, every level is silenced, errors included.
		if (loggingDisabled)
			return;
		// Without args the message is printed unformatted, so a literal % needs no escaping.
		if (args.length > 0) {
			message = String.format(message, args);
		}
		if (ex != null) {
			// e(Throwable) passes a null message, so the exception's own message heads the output;
			// if that is null too, the format prints the word null before the trace.
			if (message == null) {
				message = ex.getMessage();
			}
			message = String.format("%1$s\n%2$s", message,
					Log.getStackTraceString(ex));
		}
		Log.println(priority, ImageLoader.TAG, message);
	}
}
