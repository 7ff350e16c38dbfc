// Stand-in for Firebase Analytics: events are logged on the device, never sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * There is no name check here, while Firebase Analytics drops events whose names are invalid.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " user=" + userId + " " + params);
    }

    public void setUserId(String id) {
        this.userId = id;
    }
}
