// Stand-in for Adobe Mobile Analytics: hits are never sent (no Adobe server is had here); with
// Config's debug logging on they are written to the log.
package com.adobe.mobile;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    private static final String TAG = "ADBMobile";

    private Analytics() {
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
