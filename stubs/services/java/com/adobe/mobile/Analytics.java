// Stand-in for Adobe Mobile Analytics: hits are never sent (no Adobe server is had here); with
// Config's debug logging on they are written to the log.
package com.adobe.mobile;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class Analytics {
    private static final String TAG = "ADBMobile";
    /** The visitor this install's hits would be counted under, made once per run. */
    private static final String TRACKING_IDENTIFIER = UUID.randomUUID().toString();

    private Analytics() {
    }

    public static String getTrackingIdentifier() {
        return TRACKING_IDENTIFIER;
    }

    public static void trackState(String state, Map<String, Object> contextData) {
        if (Config.debugLogging) {
            Log.d(TAG, "state " + state + " " + contextData);
        }
    }

    public static void trackAction(String action, Map<String, Object> contextData) {
        if (Config.debugLogging) {
            Log.d(TAG, "action " + action + " " + contextData);
        }
    }
}
