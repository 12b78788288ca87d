package com.jalnenex.shakeface.util;

import android.content.Context;

import com.jalnenex.shakeface.ShakeFaceApplication;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Flurry wrappers that do nothing when ShakeFaceApplication.DEBUG is set, and swallow every
 * exception.
 */
public final class AnalyticsUtils {

    /**
     * Record an event in Flurry. Flurry Analytics will not be used on debug.
     */
    public static void logEvent(String eventName, String... argv) {
        if (!ShakeFaceApplication.DEBUG) {
            try {
                // argv holds key, value pairs: even indexes are keys, odd indexes are values.
                // Pairs with a null key or value are dropped, a trailing key without a value is
                // ignored, and a repeated key keeps its last value. Example: ("screen", "home",
                // "src") logs {screen=home}.
                if (argv != null && argv.length >= 2) {
                    final Map<String, String> map = new HashMap<String, String>();
                    String key = null;

                    for (int i = 0; i < argv.length; i++) {
                        if (i % 2 == 0) {
                            key = argv[i];
                        } else {
                            final String value = argv[i];
                            if (key != null && value != null) {
                                map.put(key, value);
                            }
                        }
                    }
                    FlurryAgent.logEvent(eventName, map);
                } else {
                    // Fewer than two arguments logs the event with no parameters.
                    FlurryAgent.logEvent(eventName);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Open a Flurry session on the context. Flurry Analytics will not be used on debug.
     */
    public static void startSession(Context context) {
        if (!ShakeFaceApplication.DEBUG) {
            try {
                FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Close the Flurry session on the context. Flurry Analytics will not be used on debug.
     */
    public static void endSession(Context context) {
        if (!ShakeFaceApplication.DEBUG) {
            try {
                FlurryAgent.onEndSession(context);
            } catch (Exception ex) {
            }
        }
    }
}
