// Stand-in for the CleverTap SDK: events and profiles are logged on the device, never sent (no
// CleverTap account is had here).
package com.clevertap.android.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class CleverTapAPI {
    private static final String TAG = "CleverTap";
    private static CleverTapAPI defaultInstance;

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.d(TAG, eventName + " " + eventActions);
    }

    public void onUserLogin(Map<String, Object> profile) {
        Log.d(TAG, "login " + profile);
    }
}
